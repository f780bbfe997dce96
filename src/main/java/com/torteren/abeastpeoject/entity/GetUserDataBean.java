/*
 * Holds a response made of a numeric code, a message and one nested record of per-user values,
 * with getters and setters that read and write each field directly and check nothing. A reader
 * calls getData() and then a getter on the inner record. If data was never set, getData() returns
 * null and that second call throws NullPointerException. Every value in the inner record is a
 * String or a boxed Integer, so no parsing, rounding or range check happens here. Any value no
 * setter has filled stays null.
 */
package com.torteren.abeastpeoject.entity;

public class GetUserDataBean {

    /**
     * Boxed rather than int, so an absent code reads back as null. Comparing two Integer codes
     * with == compares references outside the small cached range (-128 to 127), so equals or
     * intValue is needed.
     */
    private Integer code;
    /**
     * Free text carried alongside code; nothing in this class ties particular messages to
     * particular codes.
     */
    private String msg;
    /**
     * Single nested record. setData replaces the whole record rather than merging its fields into
     * the old one.
     */
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an outer GetUserDataBean and
     * holds no reference back to one.
     */
    public static class DataBean {

        /**
         * Kept as text rather than boolean. Which values count as true is left to whoever writes
         * and reads it, not decided here.
         */
        private String todaySignIn;
        /**
         * Boxed, so null means never set, which is distinct from a stored zero.
         */
        private Integer signInDayCount;
        private Integer signInWeekCount;
        /**
         * Amounts such as this one, the pet and fire values and the earnings fields are kept as
         * String. Callers must parse them before any arithmetic and decide how to treat text that
         * is not a number.
         */
        private String curGold;
        private Integer curStealCount;
        private Integer curPowerPlan;
        private String curPetGold;
        private String curFireGold;
        private String inviteCode;
        private String inviteCodeUrl;
        /**
         * Counts are boxed Integer. Unboxing an unset one, for example int n =
         * getAdvSurplusPowerCount(), throws NullPointerException.
         */
        private Integer advSurplusPowerCount;
        /**
         * Time values in this record are plain Strings with no format enforced. Comparing two of
         * them with compareTo orders them by characters, not by time, unless every writer uses the
         * same fixed-width format.
         */
        private String advRestLastTime;
        private Integer curPowerVal;
        private String addPowerLastTime;
        private Integer toDaySurplusCount;
        private Integer stoveSurplusPowerCount;
        private String stoveRestLastTime;
        private String feedLastTime;
        private Integer sudokuOpenCount;
        private Integer packsackOpenCount;
        /**
         * Both payment identifiers are free text; this class checks neither presence nor shape.
         */
        private String alipayId;
        private String wxpayId;
        private Integer todayExtractCount;
        /**
         * This and isVip are String flags, so a yes/no check must compare the text against
         * whatever values the producer sends.
         */
        private String isHavePhenix;
        private Integer curTaskStealCount;
        private String registerTime;
        private String isVip;
        private String vipOverTime;
        /**
         * The four earnings values are independent Strings; nothing here keeps the day figures
         * consistent with the month figures.
         */
        private String toDayEarnings;
        private String lastDayEarnings;
        private String toMonthEarnings;
        private String lastMonthEarnings;
        private String userName;
        private String userImg;
        private String nikeName;
        private String userId;
        private String userPhone;

        public String getTodaySignIn() {
            return todaySignIn;
        }

        public void setTodaySignIn(String todaySignIn) {
            this.todaySignIn = todaySignIn;
        }

        /**
         * Returns the stored Integer itself, which is null until setSignInDayCount stores a value.
         */
        public Integer getSignInDayCount() {
            return signInDayCount;
        }

        public void setSignInDayCount(Integer signInDayCount) {
            this.signInDayCount = signInDayCount;
        }

        public Integer getSignInWeekCount() {
            return signInWeekCount;
        }

        public void setSignInWeekCount(Integer signInWeekCount) {
            this.signInWeekCount = signInWeekCount;
        }

        public String getCurGold() {
            return curGold;
        }

        public void setCurGold(String curGold) {
            this.curGold = curGold;
        }

        public Integer getCurStealCount() {
            return curStealCount;
        }

        public void setCurStealCount(Integer curStealCount) {
            this.curStealCount = curStealCount;
        }

        public Integer getCurPowerPlan() {
            return curPowerPlan;
        }

        public void setCurPowerPlan(Integer curPowerPlan) {
            this.curPowerPlan = curPowerPlan;
        }

        public String getCurPetGold() {
            return curPetGold;
        }

        public void setCurPetGold(String curPetGold) {
            this.curPetGold = curPetGold;
        }

        public String getCurFireGold() {
            return curFireGold;
        }

        public void setCurFireGold(String curFireGold) {
            this.curFireGold = curFireGold;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getInviteCodeUrl() {
            return inviteCodeUrl;
        }

        public void setInviteCodeUrl(String inviteCodeUrl) {
            this.inviteCodeUrl = inviteCodeUrl;
        }

        public Integer getAdvSurplusPowerCount() {
            return advSurplusPowerCount;
        }

        public void setAdvSurplusPowerCount(Integer advSurplusPowerCount) {
            this.advSurplusPowerCount = advSurplusPowerCount;
        }

        public String getAdvRestLastTime() {
            return advRestLastTime;
        }

        public void setAdvRestLastTime(String advRestLastTime) {
            this.advRestLastTime = advRestLastTime;
        }

        public Integer getCurPowerVal() {
            return curPowerVal;
        }

        public void setCurPowerVal(Integer curPowerVal) {
            this.curPowerVal = curPowerVal;
        }

        public String getAddPowerLastTime() {
            return addPowerLastTime;
        }

        public void setAddPowerLastTime(String addPowerLastTime) {
            this.addPowerLastTime = addPowerLastTime;
        }

        /**
         * Accessor names follow each field's exact spelling. A mapper that matches by bean
         * property name therefore sees toDaySurplusCount with a capital D and todayExtractCount
         * without one, and input keys must match each spelling as written.
         */
        public Integer getToDaySurplusCount() {
            return toDaySurplusCount;
        }

        public void setToDaySurplusCount(Integer toDaySurplusCount) {
            this.toDaySurplusCount = toDaySurplusCount;
        }

        public Integer getStoveSurplusPowerCount() {
            return stoveSurplusPowerCount;
        }

        public void setStoveSurplusPowerCount(Integer stoveSurplusPowerCount) {
            this.stoveSurplusPowerCount = stoveSurplusPowerCount;
        }

        public String getStoveRestLastTime() {
            return stoveRestLastTime;
        }

        public void setStoveRestLastTime(String stoveRestLastTime) {
            this.stoveRestLastTime = stoveRestLastTime;
        }

        public String getFeedLastTime() {
            return feedLastTime;
        }

        public void setFeedLastTime(String feedLastTime) {
            this.feedLastTime = feedLastTime;
        }

        public Integer getSudokuOpenCount() {
            return sudokuOpenCount;
        }

        public void setSudokuOpenCount(Integer sudokuOpenCount) {
            this.sudokuOpenCount = sudokuOpenCount;
        }

        public Integer getPacksackOpenCount() {
            return packsackOpenCount;
        }

        public void setPacksackOpenCount(Integer packsackOpenCount) {
            this.packsackOpenCount = packsackOpenCount;
        }

        public String getAlipayId() {
            return alipayId;
        }

        public void setAlipayId(String alipayId) {
            this.alipayId = alipayId;
        }

        public String getWxpayId() {
            return wxpayId;
        }

        public void setWxpayId(String wxpayId) {
            this.wxpayId = wxpayId;
        }

        public Integer getTodayExtractCount() {
            return todayExtractCount;
        }

        public void setTodayExtractCount(Integer todayExtractCount) {
            this.todayExtractCount = todayExtractCount;
        }

        public String getIsHavePhenix() {
            return isHavePhenix;
        }

        public void setIsHavePhenix(String isHavePhenix) {
            this.isHavePhenix = isHavePhenix;
        }

        public Integer getCurTaskStealCount() {
            return curTaskStealCount;
        }

        public void setCurTaskStealCount(Integer curTaskStealCount) {
            this.curTaskStealCount = curTaskStealCount;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getVipOverTime() {
            return vipOverTime;
        }

        public void setVipOverTime(String vipOverTime) {
            this.vipOverTime = vipOverTime;
        }

        public String getToDayEarnings() {
            return toDayEarnings;
        }

        public void setToDayEarnings(String toDayEarnings) {
            this.toDayEarnings = toDayEarnings;
        }

        public String getLastDayEarnings() {
            return lastDayEarnings;
        }

        public void setLastDayEarnings(String lastDayEarnings) {
            this.lastDayEarnings = lastDayEarnings;
        }

        public String getToMonthEarnings() {
            return toMonthEarnings;
        }

        public void setToMonthEarnings(String toMonthEarnings) {
            this.toMonthEarnings = toMonthEarnings;
        }

        public String getLastMonthEarnings() {
            return lastMonthEarnings;
        }

        public void setLastMonthEarnings(String lastMonthEarnings) {
            this.lastMonthEarnings = lastMonthEarnings;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        /**
         * The property is spelled nikeName, so any name-based mapping must use that exact
         * spelling.
         */
        public String getNikeName() {
            return nikeName;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * Stores the value as given, with no trimming or validation.
         */
        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
