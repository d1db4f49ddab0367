/*
 * Maps School objects to the two-column SCHOOL table for greenDAO. AppDaoMaster calls createTable
 * and dropTable, bindValues writes an entity into a prepared statement, and readKey and the
 * readEntity methods turn a cursor row back into an object. The column order, id then name, is
 * shared by Properties, the SQL, bind indices 1 and 2 and cursor offsets 0 and 1.
 */
package com.zalralio.h_doctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SCHOOL" of the system database.
 */
public class SchoolDao extends AbstractDao<School, Long> {

    public static final String TABLENAME = "SCHOOL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public SchoolDao(DaoConfig config) {
        super(config);
    }

    public SchoolDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IF NOT EXISTS is added only when asked for, so a plain create fails on a file that
        // already has the table.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, School entity) {
        // Clears the name bound for the previous entity, so a School with a null name writes NULL
        // rather than that earlier value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected School readEntity(Cursor cursor, int offset) {
        // The name sits at offset + 1, after the id, matching Properties.Name.
        return new School(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected void readEntity(Cursor cursor, School entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(School entity, long rowId) {
        // The id assigned by SQLite is stored back on the object, so later updates and deletes by
        // key find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(School entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
