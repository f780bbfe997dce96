/*
 * Holds a weekly sign-in response with one String flag per weekday, total and weekly counts, and
 * today's status; Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.torteren.abeastpeoject.entity.mine;

import lombok.Data;

@Data
public class SignInDataBean {

    private String msg;
    private int code;
    private DataBean data;

    public boolean canEqual(Object o) {
        return o instanceof SignInDataBean;
    }

    @Data
    public static class DataBean {

        private String oneDay;   //周一是否签到
        private String twoDay;   //周二是否签到
        private String threeDay; //周三是否签到
        private String fourDay;  //周四是否签到
        private String fiveDay;  //周五是否签到
        private String sixDay;   //周六是否签到
        private String sevenDay; //周日是否签到
        /**
         * These three int counters start at 0 until they are set.
         */
        private int signInDayCount;    //总签到天数
        private int signInWeekCount;   //周签到计数
        private int todaySignIn;       //是否已签到

        public boolean canEqual(Object o) {
            return o instanceof DataBean;
        }
    }
}
