/*
 * Models a response with a status code, message and a payload of power and energy-point totals
 * plus two remaining-count fields, with Lombok @Data supplying accessors.
 */
package com.torteren.abeastpeoject.entity.home;

import lombok.Data;

@Data
public class GetPetAllDataBean {

    /**
     * msg : ok
     * code : 200
     * data : {"fireGoldSumGet":0,"petGoldSumGet":0,"advSurplusPowerCount":15,"stoveSurplusPowerCount":14}
     */

    private String msg;
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * fireGoldSumGet : 0
         * petGoldSumGet : 0
         * advSurplusPowerCount : 15
         * stoveSurplusPowerCount : 14
         */

        private double fireGoldSumGet;//获取电力
        private double petGoldSumGet;//获取能量点
        private int advSurplusPowerCount;//一键回收能量点剩余次数
        /**
         * The sample sends 14 here beside 15 for the field above.
         */
        private int stoveSurplusPowerCount;

    }
}
