/*
 * Wraps a message, a status code and a list of per-item records, with accessors generated by
 * Lombok.
 */
package com.torteren.abeastpeoject.entity.home;

import java.util.List;

import lombok.Data;

@Data
public class PropBackPackBean {

    private String msg;
    private int code;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private long propPacksackId;
        private long userId;
        private int propType;
        private String havePropTime;
        private int propCount;
        /**
         * Kept as an int here, while PropDataListBean holds version as a String.
         */
        private int version;
    }
}
