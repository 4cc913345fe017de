/*
 * Creates and opens one SQLite file, flow_control_total.db, holding a single table, T_FLUX, of
 * traffic counters split by direction and by mobile versus Wi-Fi, plus start and end times, day,
 * month, block, coordinates and state. The constructor chain fixes the file name and schema
 * version 1, and getInstance hands out one shared helper.
 */
package com.fenranix.shaobings.flow_control.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FlowDatabaseHelper extends SQLiteOpenHelper
{
	private static FlowDatabaseHelper instance;

	private FlowDatabaseHelper(Context context)
	{
		this(context, "flow_control_total.db", null);
	}

	private FlowDatabaseHelper(Context context, String name,SQLiteDatabase.CursorFactory factory)
	{
		// Version 1 is compared with the file's stored version; raising it makes SQLiteOpenHelper
		// call onUpgrade, which leaves the schema as it is.
		this(context, name, factory, 1);
	}

	private FlowDatabaseHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, name, factory, version);
	}

	/**
	 * Synchronized, so concurrent first calls build only one helper; the context passed by the
	 * first caller is the one kept.
	 */
	public synchronized static FlowDatabaseHelper getInstance(Context context)
	{
		if (instance == null)
			instance = new FlowDatabaseHelper(context);
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		String sql = "_START_UP_3G_FLUX integer," +
					"_END_UP_3G_FLUX integer," +
					"_UP_3G_FLUX integer," +
					"_START_DOWN_3G_FLUX integer," +
					"_END_DOWN_3G_FLUX integer," +
					"_DOWN_3G_FLUX integer," +
					"_START_UP_WIFI_FLUX integer," +
					"_END_UP_WIFI_FLUX integer," +
					"_UP_WIFI_FLUX integer," +
					"_START_DOWN_WIFI_FLUX integer," +
					"_END_DOWN_WIFI_FLUX integer," +
					"_DOWN_WIFI_FLUX integer," +
					"_START_TIME integer," +
					"_END_TIME integer," +
					"_DAY integer," +
					"_MONTH integer," +
					"_BLOCK integer," +
					"_LNG integer," +
					"_LAT integer," +
					"_STATE integer";
		// onCreate runs only when the file is first created, and "if not exists" makes a repeat
		// harmless; AUTOINCREMENT keeps each _ID increasing and never reuses one.
		db.execSQL("create table if not exists T_FLUX(_ID integer PRIMARY KEY autoincrement , " + sql + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
