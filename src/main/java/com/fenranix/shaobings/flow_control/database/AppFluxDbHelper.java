/*
 * Opens the SQLite file flow_control_app.db at schema version 1 through one shared helper object,
 * and creates table T_APP_FLUX when the file is first created. Each row holds an app name and
 * package, start and end counters, and upload and download totals split between 3G and Wi-Fi, plus
 * day, week, month, time and state integers.
 */
package com.fenranix.shaobings.flow_control.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppFluxDbHelper extends SQLiteOpenHelper {

    /**
     * Set once by getInstance and never cleared, so every caller receives the same helper.
     */
    private static AppFluxDbHelper instance;

    /**
     * The constructors chain downward: this one fixes the file name and the default cursor factory
     * (null), and the next fixes version 1, so every instance opens the same file at the same
     * version.
     */
    private AppFluxDbHelper(Context context) {
        this(context, "flow_control_app.db", null);
    }

    private AppFluxDbHelper(Context context,
                            String name,
                            SQLiteDatabase.CursorFactory factory) {
        this(context, name, factory, 1);
    }

    private AppFluxDbHelper(Context context,
                            String name,
                            SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, name, factory, version);
    }


    /**
     * Synchronized so that two threads making the first call cannot build two helpers; only the
     * first call's context is used, and later contexts are ignored.
     */
    public static synchronized AppFluxDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppFluxDbHelper(context);
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The "if not exists" clause makes this statement do nothing if the table is already
        // present; _ID values are assigned by autoincrement.
        db.execSQL("create table if not exists T_APP_FLUX(_ID integer PRIMARY KEY autoincrement , _APP_NAME varchar(64),_APP_PKG varchar(64),_DAY integer,_DOWN_3G_FLUX integer,_DOWN_WIFI_FLUX integer,_END_DOWN_3G_FLUX integer,_END_DOWN_WIFI_FLUX integer,_END_TIME integer,_END_UP_3G_FLUX integer,_END_UP_WIFI_FLUX integer,_MONTH integer,_START_DOWN_3G_FLUX integer,_START_DOWN_WIFI_FLUX integer,_START_TIME integer,_START_UP_3G_FLUX integer,_START_UP_WIFI_FLUX integer,_UP_3G_FLUX integer,_UP_WIFI_FLUX integer,_WEEK integer,_STATE integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
