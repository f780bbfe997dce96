/*
 * Holds a total count, a list of RowsBean rows, a code and a message. Lombok's @Data generates the
 * accessors, equals, hashCode and toString over these fields.
 */
package com.torteren.abeastpeoject.entity.earnings;

import java.util.List;

import lombok.Data;

@Data
public class TeamDataBean {

    private int total;
    private List<RowsBean> rows;
    private int code;
    private String msg;

    /**
     * Lombok keeps this hand-written canEqual instead of generating one. Its generated equals
     * calls canEqual on the other object before it compares any fields.
     */
    public boolean canEqual(Object o) {
        return o instanceof TeamDataBean;
    }

    @Data
    public static class RowsBean {

        private long inviteId;
        private long userId;
        private long nextLevelUser;
        private String inviteLevel;
        private String donateFireGold;
        private String monthFireGold;
        private String resetLastTime;
        private String inviteTime;
        private String nikeName;
        private String userImg;
        private String userPhone;

        public boolean canEqual(Object o) {
            return o instanceof RowsBean;
        }
    }
}
