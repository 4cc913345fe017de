/*
 * Stores and reads per-app traffic counters in the SQLite table T_APP_FLUX, keyed by package name
 * and day. A single AppFluxDao opens one writable database through AppFluxDbHelper, and every
 * query and write method uses that shared connection, so getInstance must run before any of them
 * and close ends their use. saveFlow reads the day's row through queryFlow and then either inserts
 * it or adds the new counts onto it. queryPendingFlows returns rows from before today whose state
 * is still 0, and markPastFlowsSettled moves such past rows to state 1.
 */
package com.fenranix.shaobings.flow_control.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenranix.shaobings.flow_control.bean.old.AppsFlowBean;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class AppFluxDao {
    /**
     * Static, so the helper and connection belong to the class rather than to one instance; close
     * clears the helper and the instance reference.
     */
    private static AppFluxDbHelper dbHelper;
    private static SQLiteDatabase database;
    private static AppFluxDao instance;

    /**
     * Opens the writable connection once, when the instance is created, so later calls never
     * reopen it.
     */
    private AppFluxDao(Context context) {
        dbHelper = AppFluxDbHelper.getInstance(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Synchronized, so two threads calling at once cannot both see null and build two instances;
     * later calls ignore the context argument.
     */
    public static synchronized AppFluxDao getInstance(Context context) {
        if (instance == null) {
            instance = new AppFluxDao(context);
        }
        return instance;
    }

    /**
     * Returns the first row for this package and day as a fully filled bean, or null when no row
     * matches or when any error is thrown while reading.
     */
    public AppsFlowBean queryFlow(String packageName, long day) {
        Cursor cursor = null;
        try {
            String sql = "select * from T_APP_FLUX where _APP_PKG=? and _DAY=? limit 1";

            // The day goes in as its decimal text; for example 1700000000000 becomes
            // "1700000000000".
            String[] selectionArgs = new String[]{packageName, String.valueOf(day)};

            cursor = database.rawQuery(sql, selectionArgs);

            if (cursor.moveToFirst()) {
                AppsFlowBean bean = new AppsFlowBean();
                // Columns are looked up by name, so this mapping does not depend on the table's
                // column order.
                bean.set_ID(cursor.getLong(cursor.getColumnIndex("_ID")));
                bean.set_APP_PKG(cursor.getString(cursor.getColumnIndex("_APP_PKG")));
                bean.set_APP_NAME(cursor.getString(cursor.getColumnIndex("_APP_NAME")));
                bean.set_START_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_START_DOWN_3G_FLUX")));
                bean.set_END_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_END_DOWN_3G_FLUX")));
                bean.set_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_DOWN_3G_FLUX")));
                bean.set_START_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_START_UP_3G_FLUX")));
                bean.set_END_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_END_UP_3G_FLUX")));
                bean.set_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_UP_3G_FLUX")));
                bean.set_START_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_START_DOWN_WIFI_FLUX")));
                bean.set_END_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_END_DOWN_WIFI_FLUX")));
                bean.set_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_DOWN_WIFI_FLUX")));
                bean.set_START_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_START_UP_WIFI_FLUX")));
                bean.set_END_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_END_UP_WIFI_FLUX")));
                bean.set_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_UP_WIFI_FLUX")));
                bean.set_START_TIME(cursor.getLong(cursor.getColumnIndex("_START_TIME")));
                bean.set_END_TIME(cursor.getLong(cursor.getColumnIndex("_END_TIME")));
                bean.set_DAY(cursor.getLong(cursor.getColumnIndex("_DAY")));
                bean.set_WEEK(cursor.getLong(cursor.getColumnIndex("_WEEK")));
                bean.set_MONTH(cursor.getLong(cursor.getColumnIndex("_MONTH")));
                bean.set_STATE(cursor.getLong(cursor.getColumnIndex("_STATE")));
                return bean;
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            // The error is only printed; control falls through to the final return null, so
            // callers cannot tell a failure from a missing row.
            ignored.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public ArrayList<AppsFlowBean> queryMonthlyFlow(String month) {
        ArrayList<AppsFlowBean> result = new ArrayList<>();
        // Sums only the mobile columns per package for the given month and sorts packages by their
        // combined up and down total, largest first; the WiFi columns are not read.
        String sql = "select _APP_PKG,sum(_UP_3G_FLUX),sum(_DOWN_3G_FLUX),sum(_UP_3G_FLUX+_DOWN_3G_FLUX) c from T_APP_FLUX where _MONTH=?  group by _APP_PKG order by c desc";
        String[] selectionArgs = new String[]{month};
        Cursor cursor = database.rawQuery(sql, selectionArgs);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            AppsFlowBean bean = new AppsFlowBean();
            // The sums are placed in existing bean fields: column 1 (summed up) goes to END_UP_3G,
            // column 2 (summed down) to END_DOWN_3G, and column 3 (their total) to UP_3G. For
            // example, two rows for one package with up 10 and down 5, and up 3 and down 2, give
            // 13, 7 and 20.
            bean.set_APP_PKG(cursor.getString(0));
            bean.set_END_UP_3G_FLUX(cursor.getLong(1));
            bean.set_END_DOWN_3G_FLUX(cursor.getLong(2));
            bean.set_UP_3G_FLUX(cursor.getLong(3));
            result.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Closes the connection and the helper and drops the singleton, so the next getInstance builds
     * a new instance and opens the database again.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
        instance = null;
    }

    // Inserts a row for the app and day, or adds the traffic onto the existing row.
    public boolean saveFlow(AppsFlowBean bean) {
        try {
            // The lookup and the insert or update below run in one transaction, so a failure
            // between them is rolled back in endTransaction.
            database.beginTransaction();

            // Because queryFlow returns null on a read error as well as on a missing row, a failed
            // lookup takes the insert branch.
            AppsFlowBean query = queryFlow(bean.get_APP_PKG(), bean.get_DAY());

            ContentValues values = new ContentValues();
            // New row: every column, including name, period fields and state, is copied from the
            // bean as given.
            if (query == null) {
                values.put("_APP_NAME", bean.get_APP_NAME());
                values.put("_APP_PKG", bean.get_APP_PKG());

                values.put("_START_UP_3G_FLUX", bean.get_START_UP_3G_FLUX());
                values.put("_END_UP_3G_FLUX", bean.get_END_UP_3G_FLUX());
                values.put("_UP_3G_FLUX", bean.get_UP_3G_FLUX());

                values.put("_START_DOWN_3G_FLUX", bean.get_START_DOWN_3G_FLUX());
                values.put("_END_DOWN_3G_FLUX", bean.get_END_DOWN_3G_FLUX());
                values.put("_DOWN_3G_FLUX", bean.get_DOWN_3G_FLUX());

                values.put("_START_UP_WIFI_FLUX", bean.get_START_UP_WIFI_FLUX());
                values.put("_END_UP_WIFI_FLUX", bean.get_END_UP_WIFI_FLUX());
                values.put("_UP_WIFI_FLUX", bean.get_UP_WIFI_FLUX());

                values.put("_START_DOWN_WIFI_FLUX", bean.get_START_DOWN_WIFI_FLUX());
                values.put("_END_DOWN_WIFI_FLUX", bean.get_END_DOWN_WIFI_FLUX());
                values.put("_DOWN_WIFI_FLUX", bean.get_DOWN_WIFI_FLUX());

                values.put("_START_TIME", bean.get_START_TIME());
                values.put("_END_TIME", bean.get_END_TIME());

                values.put("_DAY", bean.get_DAY());
                values.put("_WEEK", bean.get_WEEK());
                values.put("_MONTH", bean.get_MONTH());

                values.put("_STATE", bean.get_STATE());
                database.insert("T_APP_FLUX", null, values);
            } else {
                // Existing row: each start, end and flux counter becomes old plus new. For
                // example, a stored _UP_WIFI_FLUX of 100 and a bean value of 40 give 140.
                values.put("_START_UP_3G_FLUX",
                        bean.get_START_UP_3G_FLUX() + query.get_START_UP_3G_FLUX());
                values.put("_END_UP_3G_FLUX",
                        bean.get_END_UP_3G_FLUX() + query.get_END_UP_3G_FLUX());
                values.put("_UP_3G_FLUX",
                        bean.get_UP_3G_FLUX() + query.get_UP_3G_FLUX());

                values.put("_START_DOWN_3G_FLUX",
                        bean.get_START_DOWN_3G_FLUX() + query.get_START_DOWN_3G_FLUX());
                values.put("_END_DOWN_3G_FLUX",
                        bean.get_END_DOWN_3G_FLUX() + query.get_END_DOWN_3G_FLUX());
                values.put("_DOWN_3G_FLUX",
                        bean.get_DOWN_3G_FLUX() + query.get_DOWN_3G_FLUX());

                values.put("_START_UP_WIFI_FLUX",
                        bean.get_START_UP_WIFI_FLUX() + query.get_START_UP_WIFI_FLUX());
                values.put("_END_UP_WIFI_FLUX",
                        bean.get_END_UP_WIFI_FLUX() + query.get_END_UP_WIFI_FLUX());
                values.put("_UP_WIFI_FLUX",
                        bean.get_UP_WIFI_FLUX() + query.get_UP_WIFI_FLUX());

                values.put("_START_DOWN_WIFI_FLUX",
                        bean.get_START_DOWN_WIFI_FLUX() + query.get_START_DOWN_WIFI_FLUX());
                values.put("_END_DOWN_WIFI_FLUX",
                        bean.get_END_DOWN_WIFI_FLUX() + query.get_END_DOWN_WIFI_FLUX());
                values.put("_DOWN_WIFI_FLUX",
                        bean.get_DOWN_WIFI_FLUX() + query.get_DOWN_WIFI_FLUX());

                // The end time is replaced rather than added; start time, name, day, week, month
                // and state keep the stored values.
                values.put("_END_TIME", bean.get_END_TIME());

                String whereClause = "_ID=?";
                String[] whereArgs = new String[]{String.valueOf(query.get_ID())};
                // Updates by the primary key read from the matched row, so only that one row
                // changes.
                database.update("T_APP_FLUX", values, whereClause, whereArgs);
            }
            database.setTransactionSuccessful();
        } catch (Exception exception) {
            exception.printStackTrace();
            // The return in the catch still runs the finally block, and because
            // setTransactionSuccessful was not reached, endTransaction rolls back.
            return false;
        } finally {
            database.endTransaction();
        }

        return true;
    }

    public void clearFlows() {
        try {
            database.beginTransaction();
            // A condition that is always true, so every row in the table is deleted; errors are
            // only printed, and the delete is then rolled back.
            String whereClause = "1=1";
            database.delete("T_APP_FLUX", whereClause, null);
            database.setTransactionSuccessful();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public ArrayList<AppsFlowBean> queryPendingFlows() {
        ArrayList<AppsFlowBean> result = new ArrayList<>();
        // The cutoff is the value DateFormatUtil.startOfDay gives for the current time, so _DAY
        // values are compared against that same measure.
        long constantDay = DateFormatUtil.startOfDay(Calendar.getInstance().getTimeInMillis());
        Cursor cursor = null;
        try {
            // Selects rows still in state 0 whose day is before the cutoff; rows for today are
            // left out however their state is set.
            String sql = "select * from T_APP_FLUX where _STATE=0 and _DAY<? ";

            String[] selectionArgs = new String[]{String.valueOf(constantDay)};

            cursor = database.rawQuery(sql, selectionArgs);
            // An empty result leaves the cursor after the last row, so an empty list is returned.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                AppsFlowBean bean = new AppsFlowBean();
                bean.set_ID(cursor.getLong(cursor.getColumnIndex("_ID")));
                bean.set_APP_PKG(cursor.getString(cursor.getColumnIndex("_APP_PKG")));
                bean.set_APP_NAME(cursor.getString(cursor.getColumnIndex("_APP_NAME")));
                bean.set_START_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_START_DOWN_3G_FLUX")));
                bean.set_END_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_END_DOWN_3G_FLUX")));
                bean.set_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_DOWN_3G_FLUX")));
                bean.set_START_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_START_UP_3G_FLUX")));
                bean.set_END_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_END_UP_3G_FLUX")));
                bean.set_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_UP_3G_FLUX")));
                bean.set_START_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_START_DOWN_WIFI_FLUX")));
                bean.set_END_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_END_DOWN_WIFI_FLUX")));
                bean.set_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_DOWN_WIFI_FLUX")));
                bean.set_START_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_START_UP_WIFI_FLUX")));
                bean.set_END_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_END_UP_WIFI_FLUX")));
                bean.set_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_UP_WIFI_FLUX")));
                bean.set_START_TIME(cursor.getLong(cursor.getColumnIndex("_START_TIME")));
                bean.set_END_TIME(cursor.getLong(cursor.getColumnIndex("_END_TIME")));
                bean.set_DAY(cursor.getLong(cursor.getColumnIndex("_DAY")));
                bean.set_WEEK(cursor.getLong(cursor.getColumnIndex("_WEEK")));
                bean.set_MONTH(cursor.getLong(cursor.getColumnIndex("_MONTH")));
                bean.set_STATE(cursor.getLong(cursor.getColumnIndex("_STATE")));
                result.add(bean);
                cursor.moveToNext();
            }
        } catch (Throwable ignored) {
            // On an error the list already holds every row read before the failure, so the caller
            // may get a partial list instead of an exception.
            ignored.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    // Sets state 1 on every row from before today.
    public void markPastFlowsSettled() {
        try {
            // Computed per call, so if midnight passes after queryPendingFlows ran, this cutoff is
            // later and can settle rows that call did not return.
            long constantDay = DateFormatUtil.startOfDay(Calendar.getInstance().getTimeInMillis());
            database.beginTransaction();
            String whereClause = "_DAY<?";
            ContentValues values = new ContentValues();
            values.put("_STATE", 1);
            String[] whereArgs = {String.valueOf(constantDay)};
            // Matches on day only, so rows that are already in state 1 are written again with 1;
            // once rows are set, queryPendingFlows no longer returns them.
            database.update("T_APP_FLUX", values,
                    whereClause, whereArgs);
            database.setTransactionSuccessful();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
}
