/*
 * Maps GenericData objects to the GENERIC_DATA table for greenDAO. Properties gives each column's
 * position: it is the cursor offset in readEntity and, plus one, the bind index in bindValues.
 * Properties, the bind indices and the cursor offsets must therefore stay in the same order as the
 * CREATE TABLE columns. Every field is nullable and is read back as null when its column is NULL,
 * and the id is filled from SQLite's row id after an insert.
 */
package com.zalralio.h_doctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GENERIC_DATA" of the system database.
 */
public class GenericDataDao extends AbstractDao<GenericData, Long> {

    public static final String TABLENAME = "GENERIC_DATA";

    public static class Properties {
        /**
         * Ordinal 0 ties the id to the _id primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }

    public GenericDataDao(DaoConfig config) {
        super(config);
    }

    public GenericDataDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so an insert that binds no id gets a row id
        // chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"GENERIC_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TYPE\" INTEGER," +
                "\"DATA\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GENERIC_DATA\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GenericData entity) {
        // The statement is reused, and a null field skips its bind. Without this clear, the
        // previous entity's value for that field would be written again.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected GenericData readEntity(Cursor cursor, int offset) {
        // Offsets follow Properties: offset holds the id, offset + 1 the type and offset + 2 the
        // data. offset is where this entity's columns start in the cursor row.
        return new GenericData(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected void readEntity(Cursor cursor, GenericData entity, int offset) {
        // Refreshes an existing instance in place, using the same column order as the constructor
        // form above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(GenericData entity, long rowId) {
        // Writes the new row id back into the entity. For example, an entity inserted with no id
        // that SQLite stores as row 42 then returns 42 from getId().
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(GenericData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
