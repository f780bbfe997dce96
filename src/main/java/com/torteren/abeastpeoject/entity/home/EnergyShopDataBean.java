/*
 * Models an energy-shop response: a status code and message wrapping the current power balance,
 * one purchase bundle and a list of tool offers. Lombok @Data generates accessors, equals,
 * hashCode and toString for each class, so the field names and nesting mirror the sample JSON.
 */
package com.torteren.abeastpeoject.entity.home;

import java.util.List;

import lombok.Data;

@Data
public class EnergyShopDataBean {

    /**
     * code : 200
     * msg : ok
     * data : {"shopIsPay":1,"shopBuyCount":1,"sprog":{"shopSprogId":1,"petGoldCount":"10.00","goldSumCount":"75.00","petDebrisCount":"10.00","buyMoney":"10.00 电力"},"curFireGold":9874.47,"shopTools":[{"shopId":16578,"toolType":1,"toolCount":1,"buyMoney":11.86,"toolSort":0},{"shopId":16579,"toolType":2,"toolCount":1,"buyMoney":30.86,"toolSort":1},{"shopId":16580,"toolType":3,"toolCount":1,"buyMoney":31.86,"toolSort":2},{"shopId":16581,"toolType":4,"toolCount":1,"buyMoney":50.86,"toolSort":3},{"shopId":16582,"toolType":5,"toolCount":1,"buyMoney":70.86,"toolSort":4}]}
     */

    private int code;
    /**
     * Typed as Object, so it takes any JSON value for msg, not only a string like the "ok" in the
     * sample.
     */
    private Object msg;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * shopIsPay : 1
         * shopBuyCount : 1
         * sprog : {"shopSprogId":1,"petGoldCount":"10.00","goldSumCount":"75.00","petDebrisCount":"10.00","buyMoney":"10.00 电力"}
         * curFireGold : 9874.47
         * shopTools : [{"shopId":16578,"toolType":1,"toolCount":1,"buyMoney":11.86,"toolSort":0},{"shopId":16579,"toolType":2,"toolCount":1,"buyMoney":30.86,"toolSort":1},{"shopId":16580,"toolType":3,"toolCount":1,"buyMoney":31.86,"toolSort":2},{"shopId":16581,"toolType":4,"toolCount":1,"buyMoney":50.86,"toolSort":3},{"shopId":16582,"toolType":5,"toolCount":1,"buyMoney":70.86,"toolSort":4}]
         */

        private int shopIsPay;//精灵球开关
        private int shopBuyCount;
        private SprogBean sprog;
        /**
         * Kept as a double, unlike the string amounts in SprogBean, so arithmetic against
         * ShopToolsBean buyMoney needs no parsing.
         */
        private double curFireGold;//当前电力
        private List<ShopToolsBean> shopTools;

        @Data
        public static class SprogBean {
            /**
             * shopSprogId : 1
             * petGoldCount : 10.00
             * goldSumCount : 75.00
             * petDebrisCount : 10.00
             * buyMoney : 10.00 电力
             */

            private int shopSprogId;//ID
            /**
             * Amounts in this class are strings such as "10.00", so callers must parse them before
             * any arithmetic.
             */
            private String petGoldCount; //获得能量点基数
            private String goldSumCount;//获得能量点范围值
            private String petDebrisCount;// 精灵碎片的获得基数 0
            /**
             * Holds text with a unit suffix, e.g. "10.00 电力", so it does not parse as a plain
             * number.
             */
            private String buyMoney;//购买花费

        }

        @Data
        public static  class ShopToolsBean {
            /**
             * shopId : 16578
             * toolType : 1 秒杀，加速，防护，

             * toolCount : 1
             * buyMoney : 11.86
             * toolSort : 0
             */

            private int shopId;//商店物品id

            private int toolType;// 1秒杀:2加速花,3防护花,4加速,5防护
            private int toolCount;//道具数量
            private double buyMoney;//道具价格,
            /**
             * Each offer carries its own sort key, 0 to 4 in the sample, separate from its
             * position in shopTools.
             */
            private int toolSort;//道具排序

        }
    }
}
