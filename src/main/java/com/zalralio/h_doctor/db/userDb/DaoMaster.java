/*
 * Sets up the greenDAO database layer for a single documents table. The static helpers create or
 * drop that table, and the open helpers create it at schema version 1001 when the database file is
 * first made. A DaoMaster instance registers the table's DAO, so that newSession can hand out
 * sessions sharing the master's database and DAO config map. Usual order: open a database through
 * a helper, wrap it in a DaoMaster, then call newSession.
 */
package com.zalralio.h_doctor.db.userDb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalralio.h_doctor.util.LogUtils;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1001): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1001;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        DocsDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        DocsDao.dropTable(db, ifExists);
    }

    /**
     * Passes SCHEMA_VERSION to SQLiteOpenHelper, so the platform calls onCreate for a new file and
     * onUpgrade when the stored version differs; onUpgrade is left for subclasses to supply.
     */
    public static abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
        public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            LogUtils.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes true so table creation is asked to tolerate a table that already exists.
            createAllTables(db, true);
        }
    }

    /** Only logs the version change on upgrade; the tables are left as they are. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registering DocsDao puts its config into daoConfigMap, which each new DaoSession clones.
        registerDaoClass(DocsDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session caches loaded entities in an identity scope shared across that
        // session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
