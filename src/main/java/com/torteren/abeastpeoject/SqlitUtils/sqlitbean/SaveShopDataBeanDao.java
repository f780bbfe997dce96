/*
 * Maps SaveShopDataBean objects to rows of the SQLite table SAVE_SHOP_DATA_BEAN and back, as a
 * greenDAO AbstractDao keyed by a Long id. The nested Properties class fixes the order of the 23
 * columns, and every other method depends on that order. Writes go through bindValues, where a
 * property at ordinal n is bound at 1-based parameter n+1. Reads go through readEntity and
 * readKey, which take column offset+n from a Cursor. After an insert, updateKeyAfterInsert copies
 * the row id that SQLite assigned back into the entity, so getKey and hasKey can find it again.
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
 * The generic arguments give the entity type and the key type; the key is the nullable Long in the
 * "_id" column.
 */
public class SaveShopDataBeanDao extends AbstractDao<SaveShopDataBean, Long> {

    /**
     * Holds the table name that createTable and dropTable also write out literally, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "SAVE_SHOP_DATA_BEAN";

    /**
     * Properties of entity SaveShopDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, its ordinal, Java type, entity field name, a primary-key
         * flag and its column name. Only Id sets the flag to true. Its ordinal 0 must match column
         * index 0 in readKey and readEntity, and bind index 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PetId = new Property(1, String.class, "petId", false, "PET_ID");
        public final static Property PetName = new Property(2, String.class, "petName", false, "PET_NAME");
        public final static Property InitImg = new Property(3, String.class, "initImg", false, "INIT_IMG");
        public final static Property StageLevel1Img1 = new Property(4, String.class, "stageLevel1Img1", false, "STAGE_LEVEL1_IMG1");
        public final static Property StageLevel1Img2 = new Property(5, String.class, "stageLevel1Img2", false, "STAGE_LEVEL1_IMG2");
        public final static Property StageLevel1Gif1 = new Property(6, String.class, "stageLevel1Gif1", false, "STAGE_LEVEL1_GIF1");
        public final static Property StageLevel1Gif2 = new Property(7, String.class, "stageLevel1Gif2", false, "STAGE_LEVEL1_GIF2");
        public final static Property StageLevel2Img1 = new Property(8, String.class, "stageLevel2Img1", false, "STAGE_LEVEL2_IMG1");
        public final static Property StageLevel2Img2 = new Property(9, String.class, "stageLevel2Img2", false, "STAGE_LEVEL2_IMG2");
        public final static Property StageLevel2Gif1 = new Property(10, String.class, "stageLevel2Gif1", false, "STAGE_LEVEL2_GIF1");
        public final static Property StageLevel2Gif2 = new Property(11, String.class, "stageLevel2Gif2", false, "STAGE_LEVEL2_GIF2");
        public final static Property StageLevel3Img1 = new Property(12, String.class, "stageLevel3Img1", false, "STAGE_LEVEL3_IMG1");
        public final static Property StageLevel3Img2 = new Property(13, String.class, "stageLevel3Img2", false, "STAGE_LEVEL3_IMG2");
        public final static Property StageLevel3Gif1 = new Property(14, String.class, "stageLevel3Gif1", false, "STAGE_LEVEL3_GIF1");
        public final static Property StageLevel3Gif2 = new Property(15, String.class, "stageLevel3Gif2", false, "STAGE_LEVEL3_GIF2");
        public final static Property BuyPetGold = new Property(16, String.class, "buyPetGold", false, "BUY_PET_GOLD");
        public final static Property BuyFireGold = new Property(17, String.class, "buyFireGold", false, "BUY_FIRE_GOLD");
        /**
         * Integer-typed properties are stored in INTEGER columns, read with getInt and bound with
         * bindLong. BuyPetGold and BuyFireGold are typed String, so they are stored as TEXT.
         */
        public final static Property PetStatus = new Property(18, Integer.class, "petStatus", false, "PET_STATUS");
        public final static Property PetDes = new Property(19, String.class, "petDes", false, "PET_DES");
        public final static Property PetFeedCount = new Property(20, Integer.class, "petFeedCount", false, "PET_FEED_COUNT");
        public final static Property PetMindCount = new Property(21, Integer.class, "petMindCount", false, "PET_MIND_COUNT");
        /**
         * This is the last ordinal, 22, so there are 23 columns in total. Adding a property means
         * appending ordinal 23 here, adding a column to createTable, adding bind index 24, and
         * adding cursor offset+23 in both readEntity methods.
         */
        public final static Property CreatorTime = new Property(22, String.class, "creatorTime", false, "CREATOR_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the base class.
     */
    public SaveShopDataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with the DaoSession it belongs to, and passes both to AbstractDao.
     */
    public SaveShopDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL reads CREATE TABLE IF NOT EXISTS, so calling this on a
        // database that already has the table does not fail. With false, running it twice throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, "_id" INTEGER PRIMARY KEY becomes an alias for the rowid. That lets an insert
        // with a null id get a fresh id, which updateKeyAfterInsert then returns. The other
        // columns have no NOT NULL constraint, which matches the nullable Java types.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_SHOP_DATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PET_ID\" TEXT," + // 1: petId
                "\"PET_NAME\" TEXT," + // 2: petName
                "\"INIT_IMG\" TEXT," + // 3: initImg
                "\"STAGE_LEVEL1_IMG1\" TEXT," + // 4: stageLevel1Img1
                "\"STAGE_LEVEL1_IMG2\" TEXT," + // 5: stageLevel1Img2
                "\"STAGE_LEVEL1_GIF1\" TEXT," + // 6: stageLevel1Gif1
                "\"STAGE_LEVEL1_GIF2\" TEXT," + // 7: stageLevel1Gif2
                "\"STAGE_LEVEL2_IMG1\" TEXT," + // 8: stageLevel2Img1
                "\"STAGE_LEVEL2_IMG2\" TEXT," + // 9: stageLevel2Img2
                "\"STAGE_LEVEL2_GIF1\" TEXT," + // 10: stageLevel2Gif1
                "\"STAGE_LEVEL2_GIF2\" TEXT," + // 11: stageLevel2Gif2
                "\"STAGE_LEVEL3_IMG1\" TEXT," + // 12: stageLevel3Img1
                "\"STAGE_LEVEL3_IMG2\" TEXT," + // 13: stageLevel3Img2
                "\"STAGE_LEVEL3_GIF1\" TEXT," + // 14: stageLevel3Gif1
                "\"STAGE_LEVEL3_GIF2\" TEXT," + // 15: stageLevel3Gif2
                "\"BUY_PET_GOLD\" TEXT," + // 16: buyPetGold
                "\"BUY_FIRE_GOLD\" TEXT," + // 17: buyFireGold
                "\"PET_STATUS\" INTEGER," + // 18: petStatus
                "\"PET_DES\" TEXT," + // 19: petDes
                "\"PET_FEED_COUNT\" INTEGER," + // 20: petFeedCount
                "\"PET_MIND_COUNT\" INTEGER," + // 21: petMindCount
                "\"CREATOR_TIME\" TEXT);"); // 22: creatorTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws. With true, the call does
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_SHOP_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from one entity, for insert or update. It binds in column
     * order, and each parameter index is the Properties ordinal plus one.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SaveShopDataBean entity) {
        // Statements can be reused across entities. Clearing first resets every parameter to NULL,
        // so a field that is null here is stored as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL. The INTEGER PRIMARY KEY column then lets SQLite
        // choose the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // String fields follow the same pattern: bind when non-null, otherwise leave the cleared
        // NULL. For example, petId is ordinal 1, so it goes to parameter 2.
        String petId = entity.getPetId();
        if (petId != null) {
            stmt.bindString(2, petId);
        }

        String petName = entity.getPetName();
        if (petName != null) {
            stmt.bindString(3, petName);
        }

        String initImg = entity.getInitImg();
        if (initImg != null) {
            stmt.bindString(4, initImg);
        }

        String stageLevel1Img1 = entity.getStageLevel1Img1();
        if (stageLevel1Img1 != null) {
            stmt.bindString(5, stageLevel1Img1);
        }

        String stageLevel1Img2 = entity.getStageLevel1Img2();
        if (stageLevel1Img2 != null) {
            stmt.bindString(6, stageLevel1Img2);
        }

        String stageLevel1Gif1 = entity.getStageLevel1Gif1();
        if (stageLevel1Gif1 != null) {
            stmt.bindString(7, stageLevel1Gif1);
        }

        String stageLevel1Gif2 = entity.getStageLevel1Gif2();
        if (stageLevel1Gif2 != null) {
            stmt.bindString(8, stageLevel1Gif2);
        }

        String stageLevel2Img1 = entity.getStageLevel2Img1();
        if (stageLevel2Img1 != null) {
            stmt.bindString(9, stageLevel2Img1);
        }

        String stageLevel2Img2 = entity.getStageLevel2Img2();
        if (stageLevel2Img2 != null) {
            stmt.bindString(10, stageLevel2Img2);
        }

        String stageLevel2Gif1 = entity.getStageLevel2Gif1();
        if (stageLevel2Gif1 != null) {
            stmt.bindString(11, stageLevel2Gif1);
        }

        String stageLevel2Gif2 = entity.getStageLevel2Gif2();
        if (stageLevel2Gif2 != null) {
            stmt.bindString(12, stageLevel2Gif2);
        }

        String stageLevel3Img1 = entity.getStageLevel3Img1();
        if (stageLevel3Img1 != null) {
            stmt.bindString(13, stageLevel3Img1);
        }

        String stageLevel3Img2 = entity.getStageLevel3Img2();
        if (stageLevel3Img2 != null) {
            stmt.bindString(14, stageLevel3Img2);
        }

        String stageLevel3Gif1 = entity.getStageLevel3Gif1();
        if (stageLevel3Gif1 != null) {
            stmt.bindString(15, stageLevel3Gif1);
        }

        String stageLevel3Gif2 = entity.getStageLevel3Gif2();
        if (stageLevel3Gif2 != null) {
            stmt.bindString(16, stageLevel3Gif2);
        }

        String buyPetGold = entity.getBuyPetGold();
        if (buyPetGold != null) {
            stmt.bindString(17, buyPetGold);
        }

        String buyFireGold = entity.getBuyFireGold();
        if (buyFireGold != null) {
            stmt.bindString(18, buyFireGold);
        }

        // petStatus is ordinal 18, so it is bound at index 19. Its Integer value is unboxed and
        // widened to long for bindLong.
        Integer petStatus = entity.getPetStatus();
        if (petStatus != null) {
            stmt.bindLong(19, petStatus);
        }

        String petDes = entity.getPetDes();
        if (petDes != null) {
            stmt.bindString(20, petDes);
        }

        Integer petFeedCount = entity.getPetFeedCount();
        if (petFeedCount != null) {
            stmt.bindLong(21, petFeedCount);
        }

        Integer petMindCount = entity.getPetMindCount();
        if (petMindCount != null) {
            stmt.bindLong(22, petMindCount);
        }

        // creatorTime is ordinal 22 and uses the highest parameter, 23. This must equal the number
        // of placeholders in the statement greenDAO builds from the Properties list.
        String creatorTime = entity.getCreatorTime();
        if (creatorTime != null) {
            stmt.bindString(23, creatorTime);
        }
    }

    /**
     * Does the same job as the DatabaseStatement overload, but for Android's own SQLiteStatement,
     * with the same indexes and null handling. Any change to one overload has to be made to the
     * other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SaveShopDataBean entity) {
        // Clears the bindings for the same reason as the other overload: a reused statement would
        // otherwise keep a value from the entity bound before.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String petId = entity.getPetId();
        if (petId != null) {
            stmt.bindString(2, petId);
        }

        String petName = entity.getPetName();
        if (petName != null) {
            stmt.bindString(3, petName);
        }

        String initImg = entity.getInitImg();
        if (initImg != null) {
            stmt.bindString(4, initImg);
        }

        String stageLevel1Img1 = entity.getStageLevel1Img1();
        if (stageLevel1Img1 != null) {
            stmt.bindString(5, stageLevel1Img1);
        }

        String stageLevel1Img2 = entity.getStageLevel1Img2();
        if (stageLevel1Img2 != null) {
            stmt.bindString(6, stageLevel1Img2);
        }

        String stageLevel1Gif1 = entity.getStageLevel1Gif1();
        if (stageLevel1Gif1 != null) {
            stmt.bindString(7, stageLevel1Gif1);
        }

        String stageLevel1Gif2 = entity.getStageLevel1Gif2();
        if (stageLevel1Gif2 != null) {
            stmt.bindString(8, stageLevel1Gif2);
        }

        String stageLevel2Img1 = entity.getStageLevel2Img1();
        if (stageLevel2Img1 != null) {
            stmt.bindString(9, stageLevel2Img1);
        }

        String stageLevel2Img2 = entity.getStageLevel2Img2();
        if (stageLevel2Img2 != null) {
            stmt.bindString(10, stageLevel2Img2);
        }

        String stageLevel2Gif1 = entity.getStageLevel2Gif1();
        if (stageLevel2Gif1 != null) {
            stmt.bindString(11, stageLevel2Gif1);
        }

        String stageLevel2Gif2 = entity.getStageLevel2Gif2();
        if (stageLevel2Gif2 != null) {
            stmt.bindString(12, stageLevel2Gif2);
        }

        String stageLevel3Img1 = entity.getStageLevel3Img1();
        if (stageLevel3Img1 != null) {
            stmt.bindString(13, stageLevel3Img1);
        }

        String stageLevel3Img2 = entity.getStageLevel3Img2();
        if (stageLevel3Img2 != null) {
            stmt.bindString(14, stageLevel3Img2);
        }

        String stageLevel3Gif1 = entity.getStageLevel3Gif1();
        if (stageLevel3Gif1 != null) {
            stmt.bindString(15, stageLevel3Gif1);
        }

        String stageLevel3Gif2 = entity.getStageLevel3Gif2();
        if (stageLevel3Gif2 != null) {
            stmt.bindString(16, stageLevel3Gif2);
        }

        String buyPetGold = entity.getBuyPetGold();
        if (buyPetGold != null) {
            stmt.bindString(17, buyPetGold);
        }

        String buyFireGold = entity.getBuyFireGold();
        if (buyFireGold != null) {
            stmt.bindString(18, buyFireGold);
        }

        Integer petStatus = entity.getPetStatus();
        if (petStatus != null) {
            stmt.bindLong(19, petStatus);
        }

        String petDes = entity.getPetDes();
        if (petDes != null) {
            stmt.bindString(20, petDes);
        }

        Integer petFeedCount = entity.getPetFeedCount();
        if (petFeedCount != null) {
            stmt.bindLong(21, petFeedCount);
        }

        Integer petMindCount = entity.getPetMindCount();
        if (petMindCount != null) {
            stmt.bindLong(22, petMindCount);
        }

        String creatorTime = entity.getCreatorTime();
        if (creatorTime != null) {
            stmt.bindString(23, creatorTime);
        }
    }

    /**
     * Reads only the key, from the first of this entity's columns. A NULL there becomes a null
     * Long rather than 0, because getLong alone would return 0 for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is added because this entity's columns may start partway through a cursor
        // row. With offset 5, the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the current cursor row through its 23-argument constructor. The
     * argument order must follow the Properties ordinals.
     */
    @Override
    public SaveShopDataBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read. getInt and getLong would give 0
        // for NULL, so an unset petStatus or count would otherwise come back as 0 instead of null.
        SaveShopDataBean entity = new SaveShopDataBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // petId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // petName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // initImg
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stageLevel1Img1
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // stageLevel1Img2
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // stageLevel1Gif1
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stageLevel1Gif2
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // stageLevel2Img1
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stageLevel2Img2
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stageLevel2Gif1
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // stageLevel2Gif2
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // stageLevel3Img1
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // stageLevel3Img2
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // stageLevel3Gif1
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // stageLevel3Gif2
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // buyPetGold
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // buyFireGold
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // petStatus
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // petDes
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // petFeedCount
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // petMindCount
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // creatorTime
        );
        // Returns the new object. The cursor position is not changed here, so the caller moves the
        // cursor.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor row, including the id. This
     * refreshes an instance in place instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, SaveShopDataBean entity, int offset) {
        // Each setter uses the same offset+ordinal column as the constructor-based readEntity
        // above, so the two stay consistent. For example, petDes is read from offset+19 in both.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPetName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInitImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStageLevel1Img1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStageLevel1Img2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStageLevel1Gif1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStageLevel1Gif2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStageLevel2Img1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStageLevel2Img2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStageLevel2Gif1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStageLevel2Gif2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStageLevel3Img1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStageLevel3Img2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStageLevel3Gif1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStageLevel3Gif2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBuyPetGold(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBuyFireGold(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Integer columns go through getInt, so stored values beyond the int range would not
        // round-trip. Values written by bindValues always come from Integer and stay in range.
        entity.setPetStatus(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setPetDes(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPetFeedCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setPetMindCount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setCreatorTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    /**
     * Runs after an insert with the row id SQLite returned, and writes it into the entity. Without
     * this, an entity inserted with a null id would keep a null key, and hasKey would report
     * false.
     */
    @Override
    public final Long updateKeyAfterInsert(SaveShopDataBean entity, long rowId) {
        // The entity's id is set even if it already had one. For an INTEGER PRIMARY KEY table, a
        // supplied id becomes the row id, so the two values are equal in that case.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(SaveShopDataBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A key is present only when the id is non-null, which for a row written by this DAO means
     * updateKeyAfterInsert has already run.
     */
    @Override
    public boolean hasKey(SaveShopDataBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that these entities may be changed in place, which the
     * id-based updates and the in-place readEntity both rely on.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
