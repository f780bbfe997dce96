/*
 * Models a nested response in which a message and an integer code wrap a data object holding the
 * user's profile, power and currency balances, and a pet summary, which in turn holds a pet list
 * and unclaimed totals. Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for each level, so none of the classes carries logic of its own.
 */
package com.torteren.abeastpeoject.entity.home;

import java.util.List;

import lombok.Data;

/**
 * Desc： main页面数据entity bean
 */
@Data
public class HomeMainDataBean {

    /**msg 返回信息*/
    private String msg;

    /**code 返回码*/
    private int code;

    /**data 返回数据*/
    private DataBean data;

    /**
     * Static, so it can be created without an outer HomeMainDataBean instance; the three currency
     * balances are double, while the power value and power plan are int.
     */
    @Data
    public static class DataBean {

        /**nikeName 昵称*/
        private String nikeName;

        /**userImg 图片*/
        private String userImg;

        /**精力值*/
        private int curPowerVal;

        /**精力套餐*/
        private int curPowerPlan;

        /**精力套餐最后领取时间*/
        private String addPowerLastTime;

        /**饲养投篮级别*/
        private String accountType;

        /** 当前金币数*/
        private double curGold;

        /** 当前火豆数*/
        private double curFireGold;

        /** 当前宠物币数*/
        private double curPetGold;

        /** 宠物列表数据*/
        private PetResBean petRes;

        /**抢火豆上限*/
        private double stealFireGoldJackpot;

        /**open公告*/
        private String openNotice;

        /**
         * Its unclaimed totals are doubles, whereas each pet entry stores its own unclaimed
         * amounts as strings, so relating the two needs a conversion.
         */
        @Data
        public static class PetResBean {

            /**当前宠物list*/
            private List<PetListBean> petList;

            /**当前所有没领取的宠物币*/
            private double curPetGoldUngetCount;

            /**当前所有没领取的火豆*/
            private double curFireGoldUngetCount;

            /**
             * Describes one pet; packsackId is a long, while petHaveTime and curLocation are plain
             * strings whose format nothing here checks.
             */
            @Data
            public static class PetListBean {
                /**
                 * packsackId
                 */
                private long packsackId;

                /**
                 * petId
                 */
                private String petId;

                /**
                 * 宠物等级
                 */
                private int petLevel;

                /**
                 * petHaveTime（已饲养天数）
                 */
                private String petHaveTime;

                /**
                 * 三个饲料一起喂的总次数
                 */
                private int feedCountSum;

                /**
                 * 一天喂的的次数
                 */
                private int toDayFeedCount;

                /**
                 * 没领取的宠物币
                 */
                private String curPetGoldUnget;

                /**
                 * 没领取的火币
                 */
                private String curFireGoldUnget;

                /**
                 * gps位置
                 */
                private String curLocation;

            }
        }

    }

}
