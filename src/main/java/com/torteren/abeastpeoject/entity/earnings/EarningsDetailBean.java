/*
 * Data holder pairing an int total with a list of row records plus a code and message; each row
 * keeps every value as a String except goldType, and Lombok @Data supplies the accessors.
 */
package com.torteren.abeastpeoject.entity.earnings;

import java.util.List;

import lombok.Data;

@Data
public class EarningsDetailBean {

    private int total;
    private List<RowsBean> rows;
    private int code;
    private String msg;

    @Data
    public static class RowsBean {
        private String curTime;
        private String detail;
        private int goldType;
        private String goldMoney;
        private String sumGold;
        private String levelEarnings;
        private String twoLevelEarnings;
        private String myLevelEarnings;
    }
}
