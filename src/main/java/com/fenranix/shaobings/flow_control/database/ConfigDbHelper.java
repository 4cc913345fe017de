/*
 * Opens flow_control_config.db at version 1 through one shared helper, and creates table T_CONFIG
 * when the file is first created. The table has an autoincrement id, key and value text columns,
 * and an integer state. ConfigDao reaches this database only through getInstance.
 */
package com.fenranix.shaobings.flow_control.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ConfigDbHelper extends SQLiteOpenHelper {
    private static ConfigDbHelper instance;

    private ConfigDbHelper(Context context) {
        this(context, "flow_control_config.db", null);
    }

    private ConfigDbHelper(Context context,
                           String name, SQLiteDatabase.CursorFactory factory) {
        this(context, name, factory, 1);
    }

    private ConfigDbHelper(Context context,
                           String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Synchronized so that concurrent first calls create a single helper; only the first call's
     * context is kept.
     */
    public static synchronized ConfigDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _KEY carries no unique constraint, so the schema allows several rows with the same key.
        db.execSQL("create table if not exists T_CONFIG(_ID integer PRIMARY KEY autoincrement , _KEY varchar,_VALUE varchar,_STATE integer )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
