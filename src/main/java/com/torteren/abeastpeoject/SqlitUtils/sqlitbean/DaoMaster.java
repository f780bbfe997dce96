/*
 * Sets up the greenDAO schema at version 3 with two tables, one per DAO class registered here. The
 * constructor registers both DAO classes with the base master, which builds daoConfigMap, and
 * newSession hands that map to a DaoSession. OpenHelper creates the tables when the database file
 * is first created. DevOpenHelper rebuilds them on any version change by dropping and recreating
 * them, so stored rows are lost. newDevSession chains a DevOpenHelper, a writable database, a
 * master and a session in one call.
 */
package com.torteren.abeastpeoject.SqlitUtils.sqlitbean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base master; raising it makes existing installs run
     * onUpgrade, which under DevOpenHelper wipes both tables.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SaveShopDataBeanDao.createTable(db, ifNotExists);
        UserDataBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        SaveShopDataBeanDao.dropTable(db, ifExists);
        UserDataBeanDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough because onCreate runs only for a newly created database file, where
            // neither table exists yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, which runs onCreate or onUpgrade before the
        // master is built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class missing here leaves no entry in daoConfigMap, so DaoSession's lookup returns
        // null and its clone call throws NullPointerException.
        registerDaoClass(SaveShopDataBeanDao.class);
        registerDaoClass(UserDataBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities per session, so repeated loads of the same key
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // ifExists true keeps the drop from throwing when a table was never created; onCreate
            // then rebuilds both tables with the current schema and empty contents.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
