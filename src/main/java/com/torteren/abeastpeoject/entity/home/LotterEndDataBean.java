/*
 * Carries a code, a message and a data object pairing an int gambleType with a double count;
 * Lombok generates the accessors.
 */
package com.torteren.abeastpeoject.entity.home;

import lombok.Data;

@Data
public class LotterEndDataBean {

    private int code;
    private String msg;
    private DataBean data;

    @lombok.Data
    public static class DataBean {

        private int gambleType;
        private double count;
    }
}
