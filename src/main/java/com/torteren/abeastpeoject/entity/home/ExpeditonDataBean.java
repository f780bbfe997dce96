package com.torteren.abeastpeoject.entity.home;

import java.util.List;

import lombok.Data;

@Data
public class ExpeditonDataBean {

    /**
     * msg : ok
     * code : 200
     * data : {"list":[],"curPetGold":349,"expeditionTime":1,"expeditionPetGold":"1.00","expeditionFireGold":"42.00","expeditionGoldSum":"2500"}
     */

    private String msg;
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * list : [{"packsackId":"133","petId":"30","count":3}]
         * curPetGold : 349
         * expeditionTime : 1
         * expeditionPetGold : 1.00
         * expeditionFireGold : 42.00
         * expeditionGoldSum : 2500
         */

        private List<ListBean> list;//精灵碎片
        /**
         * Held as text even though the sample sends a bare number, 349, here and a decimal string,
         * "1.00", for the cost fields.
         */
        private String curPetGold;//当前能量点
        private int expeditionTime;//目前时间
        private String expeditionPetGold;//花费能量点
        private String expeditionFireGold;//花费电力
        private String expeditionGoldSum;//可以获得能量点



        @Data
        public static class ListBean {
            /**
             *
             packsackId : 133
             petId : 30
             count : 3
             */

            private String packsackId;//碎片id
            private String petId;//精灵ID
            private int count;//碎片数量
        }
    }
}
