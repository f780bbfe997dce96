/*
 * Holds one user's account record as plain mutable fields, each with a getter and setter, plus a
 * full constructor and an empty one. BaseActivity loads the stored row whose states is 1 into an
 * instance. fetchUserInfo refreshes part of its fields from the account response and writes it
 * back with insertOrReplace, and onCreate reads its token for the Authorization header. No method
 * here checks or converts a value: counters are boxed Integer that may be null, and balances,
 * earnings, flags and times are kept as String.
 */
package com.torteren.abeastpeoject.SqlitUtils.sqlitbean;

public class UserDataBean {
    /**
     * Left null by the empty constructor; being a Long rather than a long, it can stay unset.
     */
    private Long id;
    /**
     * BaseActivity.onCreate sends this as the Authorization header when it is non-empty, and
     * otherwise falls back to the stored "Token" preference. fetchUserInfo writes it back
     * unchanged.
     */
    private String token;
    /**
     * Primitive int, so it is 0 and never null in a bean from the empty constructor. loadUserData
     * selects only rows where it equals 1, and fetchUserInfo sets it to 1 before saving; a row
     * stored with any other value is not loaded as the current user.
     */
    private int states;
    /**
     * fetchUserInfo fills this, userPhone, nikeName and userImg from the account response on each
     * successful refresh.
     */
    private String userId;
    private String nikeName;
    private String userImg;
    private String userPhone;
    /**
     * The three balances are strings, so they need parsing before any arithmetic. fetchUserInfo
     * copies all three from the response as given.
     */
    private String curGold;
    private String curFireGold;
    private String curPetGold;
    /**
     * This and the other Integer counters are boxed and can be null until set, so unboxing one, as
     * in int n = getSudokuOpenCount(), throws NullPointerException. fetchUserInfo does not touch
     * this one or packsackOpenCount, so both keep whatever the stored row held.
     */
    private Integer sudokuOpenCount;
    private Integer packsackOpenCount;
    /**
     * Times in this bean are held as strings; no method here parses them or checks their format.
     */
    private String addPowerLastTime;
    private Integer curPowerVal;
    private Integer curPowerPlan;
    private Integer advSurplusPowerCount;
    private Integer stoveSurplusPowerCount;
    private String advRestLastTime;
    private String stoveRestLastTime;
    /**
     * The only counter that fetchUserInfo refreshes; curTaskStealCount below keeps its stored
     * value.
     */
    private Integer curStealCount;
    private Integer curTaskStealCount;
    /**
     * Flags such as this, isVip and todaySignIn are strings rather than booleans, so any test has
     * to compare against the exact text stored. fetchUserInfo copies isVip and todaySignIn but not
     * this one.
     */
    private String isHavePhenix;
    /**
     * fetchUserInfo refreshes this and inviteCodeUrl from the response.
     */
    private String inviteCode;
    private String inviteCodeUrl;
    private String isVip;
    private String registerTime;
    private String vipOverTime;
    /**
     * fetchUserInfo refreshes this and wxpayId together.
     */
    private String alipayId;
    private String wxpayId;
    private String userName;
    private String todaySignIn;
    private Integer signInDayCount;
    private Integer signInWeekCount;
    private Integer todayExtractCount;
    private String feedLastTime;
    /**
     * Not refreshed by fetchUserInfo, so it keeps its last stored value.
     */
    private Integer toDaySurplusCount;
    /**
     * Earnings for four periods, all as strings. None of them is touched by fetchUserInfo, so they
     * stay as last stored.
     */
    private String toDayEarnings;
    private String lastDayEarnings;
    private String toMonthEarnings;
    private String lastMonthEarnings;

    public String getAddPowerLastTime() {
        return this.addPowerLastTime;
    }

    public String getAdvRestLastTime() {
        return this.advRestLastTime;
    }

    public Integer getAdvSurplusPowerCount() {
        return this.advSurplusPowerCount;
    }

    public String getAlipayId() {
        return this.alipayId;
    }

    public String getCurFireGold() {
        return this.curFireGold;
    }

    public String getCurGold() {
        return this.curGold;
    }

    public String getCurPetGold() {
        return this.curPetGold;
    }

    public Integer getCurPowerPlan() {
        return this.curPowerPlan;
    }

    public Integer getCurPowerVal() {
        return this.curPowerVal;
    }

    public Integer getCurStealCount() {
        return this.curStealCount;
    }

    public Integer getCurTaskStealCount() {
        return this.curTaskStealCount;
    }

    public String getFeedLastTime() {
        return this.feedLastTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public String getInviteCodeUrl() {
        return this.inviteCodeUrl;
    }

    public String getIsHavePhenix() {
        return this.isHavePhenix;
    }

    public String getIsVip() {
        return this.isVip;
    }

    public String getLastDayEarnings() {
        return this.lastDayEarnings;
    }

    public String getLastMonthEarnings() {
        return this.lastMonthEarnings;
    }

    public String getNikeName() {
        return this.nikeName;
    }

    public Integer getPacksackOpenCount() {
        return this.packsackOpenCount;
    }

    public String getRegisterTime() {
        return this.registerTime;
    }

    public Integer getSignInDayCount() {
        return this.signInDayCount;
    }

    public Integer getSignInWeekCount() {
        return this.signInWeekCount;
    }

    /**
     * Returns 0 rather than null when never set, because the field is primitive.
     */
    public int getStates() {
        return this.states;
    }

    public String getStoveRestLastTime() {
        return this.stoveRestLastTime;
    }

    public Integer getStoveSurplusPowerCount() {
        return this.stoveSurplusPowerCount;
    }

    public Integer getSudokuOpenCount() {
        return this.sudokuOpenCount;
    }

    public String getToDayEarnings() {
        return this.toDayEarnings;
    }

    public Integer getToDaySurplusCount() {
        return this.toDaySurplusCount;
    }

    public String getToMonthEarnings() {
        return this.toMonthEarnings;
    }

    public Integer getTodayExtractCount() {
        return this.todayExtractCount;
    }

    public String getTodaySignIn() {
        return this.todaySignIn;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserImg() {
        return this.userImg;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public String getVipOverTime() {
        return this.vipOverTime;
    }

    public String getWxpayId() {
        return this.wxpayId;
    }

    public void setAddPowerLastTime(String addPowerLastTime) {
        this.addPowerLastTime = addPowerLastTime;
    }

    public void setAdvRestLastTime(String advRestLastTime) {
        this.advRestLastTime = advRestLastTime;
    }

    public void setAdvSurplusPowerCount(Integer advSurplusPowerCount) {
        this.advSurplusPowerCount = advSurplusPowerCount;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public void setCurFireGold(String curFireGold) {
        this.curFireGold = curFireGold;
    }

    public void setCurGold(String curGold) {
        this.curGold = curGold;
    }

    public void setCurPetGold(String curPetGold) {
        this.curPetGold = curPetGold;
    }

    public void setCurPowerPlan(Integer curPowerPlan) {
        this.curPowerPlan = curPowerPlan;
    }

    public void setCurPowerVal(Integer curPowerVal) {
        this.curPowerVal = curPowerVal;
    }

    public void setCurStealCount(Integer curStealCount) {
        this.curStealCount = curStealCount;
    }

    public void setCurTaskStealCount(Integer curTaskStealCount) {
        this.curTaskStealCount = curTaskStealCount;
    }

    public void setFeedLastTime(String feedLastTime) {
        this.feedLastTime = feedLastTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteCodeUrl(String inviteCodeUrl) {
        this.inviteCodeUrl = inviteCodeUrl;
    }

    public void setIsHavePhenix(String isHavePhenix) {
        this.isHavePhenix = isHavePhenix;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLastDayEarnings(String lastDayEarnings) {
        this.lastDayEarnings = lastDayEarnings;
    }

    public void setLastMonthEarnings(String lastMonthEarnings) {
        this.lastMonthEarnings = lastMonthEarnings;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPacksackOpenCount(Integer packsackOpenCount) {
        this.packsackOpenCount = packsackOpenCount;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSignInDayCount(Integer signInDayCount) {
        this.signInDayCount = signInDayCount;
    }

    public void setSignInWeekCount(Integer signInWeekCount) {
        this.signInWeekCount = signInWeekCount;
    }

    /**
     * Saving the bean with a value other than 1 makes loadUserData skip this row on the next
     * activity creation.
     */
    public void setStates(int states) {
        this.states = states;
    }

    public void setStoveRestLastTime(String stoveRestLastTime) {
        this.stoveRestLastTime = stoveRestLastTime;
    }

    public void setStoveSurplusPowerCount(Integer stoveSurplusPowerCount) {
        this.stoveSurplusPowerCount = stoveSurplusPowerCount;
    }

    public void setSudokuOpenCount(Integer sudokuOpenCount) {
        this.sudokuOpenCount = sudokuOpenCount;
    }

    public void setToDayEarnings(String toDayEarnings) {
        this.toDayEarnings = toDayEarnings;
    }

    public void setToDaySurplusCount(Integer toDaySurplusCount) {
        this.toDaySurplusCount = toDaySurplusCount;
    }

    public void setToMonthEarnings(String toMonthEarnings) {
        this.toMonthEarnings = toMonthEarnings;
    }

    public void setTodayExtractCount(Integer todayExtractCount) {
        this.todayExtractCount = todayExtractCount;
    }

    public void setTodaySignIn(String todaySignIn) {
        this.todaySignIn = todaySignIn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVipOverTime(String vipOverTime) {
        this.vipOverTime = vipOverTime;
    }

    public void setWxpayId(String wxpayId) {
        this.wxpayId = wxpayId;
    }

    /**
     * Assigns each field from the argument in the matching position, with no checks. Many
     * neighbouring parameters share a type; for example, curGold, curFireGold and curPetGold are
     * all String. Swapping two such arguments still compiles and silently stores the values in the
     * wrong fields.
     */
    public UserDataBean(Long id, String token, int states, String userId, String nikeName, String userImg,
            String userPhone, String curGold, String curFireGold, String curPetGold, Integer sudokuOpenCount,
            Integer packsackOpenCount, String addPowerLastTime, Integer curPowerVal, Integer curPowerPlan,
            Integer advSurplusPowerCount, Integer stoveSurplusPowerCount, String advRestLastTime,
            String stoveRestLastTime, Integer curStealCount, Integer curTaskStealCount, String isHavePhenix,
            String inviteCode, String inviteCodeUrl, String isVip, String registerTime, String vipOverTime,
            String alipayId, String wxpayId, String userName, String todaySignIn, Integer signInDayCount,
            Integer signInWeekCount, Integer todayExtractCount, String feedLastTime, Integer toDaySurplusCount,
            String toDayEarnings, String lastDayEarnings, String toMonthEarnings, String lastMonthEarnings) {
        this.id = id;
        this.token = token;
        this.states = states;
        this.userId = userId;
        this.nikeName = nikeName;
        this.userImg = userImg;
        this.userPhone = userPhone;
        this.curGold = curGold;
        this.curFireGold = curFireGold;
        this.curPetGold = curPetGold;
        this.sudokuOpenCount = sudokuOpenCount;
        this.packsackOpenCount = packsackOpenCount;
        this.addPowerLastTime = addPowerLastTime;
        this.curPowerVal = curPowerVal;
        this.curPowerPlan = curPowerPlan;
        this.advSurplusPowerCount = advSurplusPowerCount;
        this.stoveSurplusPowerCount = stoveSurplusPowerCount;
        this.advRestLastTime = advRestLastTime;
        this.stoveRestLastTime = stoveRestLastTime;
        this.curStealCount = curStealCount;
        this.curTaskStealCount = curTaskStealCount;
        this.isHavePhenix = isHavePhenix;
        this.inviteCode = inviteCode;
        this.inviteCodeUrl = inviteCodeUrl;
        this.isVip = isVip;
        this.registerTime = registerTime;
        this.vipOverTime = vipOverTime;
        this.alipayId = alipayId;
        this.wxpayId = wxpayId;
        this.userName = userName;
        this.todaySignIn = todaySignIn;
        this.signInDayCount = signInDayCount;
        this.signInWeekCount = signInWeekCount;
        this.todayExtractCount = todayExtractCount;
        this.feedLastTime = feedLastTime;
        this.toDaySurplusCount = toDaySurplusCount;
        this.toDayEarnings = toDayEarnings;
        this.lastDayEarnings = lastDayEarnings;
        this.toMonthEarnings = toMonthEarnings;
        this.lastMonthEarnings = lastMonthEarnings;
    }

    /**
     * Leaves every reference field null and states at 0. loadUserData falls back to this when no
     * row has states 1, so userData is never null after that call.
     */
    public UserDataBean() {
    }
}
