/*
 * Holds a parsed response envelope (msg, code, data) whose payload carries gold, progress,
 * invitation and activity figures. Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.torteren.abeastpeoject.entity;

import java.util.List;

import lombok.Data;

@Data
public class AllPeopleBean {

    private String msg;
    private int code;
    private DataBean data;


    @Data
    public static class DataBean {

        private String status;
        private String jackpotFireGold;
        private String transferUserGold;
        /**
         * The progress values are ints, while the other amounts are kept as strings, so callers
         * must parse those before doing arithmetic.
         */
        private int transferUserGoldProgress;
        private String nextNeedGold;
        private String toDayCamp;
        private String probablyCarveGold;
        private String inviteUserCount;
        private String useRawRecruit;
        private String viewAdvCount;
        private List<String> userImg;
        private List<String> activityStr;
        private String activityLevel;
        private String activityExpectMoney;
        private int toDayCampProgress;
    }
}
