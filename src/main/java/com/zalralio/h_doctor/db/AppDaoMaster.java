/*
 * Builds the greenDAO master for the system database. Static helpers create or drop both tables
 * through each DAO's own SQL, and the open helpers call them when SQLite creates or upgrades the
 * file. The constructor registers both DAO classes so that newSession can hand their configs to an
 * AppDaoSession. The schema version given to SQLiteOpenHelper triggers onUpgrade when it is higher
 * than the version stored in the file.
 */
package com.zalralio.h_doctor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalralio.h_doctor.util.LogUtils;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO for the system database (LYHSystemDB.db, bundled data): knows all its DAOs.
 */
public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * A value above the file's stored version makes SQLiteOpenHelper call onUpgrade, which with
     * DevOpenHelper wipes both tables.
     */
    public static final int SCHEMA_VERSION = 1001;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // A new entity needs its DAO added here, in dropAllTables and in the constructor, or its
        // table or its config will be missing.
        GenericDataDao.createTable(db, ifNotExists);
        SchoolDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        GenericDataDao.dropTable(db, ifExists);
        SchoolDao.dropTable(db, ifExists);
    }

    /**
     * onUpgrade is left abstract, so each subclass decides how to migrate.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            LogUtils.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing true lets this run against a file that already holds the tables without
            // failing.
            createAllTables(db, true);
        }
    }

    /** Drops all tables on upgrade and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in both tables is lost here and nothing is migrated.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public AppDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DaoConfig entries that AppDaoSession reads from daoConfigMap,
        // and a DAO missing here makes that lookup return null.
        registerDaoClass(GenericDataDao.class);
        registerDaoClass(SchoolDao.class);
    }

    @Override
    public AppDaoSession newSession() {
        // Session scope keeps one entity instance per key for the life of the session.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }
}
