/*
 * Wraps SQLiteOpenHelper with table scripts supplied through setters, and shares one cached
 * writable connection through synchronized open and close calls. The setters must run before the
 * first openDataBase, because the framework calls onCreate or onUpgrade inside
 * getWritableDatabase.
 */
package com.ZalvoLix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Creates the tables given by setTableCreateText; an upgrade drops (setTableDropText) and recreates. */
public class LDBHelper extends SQLiteOpenHelper {

    private String[] createTables;
    private String[] dropTables;
    private SQLiteDatabase db;

    public LDBHelper(Context context, String name, int version) {
        // SQLiteOpenHelper rejects versions below 1, so 0 or a negative value is raised to 1.
        super(context, name, null, Math.max(version, 1));
    }

    public void setTableCreateText(String[] createTables) {
        this.createTables = createTables;
    }

    public void setTableDropText(String[] dropTables) {
        this.dropTables = dropTables;
    }

    public synchronized SQLiteDatabase openDataBase() {
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    public synchronized void closeDataBase() {
        if (db != null && db.isOpen()) {
            db.close();
        }
        db = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        exec(db, createTables);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop scripts run before the create scripts, so rows in dropped tables are lost on
        // upgrade.
        exec(db, dropTables);
        onCreate(db);
    }

    private static void exec(SQLiteDatabase db, String[] statements) {
        if (statements == null) {
            return;
        }
        for (String sql : statements) {
            // Null or whitespace-only entries are skipped rather than passed to execSQL.
            if (sql != null && sql.trim().length() > 0) {
                db.execSQL(sql);
            }
        }
    }
}
