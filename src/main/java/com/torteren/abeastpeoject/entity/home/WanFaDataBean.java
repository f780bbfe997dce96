/*
 * Wraps a code, an untyped message and one help entry carrying title, content, type, state, sort
 * order and time.
 */
package com.torteren.abeastpeoject.entity.home;

import lombok.Data;

@Data
public class WanFaDataBean {

    private int code;
    /**
     * Typed Object, so callers must cast it.
     */
    private Object msg;

    private  DataBean data;

    @Data
    public static class DataBean{
        private int helpId;
        private String helpTitle;
        private String helpContent;
        private int helpType; //帮助类型
        private int helpState;//状态
        private int helpSort;//排列顺序
        private String helpTime;//时间


    }
}
