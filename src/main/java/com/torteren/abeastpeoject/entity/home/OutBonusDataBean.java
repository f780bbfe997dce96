/*
 * Models a response envelope: a message, a status code and a nested data object holding a user
 * list with counts and amounts. Lombok @Data generates accessors, equals, hashCode and toString at
 * each level.
 */
package com.torteren.abeastpeoject.entity.home;

import java.util.List;

import lombok.Data;

@Data
public class OutBonusDataBean {

    private String msg;
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<UserListBean> userList;
        private int allUserCount;
        private int forOutput;
        private int curOutput;
        /**
         * Amounts here use double, while the counts above use int.
         */
        private double stealFireGoldJackpot;
        private double fireDivideInfo;

        @Data
        public static class UserListBean {

            private String nikeName;
            private String userImg;
            private String haveType;
            private double phenixDivide;

        }
    }
}
