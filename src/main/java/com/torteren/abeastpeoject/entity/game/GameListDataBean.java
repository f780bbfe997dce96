/*
 * Holds a status, a message, info text, a timestamp, a type and a userId, along with a list of
 * ItemsBean entries. Lombok's @Data generates the accessors, equals, hashCode and toString for
 * both classes.
 */
package com.torteren.abeastpeoject.entity.game;

import java.util.List;

import lombok.Data;

@Data
public class GameListDataBean {

    private int status;
    private String msg;
    private String info;
    /**
     * Lombok builds accessor names from snake_case fields as they stand, so this field gets
     * getCurrent_timestamp and setCurrent_timestamp.
     */
    private long current_timestamp;
    private int ptype;
    private List<ItemsBean> items;
    private String userId;

    public boolean canEqual(Object o) {
        return o instanceof GameListDataBean;
    }

    @Data
    public static class ItemsBean {

        private String adid;
        private String adname;
        private String adnamecut;
        private String issue;
        private int adtype;
        private String intro;
        private String appsize;
        private String imgurl;
        private String showmoney;
        private String starttime;
        private String stoptime;
        private String ustatus;
        private String unit;
        private String adlink;
        private String first_des;
        /**
         * Of the three money fields, only longMoney is an int; showmoney and avgMoney are kept as
         * strings.
         */
        private int longMoney;
        private String magnitude;
        private String trialinfo;
        private String pagename;
        private int stoptimsec;
        private String avgMoney;

        /**
         * Each canEqual admits only its own class, so the generated equals returns false for
         * objects of any other type.
         */
        public boolean canEqual(Object o) {
            return o instanceof ItemsBean;
        }
    }
}
