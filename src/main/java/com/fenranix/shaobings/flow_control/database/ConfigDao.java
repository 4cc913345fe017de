/*
 * Reads and writes key–value rows in table T_CONFIG, reaching the database through the shared
 * ConfigDbHelper. There is one DAO instance, and each method first calls getWritableDatabase and
 * stores the result in the database field, so all callers share that field. A read returns the
 * first row that matches a key. Each write wraps a single insert or update in a transaction. close
 * closes the helper, which is the same object any other ConfigDbHelper user holds.
 */
package com.fenranix.shaobings.flow_control.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenranix.shaobings.flow_control.bean.old.ConfigBean;

public class ConfigDao {
    private static ConfigDao instance;
    /**
     * Overwritten at the start of every query or write; it holds whatever database object the
     * latest call obtained.
     */
    protected SQLiteDatabase database;
    private ConfigDbHelper dbHelper;

    /**
     * The helper is fetched once here and kept for the DAO's lifetime.
     */
    private ConfigDao(Context context) {
        dbHelper = ConfigDbHelper.getInstance(context);
    }

    public static synchronized ConfigDao getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigDao(context);
        }
        return instance;
    }

    /**
     * Returns null both when no row has this key and when any Throwable is raised, because the
     * error is printed and swallowed. The loop returns on its first pass, so at most one row is
     * read.
     */
    public ConfigBean queryByKey(String key) {
        Cursor cursor = null;
        try {
            database = dbHelper.getWritableDatabase();
            String sql = "select * from T_CONFIG where _KEY=? limit 1";
            String[] args = new String[]{key};
            cursor = database.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                ConfigBean config = new ConfigBean();
                // Columns are looked up by name, so the order of columns in "select *" does not
                // matter.
                config.set_ID(cursor.getInt(cursor.getColumnIndex("_ID")));
                config.set_STATE(cursor.getInt(cursor.getColumnIndex("_STATE")));
                config.set_KEY(cursor.getString(cursor.getColumnIndex("_KEY")));
                config.set_VALUE(cursor.getString(cursor.getColumnIndex("_VALUE")));
                return config;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        } finally {
            // This also runs after the early return inside the loop, so the cursor is closed on
            // every path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void close() {
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Changes only _STATE and _VALUE on rows whose _KEY equals the bean's key; _ID and _KEY stay
     * as they were. If no row matches, nothing is written.
     */
    public void updateConfig(ConfigBean config) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("_STATE", config.get_STATE());
            values.put("_VALUE", config.get_VALUE());
            String whereClause = "_KEY=?";
            String[] whereArgs = new String[]{config.get_KEY()};
            database.update("T_CONFIG", values, whereClause, whereArgs);
            database.setTransactionSuccessful();
        } finally {
            // Because this is in finally, the transaction is closed even if update throws; it then
            // ends without being marked successful, so the change is rolled back.
            database.endTransaction();
        }
    }

    /**
     * Returns true when insert gives back a row id above 0; SQLiteDatabase.insert returns -1 on
     * failure. No existing row is checked, and _KEY has no unique constraint, so inserting the
     * same key twice stores two rows.
     */
    public boolean insertConfig(String key, String value, int state) {
        database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("_KEY", key);
        values.put("_VALUE", value);
        values.put("_STATE", state);
        long id = database.insert("T_CONFIG", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        return id > 0;
    }

    /**
     * Same as insertConfig but reads the fields from a bean; the bean's _ID is not written, and
     * the new row id is discarded.
     */
    public void insertConfigBean(ConfigBean bean) {
        database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("_STATE", bean.get_STATE());
        values.put("_VALUE", bean.get_VALUE());
        values.put("_KEY", bean.get_KEY());
        database.insert("T_CONFIG", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Returns true when at least one row changed. For example, a key that was never inserted
     * updates 0 rows and gives false.
     */
    public boolean updateConfigValue(String key, String value, int state) {
        database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("_VALUE", value);
        values.put("_STATE", state);
        String whereClause = "_KEY=?";
        String[] whereArgs = new String[]{key};
        int result = database.update("T_CONFIG", values, whereClause, whereArgs);
        database.setTransactionSuccessful();
        database.endTransaction();
        return result > 0;
    }
}
