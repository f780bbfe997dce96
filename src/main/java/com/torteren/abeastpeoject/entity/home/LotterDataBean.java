/*
 * Carries a code, a message and a data object with two double amounts; Lombok @Data supplies
 * accessors and equality.
 */
package com.torteren.abeastpeoject.entity.home;

import lombok.Data;

@Data
public class LotterDataBean {

    private int code;
    private String msg;
    private DataBean data;

    @lombok.Data
    public static class DataBean {

        private double petDebris;//宠物碎片
        private double jackpot;
    }
}
