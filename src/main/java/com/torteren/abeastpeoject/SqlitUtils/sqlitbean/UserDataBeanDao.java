/*
 * Maps a user record between the SQLite table USER_DATA_BEAN and UserDataBean objects on top of
 * greenDAO's AbstractDao, with a Long key. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into a prepared statement, and the readKey and
 * readEntity methods copy a cursor row back into an entity. All of them rely on one fixed column
 * order, 0 to 39, which the Properties class also records. The base class calls these hooks, so
 * the SQL, the bind positions, the cursor offsets and the Properties ordinals must change together
 * or every later column shifts.
 */
package com.torteren.abeastpeoject.SqlitUtils.sqlitbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Works on one table whose "_id" INTEGER PRIMARY KEY column holds the entity's Long id, while the
 * other 39 columns are plain values. Any change to a column's position has to be made in
 * createTable, in both bindValues overloads, in both readEntity overloads and in Properties.
 */
public class UserDataBeanDao extends AbstractDao<UserDataBean, Long> {

    /**
     * Holds the same name that the createTable and dropTable SQL strings spell out as literals, so
     * renaming the table means editing this constant and both strings.
     */
    public static final String TABLENAME = "USER_DATA_BEAN";

    /**
     * Passes the config, which carries the table's database and property metadata, to the base
     * class and supplies no session.
     */
    public UserDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to the base class, unlike the single-argument constructor.
     */
    public UserDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing. With false, running it against an existing
        // table makes SQLite report an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines positions 0 to 39, and the trailing // comments give each
        // position. Only TOKEN and STATES are NOT NULL, so those two must always be set on insert,
        // while every other column accepts NULL. The columns declared TEXT hold values such as
        // earnings and times as strings, not as numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT NOT NULL ," + // 1: token
                "\"STATES\" INTEGER NOT NULL ," + // 2: states
                "\"USER_ID\" TEXT," + // 3: userId
                "\"NIKE_NAME\" TEXT," + // 4: nikeName
                "\"USER_IMG\" TEXT," + // 5: userImg
                "\"USER_PHONE\" TEXT," + // 6: userPhone
                "\"CUR_GOLD\" TEXT," + // 7: curGold
                "\"CUR_FIRE_GOLD\" TEXT," + // 8: curFireGold
                "\"CUR_PET_GOLD\" TEXT," + // 9: curPetGold
                "\"SUDOKU_OPEN_COUNT\" INTEGER," + // 10: sudokuOpenCount
                "\"PACKSACK_OPEN_COUNT\" INTEGER," + // 11: packsackOpenCount
                "\"ADD_POWER_LAST_TIME\" TEXT," + // 12: addPowerLastTime
                "\"CUR_POWER_VAL\" INTEGER," + // 13: curPowerVal
                "\"CUR_POWER_PLAN\" INTEGER," + // 14: curPowerPlan
                "\"ADV_SURPLUS_POWER_COUNT\" INTEGER," + // 15: advSurplusPowerCount
                "\"STOVE_SURPLUS_POWER_COUNT\" INTEGER," + // 16: stoveSurplusPowerCount
                "\"ADV_REST_LAST_TIME\" TEXT," + // 17: advRestLastTime
                "\"STOVE_REST_LAST_TIME\" TEXT," + // 18: stoveRestLastTime
                "\"CUR_STEAL_COUNT\" INTEGER," + // 19: curStealCount
                "\"CUR_TASK_STEAL_COUNT\" INTEGER," + // 20: curTaskStealCount
                "\"IS_HAVE_PHENIX\" TEXT," + // 21: isHavePhenix
                "\"INVITE_CODE\" TEXT," + // 22: inviteCode
                "\"INVITE_CODE_URL\" TEXT," + // 23: inviteCodeUrl
                "\"IS_VIP\" TEXT," + // 24: isVip
                "\"REGISTER_TIME\" TEXT," + // 25: registerTime
                "\"VIP_OVER_TIME\" TEXT," + // 26: vipOverTime
                "\"ALIPAY_ID\" TEXT," + // 27: alipayId
                "\"WXPAY_ID\" TEXT," + // 28: wxpayId
                "\"USER_NAME\" TEXT," + // 29: userName
                "\"TODAY_SIGN_IN\" TEXT," + // 30: todaySignIn
                "\"SIGN_IN_DAY_COUNT\" INTEGER," + // 31: signInDayCount
                "\"SIGN_IN_WEEK_COUNT\" INTEGER," + // 32: signInWeekCount
                "\"TODAY_EXTRACT_COUNT\" INTEGER," + // 33: todayExtractCount
                "\"FEED_LAST_TIME\" TEXT," + // 34: feedLastTime
                "\"TO_DAY_SURPLUS_COUNT\" INTEGER," + // 35: toDaySurplusCount
                "\"TO_DAY_EARNINGS\" TEXT," + // 36: toDayEarnings
                "\"LAST_DAY_EARNINGS\" TEXT," + // 37: lastDayEarnings
                "\"TO_MONTH_EARNINGS\" TEXT," + // 38: toMonthEarnings
                "\"LAST_MONTH_EARNINGS\" TEXT);"); // 39: lastMonthEarnings
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        // With true, the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the greenDAO statement wrapper for an insert or update. Parameter positions are
     * 1-based, so the column at index i binds at position i + 1; for example, userId at index 3
     * binds at position 4 and lastMonthEarnings at index 39 binds at 40. This body must stay
     * identical to the SQLiteStatement overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserDataBean entity) {
        // Clearing first matters because a statement may be reused across entities. A field
        // skipped below because it is null would otherwise keep the previous entity's value
        // instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, which is NULL, and SQLite then gives the INTEGER
        // PRIMARY KEY column a new rowid on insert. That rowid later comes back through
        // updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Token is bound without a null check, matching the NOT NULL column, so callers must give
        // every entity a token before saving it.
        stmt.bindString(2, entity.getToken());
        // States is bound without a null check; Properties declares it as int.class, and the table
        // declares it NOT NULL.
        stmt.bindLong(3, entity.getStates());
 
        // From here on each nullable field follows one pattern: bind it when present, and
        // otherwise leave its position unbound so the column stays NULL.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String nikeName = entity.getNikeName();
        if (nikeName != null) {
            stmt.bindString(5, nikeName);
        }
 
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(6, userImg);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(7, userPhone);
        }
 
        String curGold = entity.getCurGold();
        if (curGold != null) {
            stmt.bindString(8, curGold);
        }
 
        String curFireGold = entity.getCurFireGold();
        if (curFireGold != null) {
            stmt.bindString(9, curFireGold);
        }
 
        String curPetGold = entity.getCurPetGold();
        if (curPetGold != null) {
            stmt.bindString(10, curPetGold);
        }
 
        // Integer counters are unboxed and widened to long for bindLong. For example,
        // sudokuOpenCount 3 is stored as 3 in SUDOKU_OPEN_COUNT at position 11.
        Integer sudokuOpenCount = entity.getSudokuOpenCount();
        if (sudokuOpenCount != null) {
            stmt.bindLong(11, sudokuOpenCount);
        }
 
        Integer packsackOpenCount = entity.getPacksackOpenCount();
        if (packsackOpenCount != null) {
            stmt.bindLong(12, packsackOpenCount);
        }
 
        String addPowerLastTime = entity.getAddPowerLastTime();
        if (addPowerLastTime != null) {
            stmt.bindString(13, addPowerLastTime);
        }
 
        Integer curPowerVal = entity.getCurPowerVal();
        if (curPowerVal != null) {
            stmt.bindLong(14, curPowerVal);
        }
 
        Integer curPowerPlan = entity.getCurPowerPlan();
        if (curPowerPlan != null) {
            stmt.bindLong(15, curPowerPlan);
        }
 
        Integer advSurplusPowerCount = entity.getAdvSurplusPowerCount();
        if (advSurplusPowerCount != null) {
            stmt.bindLong(16, advSurplusPowerCount);
        }
 
        Integer stoveSurplusPowerCount = entity.getStoveSurplusPowerCount();
        if (stoveSurplusPowerCount != null) {
            stmt.bindLong(17, stoveSurplusPowerCount);
        }
 
        String advRestLastTime = entity.getAdvRestLastTime();
        if (advRestLastTime != null) {
            stmt.bindString(18, advRestLastTime);
        }
 
        String stoveRestLastTime = entity.getStoveRestLastTime();
        if (stoveRestLastTime != null) {
            stmt.bindString(19, stoveRestLastTime);
        }
 
        Integer curStealCount = entity.getCurStealCount();
        if (curStealCount != null) {
            stmt.bindLong(20, curStealCount);
        }
 
        Integer curTaskStealCount = entity.getCurTaskStealCount();
        if (curTaskStealCount != null) {
            stmt.bindLong(21, curTaskStealCount);
        }
 
        String isHavePhenix = entity.getIsHavePhenix();
        if (isHavePhenix != null) {
            stmt.bindString(22, isHavePhenix);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(23, inviteCode);
        }
 
        String inviteCodeUrl = entity.getInviteCodeUrl();
        if (inviteCodeUrl != null) {
            stmt.bindString(24, inviteCodeUrl);
        }
 
        String isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindString(25, isVip);
        }
 
        String registerTime = entity.getRegisterTime();
        if (registerTime != null) {
            stmt.bindString(26, registerTime);
        }
 
        String vipOverTime = entity.getVipOverTime();
        if (vipOverTime != null) {
            stmt.bindString(27, vipOverTime);
        }
 
        String alipayId = entity.getAlipayId();
        if (alipayId != null) {
            stmt.bindString(28, alipayId);
        }
 
        String wxpayId = entity.getWxpayId();
        if (wxpayId != null) {
            stmt.bindString(29, wxpayId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(30, userName);
        }
 
        String todaySignIn = entity.getTodaySignIn();
        if (todaySignIn != null) {
            stmt.bindString(31, todaySignIn);
        }
 
        Integer signInDayCount = entity.getSignInDayCount();
        if (signInDayCount != null) {
            stmt.bindLong(32, signInDayCount);
        }
 
        Integer signInWeekCount = entity.getSignInWeekCount();
        if (signInWeekCount != null) {
            stmt.bindLong(33, signInWeekCount);
        }
 
        Integer todayExtractCount = entity.getTodayExtractCount();
        if (todayExtractCount != null) {
            stmt.bindLong(34, todayExtractCount);
        }
 
        String feedLastTime = entity.getFeedLastTime();
        if (feedLastTime != null) {
            stmt.bindString(35, feedLastTime);
        }
 
        Integer toDaySurplusCount = entity.getToDaySurplusCount();
        if (toDaySurplusCount != null) {
            stmt.bindLong(36, toDaySurplusCount);
        }
 
        String toDayEarnings = entity.getToDayEarnings();
        if (toDayEarnings != null) {
            stmt.bindString(37, toDayEarnings);
        }
 
        String lastDayEarnings = entity.getLastDayEarnings();
        if (lastDayEarnings != null) {
            stmt.bindString(38, lastDayEarnings);
        }
 
        String toMonthEarnings = entity.getToMonthEarnings();
        if (toMonthEarnings != null) {
            stmt.bindString(39, toMonthEarnings);
        }
 
        // lastMonthEarnings is the final column, index 39, so it takes position 40, the highest
        // position in the statement.
        String lastMonthEarnings = entity.getLastMonthEarnings();
        if (lastMonthEarnings != null) {
            stmt.bindString(40, lastMonthEarnings);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, but on Android's native
     * SQLiteStatement. The two overloads must bind the same fields at the same positions, or
     * inserts made through one path would store columns differently from the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserDataBean entity) {
        // Clears values left from a previous use of the statement, as in the other overload, so a
        // null field becomes NULL rather than stale data.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getToken());
        stmt.bindLong(3, entity.getStates());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String nikeName = entity.getNikeName();
        if (nikeName != null) {
            stmt.bindString(5, nikeName);
        }
 
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(6, userImg);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(7, userPhone);
        }
 
        String curGold = entity.getCurGold();
        if (curGold != null) {
            stmt.bindString(8, curGold);
        }
 
        String curFireGold = entity.getCurFireGold();
        if (curFireGold != null) {
            stmt.bindString(9, curFireGold);
        }
 
        String curPetGold = entity.getCurPetGold();
        if (curPetGold != null) {
            stmt.bindString(10, curPetGold);
        }
 
        Integer sudokuOpenCount = entity.getSudokuOpenCount();
        if (sudokuOpenCount != null) {
            stmt.bindLong(11, sudokuOpenCount);
        }
 
        Integer packsackOpenCount = entity.getPacksackOpenCount();
        if (packsackOpenCount != null) {
            stmt.bindLong(12, packsackOpenCount);
        }
 
        String addPowerLastTime = entity.getAddPowerLastTime();
        if (addPowerLastTime != null) {
            stmt.bindString(13, addPowerLastTime);
        }
 
        Integer curPowerVal = entity.getCurPowerVal();
        if (curPowerVal != null) {
            stmt.bindLong(14, curPowerVal);
        }
 
        Integer curPowerPlan = entity.getCurPowerPlan();
        if (curPowerPlan != null) {
            stmt.bindLong(15, curPowerPlan);
        }
 
        Integer advSurplusPowerCount = entity.getAdvSurplusPowerCount();
        if (advSurplusPowerCount != null) {
            stmt.bindLong(16, advSurplusPowerCount);
        }
 
        Integer stoveSurplusPowerCount = entity.getStoveSurplusPowerCount();
        if (stoveSurplusPowerCount != null) {
            stmt.bindLong(17, stoveSurplusPowerCount);
        }
 
        String advRestLastTime = entity.getAdvRestLastTime();
        if (advRestLastTime != null) {
            stmt.bindString(18, advRestLastTime);
        }
 
        String stoveRestLastTime = entity.getStoveRestLastTime();
        if (stoveRestLastTime != null) {
            stmt.bindString(19, stoveRestLastTime);
        }
 
        Integer curStealCount = entity.getCurStealCount();
        if (curStealCount != null) {
            stmt.bindLong(20, curStealCount);
        }
 
        Integer curTaskStealCount = entity.getCurTaskStealCount();
        if (curTaskStealCount != null) {
            stmt.bindLong(21, curTaskStealCount);
        }
 
        String isHavePhenix = entity.getIsHavePhenix();
        if (isHavePhenix != null) {
            stmt.bindString(22, isHavePhenix);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(23, inviteCode);
        }
 
        String inviteCodeUrl = entity.getInviteCodeUrl();
        if (inviteCodeUrl != null) {
            stmt.bindString(24, inviteCodeUrl);
        }
 
        String isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindString(25, isVip);
        }
 
        String registerTime = entity.getRegisterTime();
        if (registerTime != null) {
            stmt.bindString(26, registerTime);
        }
 
        String vipOverTime = entity.getVipOverTime();
        if (vipOverTime != null) {
            stmt.bindString(27, vipOverTime);
        }
 
        String alipayId = entity.getAlipayId();
        if (alipayId != null) {
            stmt.bindString(28, alipayId);
        }
 
        String wxpayId = entity.getWxpayId();
        if (wxpayId != null) {
            stmt.bindString(29, wxpayId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(30, userName);
        }
 
        String todaySignIn = entity.getTodaySignIn();
        if (todaySignIn != null) {
            stmt.bindString(31, todaySignIn);
        }
 
        Integer signInDayCount = entity.getSignInDayCount();
        if (signInDayCount != null) {
            stmt.bindLong(32, signInDayCount);
        }
 
        Integer signInWeekCount = entity.getSignInWeekCount();
        if (signInWeekCount != null) {
            stmt.bindLong(33, signInWeekCount);
        }
 
        Integer todayExtractCount = entity.getTodayExtractCount();
        if (todayExtractCount != null) {
            stmt.bindLong(34, todayExtractCount);
        }
 
        String feedLastTime = entity.getFeedLastTime();
        if (feedLastTime != null) {
            stmt.bindString(35, feedLastTime);
        }
 
        Integer toDaySurplusCount = entity.getToDaySurplusCount();
        if (toDaySurplusCount != null) {
            stmt.bindLong(36, toDaySurplusCount);
        }
 
        String toDayEarnings = entity.getToDayEarnings();
        if (toDayEarnings != null) {
            stmt.bindString(37, toDayEarnings);
        }
 
        String lastDayEarnings = entity.getLastDayEarnings();
        if (lastDayEarnings != null) {
            stmt.bindString(38, lastDayEarnings);
        }
 
        String toMonthEarnings = entity.getToMonthEarnings();
        if (toMonthEarnings != null) {
            stmt.bindString(39, toMonthEarnings);
        }
 
        String lastMonthEarnings = entity.getLastMonthEarnings();
        if (lastMonthEarnings != null) {
            stmt.bindString(40, lastMonthEarnings);
        }
    }

    /**
     * The key is the first column of the entity's range in the cursor. offset is where that range
     * starts, so a query that begins this entity at column 5 reads its id from column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id instead of 0, so a missing key is not confused with a real
        // key of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 40 consecutive cursor columns starting at offset, in the
     * constructor's parameter order, which matches the column order. For example, with offset 0,
     * token comes from column 1 and lastMonthEarnings from column 39.
     */
    @Override
    public UserDataBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so the boxed Long, Integer and String
        // fields get null rather than a default value such as 0. Token and states are read
        // directly because their columns are NOT NULL.
        UserDataBean entity = new UserDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // token
            cursor.getInt(offset + 2), // states
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nikeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userImg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userPhone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // curGold
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // curFireGold
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // curPetGold
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sudokuOpenCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // packsackOpenCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // addPowerLastTime
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // curPowerVal
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // curPowerPlan
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // advSurplusPowerCount
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // stoveSurplusPowerCount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // advRestLastTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // stoveRestLastTime
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // curStealCount
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // curTaskStealCount
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isHavePhenix
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // inviteCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // inviteCodeUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // isVip
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // registerTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // vipOverTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // alipayId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // wxpayId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // userName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // todaySignIn
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // signInDayCount
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // signInWeekCount
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // todayExtractCount
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // feedLastTime
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // toDaySurplusCount
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // toDayEarnings
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // lastDayEarnings
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // toMonthEarnings
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39) // lastMonthEarnings
        );
        // Only fills fields from the cursor; the row's id is whatever column offset + 0 held.
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place from the same column layout as the constructor path.
     * Every field is assigned, including nulls, so no value from the entity's earlier state
     * survives a refresh.
     */
    @Override
    public void readEntity(Cursor cursor, UserDataBean entity, int offset) {
        // The id is reassigned as well, so refreshing an object from another row's cursor position
        // changes its identity to that row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Token and states are read without null checks, matching their NOT NULL columns and the
        // direct reads in the constructor path.
        entity.setToken(cursor.getString(offset + 1));
        entity.setStates(cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNikeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurGold(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCurFireGold(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCurPetGold(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Integer columns are read with getInt after the null check. For example, a stored 3 in
        // SUDOKU_OPEN_COUNT becomes Integer 3, and a NULL there becomes null.
        entity.setSudokuOpenCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPacksackOpenCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAddPowerLastTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCurPowerVal(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCurPowerPlan(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setAdvSurplusPowerCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setStoveSurplusPowerCount(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setAdvRestLastTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStoveRestLastTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCurStealCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setCurTaskStealCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setIsHavePhenix(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInviteCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setInviteCodeUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsVip(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRegisterTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVipOverTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAlipayId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setWxpayId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUserName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTodaySignIn(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSignInDayCount(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setSignInWeekCount(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setTodayExtractCount(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setFeedLastTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setToDaySurplusCount(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setToDayEarnings(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setLastDayEarnings(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setToMonthEarnings(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setLastMonthEarnings(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
     }
    
    /**
     * Runs after an insert with the rowid SQLite assigned. Because _id is an INTEGER PRIMARY KEY,
     * that rowid is the stored key, so copying it into the entity keeps the object and its row
     * linked.
     */
    @Override
    public final Long updateKeyAfterInsert(UserDataBean entity, long rowId) {
        // Writing the id back means a later update or delete of this same object targets the row
        // just inserted, not a NULL key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(UserDataBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it must be given a non-null entity.
     */
    @Override
    public boolean hasKey(UserDataBean entity) {
        // An entity counts as keyed only when its id is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class it may write into entity objects it handles, such as the
     * key assigned in updateKeyAfterInsert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Describes each column for greenDAO, for example in query conditions. Each entry gives the
     * ordinal, the Java type, the field name, whether it is the primary key, and the column name.
     * Each ordinal equals the column's index in the table and in readEntity, and is one less than
     * its bindValues position.
     */
    public static class Properties{
        /**
         * Id is the only entry flagged as primary key, and it maps to the "_id" column rather than
         * to an upper-case name like the rest.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        /**
         * Declared as primitive int.class, unlike the nullable Integer.class counters, in line
         * with the NOT NULL STATES column and the unchecked getInt read.
         */
        public final static Property States = new Property(2, int.class, "states", false, "STATES");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property NikeName = new Property(4, String.class, "nikeName", false, "NIKE_NAME");
        public final static Property UserImg = new Property(5, String.class, "userImg", false, "USER_IMG");
        public final static Property UserPhone = new Property(6, String.class, "userPhone", false, "USER_PHONE");
        public final static Property CurGold = new Property(7, String.class, "curGold", false, "CUR_GOLD");
        public final static Property CurFireGold = new Property(8, String.class, "curFireGold", false, "CUR_FIRE_GOLD");
        public final static Property CurPetGold = new Property(9, String.class, "curPetGold", false, "CUR_PET_GOLD");
        /**
         * Declared as Integer.class to allow null, matching the isNull check before getInt when
         * reading this column.
         */
        public final static Property SudokuOpenCount = new Property(10, Integer.class, "sudokuOpenCount", false, "SUDOKU_OPEN_COUNT");
        public final static Property PacksackOpenCount = new Property(11, Integer.class, "packsackOpenCount", false, "PACKSACK_OPEN_COUNT");
        public final static Property AddPowerLastTime = new Property(12, String.class, "addPowerLastTime", false, "ADD_POWER_LAST_TIME");
        public final static Property CurPowerVal = new Property(13, Integer.class, "curPowerVal", false, "CUR_POWER_VAL");
        public final static Property CurPowerPlan = new Property(14, Integer.class, "curPowerPlan", false, "CUR_POWER_PLAN");
        public final static Property AdvSurplusPowerCount = new Property(15, Integer.class, "advSurplusPowerCount", false, "ADV_SURPLUS_POWER_COUNT");
        public final static Property StoveSurplusPowerCount = new Property(16, Integer.class, "stoveSurplusPowerCount", false, "STOVE_SURPLUS_POWER_COUNT");
        public final static Property AdvRestLastTime = new Property(17, String.class, "advRestLastTime", false, "ADV_REST_LAST_TIME");
        public final static Property StoveRestLastTime = new Property(18, String.class, "stoveRestLastTime", false, "STOVE_REST_LAST_TIME");
        public final static Property CurStealCount = new Property(19, Integer.class, "curStealCount", false, "CUR_STEAL_COUNT");
        public final static Property CurTaskStealCount = new Property(20, Integer.class, "curTaskStealCount", false, "CUR_TASK_STEAL_COUNT");
        public final static Property IsHavePhenix = new Property(21, String.class, "isHavePhenix", false, "IS_HAVE_PHENIX");
        public final static Property InviteCode = new Property(22, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property InviteCodeUrl = new Property(23, String.class, "inviteCodeUrl", false, "INVITE_CODE_URL");
        public final static Property IsVip = new Property(24, String.class, "isVip", false, "IS_VIP");
        public final static Property RegisterTime = new Property(25, String.class, "registerTime", false, "REGISTER_TIME");
        public final static Property VipOverTime = new Property(26, String.class, "vipOverTime", false, "VIP_OVER_TIME");
        public final static Property AlipayId = new Property(27, String.class, "alipayId", false, "ALIPAY_ID");
        public final static Property WxpayId = new Property(28, String.class, "wxpayId", false, "WXPAY_ID");
        public final static Property UserName = new Property(29, String.class, "userName", false, "USER_NAME");
        public final static Property TodaySignIn = new Property(30, String.class, "todaySignIn", false, "TODAY_SIGN_IN");
        public final static Property SignInDayCount = new Property(31, Integer.class, "signInDayCount", false, "SIGN_IN_DAY_COUNT");
        public final static Property SignInWeekCount = new Property(32, Integer.class, "signInWeekCount", false, "SIGN_IN_WEEK_COUNT");
        public final static Property TodayExtractCount = new Property(33, Integer.class, "todayExtractCount", false, "TODAY_EXTRACT_COUNT");
        public final static Property FeedLastTime = new Property(34, String.class, "feedLastTime", false, "FEED_LAST_TIME");
        public final static Property ToDaySurplusCount = new Property(35, Integer.class, "toDaySurplusCount", false, "TO_DAY_SURPLUS_COUNT");
        public final static Property ToDayEarnings = new Property(36, String.class, "toDayEarnings", false, "TO_DAY_EARNINGS");
        public final static Property LastDayEarnings = new Property(37, String.class, "lastDayEarnings", false, "LAST_DAY_EARNINGS");
        public final static Property ToMonthEarnings = new Property(38, String.class, "toMonthEarnings", false, "TO_MONTH_EARNINGS");
        /**
         * Ordinal 39 is the last one, so the table has 40 columns, and a new column would take
         * ordinal 40 and bind position 41.
         */
        public final static Property LastMonthEarnings = new Property(39, String.class, "lastMonthEarnings", false, "LAST_MONTH_EARNINGS");
    }

}
