/*
 * Response envelope for a single help entry: code and msg plus one DataBean, with accessors
 * generated by Lombok's @Data.
 */
package com.torteren.abeastpeoject.entity;

import lombok.Data;

@Data
public class ExplainDataBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int helpId;
        private String helpTitle;
        private String helpContent;
        private int helpType;
        private int helpState;
        private int helpSort;
        private String helpTime;
    }
}
