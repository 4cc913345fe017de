/*
 * Reads and writes T_FLUX through one writable connection taken from the shared helper. In
 * practice a row is keyed by day and block: saveOrUpdate looks up the existing row with
 * findByBlockAndDay, then either inserts the incoming bean or adds its counters onto the stored
 * ones, all inside one transaction on the same connection. sumByMonth totals traffic per day for a
 * month, and clearAll empties the table. close shuts both the connection and the helper, but
 * getInstance keeps returning this same instance afterwards, still holding the closed connection.
 */
package com.fenranix.shaobings.flow_control.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenranix.shaobings.flow_control.bean.old.TotalFlowBean;
import com.fenranix.shaobings.flow_control.bean.old.TotalSumBean;

import java.util.ArrayList;

public class TotalFlowDao
{
	private FlowDatabaseHelper helper;
	protected SQLiteDatabase database;

	private static TotalFlowDao instance;

	private TotalFlowDao(Context context)
	{
		helper = FlowDatabaseHelper.getInstance(context);
		// Opening here creates the file and runs onCreate on first use, so every method can rely
		// on the table existing.
		database = helper.getWritableDatabase();
	}

	public static synchronized TotalFlowDao getInstance(Context context)
	{
		if (instance == null)
			instance = new TotalFlowDao(context);
		return instance;
	}

	// 根据时间段和日期获取流量情况
	public TotalFlowBean findByBlockAndDay(int block, long day)
	{
		Cursor cursor = null;
		try
		{
			// Day and block are bound as text parameters; "limit 1" means that if several rows
			// share a day and block, only the first one found is read.
			cursor = database.rawQuery("select * from T_FLUX where _DAY=? and _BLOCK=? limit 1", new String[] { String.valueOf(day), String.valueOf(block) });
			// No match leaves moveToFirst false, so control falls through to return null.
			if (cursor.moveToFirst())
			{
				TotalFlowBean totalFlowBean = new TotalFlowBean();
				totalFlowBean.set_ID(cursor.getLong(cursor.getColumnIndex("_ID")));
				totalFlowBean.set_START_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_START_DOWN_3G_FLUX")));
				totalFlowBean.set_END_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_END_DOWN_3G_FLUX")));
				totalFlowBean.set_DOWN_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_DOWN_3G_FLUX")));
				totalFlowBean.set_START_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_START_UP_3G_FLUX")));
				totalFlowBean.set_END_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_END_UP_3G_FLUX")));
				totalFlowBean.set_UP_3G_FLUX(cursor.getLong(cursor.getColumnIndex("_UP_3G_FLUX")));
				totalFlowBean.set_START_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_START_DOWN_WIFI_FLUX")));
				totalFlowBean.set_END_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_END_DOWN_WIFI_FLUX")));
				totalFlowBean.set_DOWN_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_DOWN_WIFI_FLUX")));
				totalFlowBean.set_START_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_START_UP_WIFI_FLUX")));
				totalFlowBean.set_END_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_END_UP_WIFI_FLUX")));
				totalFlowBean.set_UP_WIFI_FLUX(cursor.getLong(cursor.getColumnIndex("_UP_WIFI_FLUX")));
				totalFlowBean.set_START_TIME(cursor.getLong(cursor.getColumnIndex("_START_TIME")));
				totalFlowBean.set_END_TIME(cursor.getLong(cursor.getColumnIndex("_END_TIME")));
				totalFlowBean.set_DAY(cursor.getLong(cursor.getColumnIndex("_DAY")));
				totalFlowBean.set_MONTH(cursor.getLong(cursor.getColumnIndex("_MONTH")));
				// Block and the two coordinates are read as int, while every other column is read
				// as long.
				totalFlowBean.set_BLOCK(cursor.getInt(cursor.getColumnIndex("_BLOCK")));
				totalFlowBean.set_LNG(cursor.getInt(cursor.getColumnIndex("_LNG")));
				totalFlowBean.set_LAT(cursor.getInt(cursor.getColumnIndex("_LAT")));
				totalFlowBean.set_STATE(cursor.getLong(cursor.getColumnIndex("_STATE")));
				return totalFlowBean;
			}
		}
		catch (Throwable ex)
		{
			// Any failure while reading is printed and then handled exactly like "not found", so
			// callers get null in both cases.
			ex.printStackTrace();
		}
		finally
		{
			// Runs even after the return inside try, so the cursor is closed on every path.
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	// 按天汇总某月的流量
	public ArrayList<TotalSumBean> sumByMonth(String month)
	{
		ArrayList<TotalSumBean> list = new ArrayList<TotalSumBean>();
		// Rows are grouped by _DAY with the newest day first; for example, two rows for day 5 with
		// _UP_3G_FLUX 100 and 50 give one entry (5, 150, ...). A month with no rows yields an
		// empty list.
		Cursor	cursor = database.rawQuery("select _DAY,sum(_UP_3G_FLUX),sum(_DOWN_3G_FLUX),sum(_UP_WIFI_FLUX),sum(_DOWN_WIFI_FLUX) from t_flux where _MONTH=? group by _DAY order by _DAY DESC", new String[] { month });
		while(cursor.moveToNext())
			list.add(new TotalSumBean(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4)));
		cursor.close();
		return list;
	}

	public void close()
	{
		// The connection is closed before the helper.
		if (database != null)
			database.close();
		if (helper != null)
			helper.close();
	}

	public void saveOrUpdate(TotalFlowBean bean)
	{
		try
		{
			// The lookup and the write share this transaction, so both run against the same state
			// of the table.
			database.beginTransaction();
			// 查找这天的流量记录
			TotalFlowBean dbBean = findByBlockAndDay(bean.get_BLOCK(), bean.get_DAY());
			ContentValues cv = new ContentValues();
			if (dbBean == null)
			{
				cv.put("_START_UP_3G_FLUX", bean.get_START_UP_3G_FLUX());
				cv.put("_END_UP_3G_FLUX", bean.get_END_UP_3G_FLUX());
				cv.put("_UP_3G_FLUX", bean.get_UP_3G_FLUX());
				cv.put("_START_DOWN_3G_FLUX", bean.get_START_DOWN_3G_FLUX());
				cv.put("_END_DOWN_3G_FLUX", bean.get_END_DOWN_3G_FLUX());
				cv.put("_DOWN_3G_FLUX", bean.get_DOWN_3G_FLUX());
				cv.put("_START_UP_WIFI_FLUX", bean.get_START_UP_WIFI_FLUX());
				cv.put("_END_UP_WIFI_FLUX", bean.get_END_UP_WIFI_FLUX());
				cv.put("_UP_WIFI_FLUX", bean.get_UP_WIFI_FLUX());
				cv.put("_START_DOWN_WIFI_FLUX", bean.get_START_DOWN_WIFI_FLUX());
				cv.put("_END_DOWN_WIFI_FLUX", bean.get_END_DOWN_WIFI_FLUX());
				cv.put("_DOWN_WIFI_FLUX", bean.get_DOWN_WIFI_FLUX());
				cv.put("_START_TIME", bean.get_START_TIME());
				cv.put("_END_TIME", bean.get_END_TIME());
				cv.put("_DAY", bean.get_DAY());
				cv.put("_MONTH", bean.get_MONTH());
				cv.put("_BLOCK", bean.get_BLOCK());
				cv.put("_LNG", bean.get_LNG());
				cv.put("_LAT", bean.get_LAT());
				cv.put("_STATE", bean.get_STATE());
				database.insert("T_FLUX", null, cv);
			}
			else
			{// 已有记录，累加流量
				// Counter columns are added, not replaced: a stored 300 plus an incoming 120 gives
				// 420. _START_TIME, _DAY, _MONTH, _BLOCK and _STATE keep their stored values.
				cv.put("_START_UP_3G_FLUX", bean.get_START_UP_3G_FLUX() + dbBean.get_START_UP_3G_FLUX());
				cv.put("_END_UP_3G_FLUX", bean.get_END_UP_3G_FLUX() + dbBean.get_END_UP_3G_FLUX());
				cv.put("_UP_3G_FLUX", bean.get_UP_3G_FLUX() + dbBean.get_UP_3G_FLUX());
				cv.put("_START_DOWN_3G_FLUX", bean.get_START_DOWN_3G_FLUX() + dbBean.get_START_DOWN_3G_FLUX());
				cv.put("_END_DOWN_3G_FLUX", bean.get_END_DOWN_3G_FLUX() + dbBean.get_END_DOWN_3G_FLUX());
				cv.put("_DOWN_3G_FLUX", bean.get_DOWN_3G_FLUX() + dbBean.get_DOWN_3G_FLUX());
				cv.put("_START_UP_WIFI_FLUX", bean.get_START_UP_WIFI_FLUX() + dbBean.get_START_UP_WIFI_FLUX());
				cv.put("_END_UP_WIFI_FLUX", bean.get_END_UP_WIFI_FLUX() + dbBean.get_END_UP_WIFI_FLUX());
				cv.put("_UP_WIFI_FLUX", bean.get_UP_WIFI_FLUX() + dbBean.get_UP_WIFI_FLUX());
				cv.put("_START_DOWN_WIFI_FLUX", bean.get_START_DOWN_WIFI_FLUX() + dbBean.get_START_DOWN_WIFI_FLUX());
				cv.put("_END_DOWN_WIFI_FLUX", bean.get_END_DOWN_WIFI_FLUX() + dbBean.get_END_DOWN_WIFI_FLUX());
				cv.put("_DOWN_WIFI_FLUX", bean.get_DOWN_WIFI_FLUX() + dbBean.get_DOWN_WIFI_FLUX());
				// End time and coordinates are overwritten with the incoming values instead of
				// being summed.
				cv.put("_END_TIME", bean.get_END_TIME());
				cv.put("_LNG", bean.get_LNG());
				cv.put("_LAT", bean.get_LAT());
				database.update("T_FLUX", cv, "_ID=?", new String[] { String.valueOf(dbBean.get_ID()) });
			}
			// Reached only if nothing above threw; endTransaction then commits, and otherwise it
			// rolls back everything since beginTransaction.
			database.setTransactionSuccessful();
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			database.endTransaction();
		}
	}

	public void clearAll()
	{
		try
		{
			database.beginTransaction();
			// The "1=1" clause matches every row; the deleted count is discarded. AUTOINCREMENT
			// still continues numbering after the old IDs.
			database.delete("T_FLUX", "1=1", null);
			database.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			database.endTransaction();
		}
	}
}
