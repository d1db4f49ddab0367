/*
 * Maps Doc objects to the DOCS table for greenDAO. Its key is a primitive long and the _id column
 * is NOT NULL, so bindValues always binds it and the read methods never check it for NULL. Only
 * the three text columns may be null, and bindText holds their null check in one place. The column
 * order _id, TITLE, DATE, EXTRA is shared by Properties, the SQL, bind indices 1 to 4 and the
 * cursor offsets.
 */
package com.zalralio.h_doctor.db.userDb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DOCS": the documents the user has opened, one row per document id.
 */
public class DocsDao extends AbstractDao<Doc, Long> {

    public static final String TABLENAME = "DOCS";

    public static class Properties {
        /**
         * The key is declared as a primitive long, matching the NOT NULL _id column.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Extra = new Property(3, String.class, "extra", false, "EXTRA");
    }

    public DocsDao(DaoConfig config) {
        super(config);
    }

    public DocsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCS\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"DATE\" TEXT," +
                "\"EXTRA\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCS\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Doc entity) {
        stmt.clearBindings();
        // The id is bound on every write, so an insert stores the caller's id rather than one
        // SQLite picks. A plain insert of an id already present fails the primary key constraint.
        stmt.bindLong(1, entity.get_id());
        bindText(stmt, 2, entity.getTitle());
        bindText(stmt, 3, entity.getDate());
        bindText(stmt, 4, entity.getExtra());
    }

    /**
     * A null value skips the bind, which after clearBindings leaves that parameter NULL.
     */
    private static void bindText(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // No NULL check is needed because the column is declared NOT NULL.
        return cursor.getLong(offset);
    }

    @Override
    protected Doc readEntity(Cursor cursor, int offset) {
        // Title, date and extra sit at offsets 1 to 3 past the key, each read as null when its
        // column is NULL.
        return new Doc(cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, Doc entity, int offset) {
        entity.set_id(cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtra(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(Doc entity, long rowId) {
        // Because the key was bound, the row id SQLite reports equals the id the caller set.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Doc entity) {
        // Null comes back only for a null entity, since every Doc carries an id.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
