/*
 * Exercises the two greenDAO databases through their masters: the user database (DaoMaster,
 * LYHUserDB.db) and the system database (AppDaoMaster, LYHSystemDB.db). Rows written through one
 * session are read back through a fresh session of the same master. Each database is also first
 * created one schema version below its SCHEMA_VERSION and then reopened with its DevOpenHelper, to
 * see what that helper's upgrade does: the user database keeps its rows, while the system database
 * comes back with empty tables.
 */
package com.zalralio.h_doctor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalralio.h_doctor.db.userDb.DaoMaster;
import com.zalralio.h_doctor.db.userDb.DaoSession;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void docSavedInOneSessionIsReadInAnother() {
        // DevOpenHelper creates the tables when the file is new.
        DaoMaster master = new DaoMaster(new DaoMaster.DevOpenHelper(context, "LYHUserDB.db", null).getWritableDatabase());
        master.newSession().getDocsDao().insertOrReplace(new Doc(42L, "title", "2026-12-14", "extra"));

        // A new session has its own identity scope, so the read below goes to the table and not to
        // the first session's cached object.
        DaoSession other = master.newSession();
        Doc read = other.getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(42L)).unique();
        assertNotNull(read);
        assertEquals("title", read.getTitle());
        assertEquals("extra", read.getExtra());
        // unique() gives null when no row matches, here id 43.
        assertNull(other.getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(43L)).unique());
    }

    @Test
    public void genericDataIsFoundByTypeThroughAnotherSession() {
        AppDaoMaster master = new AppDaoMaster(new AppDaoMaster.DevOpenHelper(context, "LYHSystemDB.db", null).getWritableDatabase());
        // A null id lets the database assign the key on insert.
        GenericData saved = new GenericData(null, 17, "[{\"name\":\"a\"}]");
        master.newSession().getGenericDataDao().insert(saved);

        GenericData read = master.newSession().getGenericDataDao().queryBuilder()
                .where(GenericDataDao.Properties.Type.eq(17)).unique();
        // These are different objects because the second session built its own from the row.
        assertNotSame(saved, read);
        assertEquals("[{\"name\":\"a\"}]", read.getData());
    }

    /** The user database keeps its rows when the schema version goes up. */
    @Test
    public void userDbUpgradeKeepsTheReadDocs() {
        // A plain helper at one version below SCHEMA_VERSION creates the tables and leaves
        // onUpgrade empty, which gives a file at the older version.
        SQLiteDatabase old = new SQLiteOpenHelper(context, "LYHUserDB.db", null, DaoMaster.SCHEMA_VERSION - 1) {
            @Override public void onCreate(SQLiteDatabase db) {
                DaoMaster.createAllTables(db, false);
            }
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        new DaoMaster(old).newSession().getDocsDao().insert(new Doc(7L));
        // Closing releases the file, so DevOpenHelper reopens it, sees the lower version and runs
        // its upgrade.
        old.close();

        SQLiteDatabase upgraded = new DaoMaster.DevOpenHelper(context, "LYHUserDB.db", null).getWritableDatabase();
        // The upgrade leaves the file at SCHEMA_VERSION.
        assertEquals(DaoMaster.SCHEMA_VERSION, upgraded.getVersion());
        // The row written before the upgrade is still there.
        assertEquals(1, new DaoMaster(upgraded).newSession().getDocsDao().count());
    }

    /** The system database is rebuilt empty when the schema version goes up. */
    @Test
    public void systemDbUpgradeRecreatesTheTables() {
        SQLiteDatabase old = new SQLiteOpenHelper(context, "LYHSystemDB.db", null, AppDaoMaster.SCHEMA_VERSION - 1) {
            @Override public void onCreate(SQLiteDatabase db) {
                AppDaoMaster.createAllTables(db, false);
            }
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        new AppDaoMaster(old).newSession().getSchoolDao().insert(new School(null, "Medical College"));
        old.close();

        SQLiteDatabase upgraded = new AppDaoMaster.DevOpenHelper(context, "LYHSystemDB.db", null).getWritableDatabase();
        assertEquals(AppDaoMaster.SCHEMA_VERSION, upgraded.getVersion());
        // The School row written before the upgrade is gone.
        assertEquals(0, new AppDaoMaster(upgraded).newSession().getSchoolDao().count());
    }
}
