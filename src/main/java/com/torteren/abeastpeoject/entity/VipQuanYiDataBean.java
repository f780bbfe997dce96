/*
 * Response holder with a nested four-int DataBean; Lombok @Data generates accessors, and unset int
 * fields read as zero.
 */
package com.torteren.abeastpeoject.entity;

import lombok.Data;

/**
 * vip 特权
 */
@Data
public class VipQuanYiDataBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int petGoldVipGet;
        private int powerVipGet;
        private int fireGoldVipGet;
        private int petDebrisVipGet;

    }
}
