/*
 * Base for SQLite DAOs that return results as org.json values. The constructor builds an
 * AssetSchemaHelper from the subclass's clear() and getVersion() values and opens one writable
 * database used by every later call. Reads map cursor rows to JSONObjects, and writes keep only
 * the JSON keys that match the table's columns, which are looked up once per table name. Each
 * operation prints and swallows its own errors, so callers get an empty result, null or no effect
 * instead of an exception.
 */
package com.fenranix.shaobings.flow_control.ui.msg.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据库操作基类
 * 
 */
public abstract class BaseDao {
	/**
	 * Static, so it is shared by all DAO instances and keyed only by table name.
	 */
	private static HashMap<String, HashSet<String>> columnCache = new HashMap<String, HashSet<String>>();

	protected Context context;
	protected SQLiteOpenHelper helper;
	protected SQLiteDatabase database;

	public BaseDao(Context context) {
		this.context = context;
		// Both overridable methods run inside this constructor, before subclass fields are set.
		this.helper = new AssetSchemaHelper(this, context, this.clear(), null, this.getVersion());
		this.database = this.helper.getWritableDatabase();
	}

	/**
	 * 获取表的全部字段
	 * 
	 * @param table
	 * @return
	 */
	private HashSet<String> getTableColumns(String table) {
		HashSet<String> columns;
		if (columnCache.containsKey(table))
			columns = columnCache.get(table);
		else {
			columns = new HashSet<String>();
			Cursor cursor = null;
			try {
				cursor = database.rawQuery("SELECT * FROM " + table + " limit 0", null);
				String[] names = cursor.getColumnNames();
				for (String name : names) {
					columns.add(name);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			} finally {
				if (null != cursor)
					cursor.close();
			}
			// Cached even if the query threw, which leaves an empty set for that table.
			columnCache.put(table, columns);
		}
		return columns;
	}

	/**
	 * schema version,可自定义
	 * 
	 * @return
	 */
	protected int getVersion() {
		return 1;
	}

	/**
	 * schema file,可自定义
	 * 
	 * @return
	 */
	protected abstract String getSchemaAsset();

	/**
	 * 数据库名称
	 * 
	 * @return
	 */
	protected abstract String clear();

	public void close() {
		if (this.helper != null) {
			this.helper.close();
		}
	}

	private JSONObject cursorToJson(Cursor cursor) throws JSONException {
		JSONObject row = new JSONObject();
		String[] names = cursor.getColumnNames();
		for (String n : names) {
			// Values are read as strings; a NULL column yields null, which JSONObject.put treats
			// as removing the key.
			row.put(n, cursor.getString(cursor.getColumnIndex(n)));
		}
		return row;
	}

	/**
	 * 返回jsonarray
	 * 
	 * @param sql
	 * @param args
	 * @return
	 */
	protected JSONArray queryArray(String sql, String... args) {
		// Empty when there are no rows or the query fails.
		JSONArray array = new JSONArray();
		Cursor cursor = null;
		try {
			cursor = this.database.rawQuery(sql, args);

			// loop through all rows
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					JSONObject object = this.cursorToJson(cursor);
					array.put(object);
					cursor.moveToNext();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (null != cursor)
				cursor.close();
		}
		return array;
	}

	protected JSONObject queryObject(String sql, String... args) {
		// Null when no row comes back or the query fails; only the first row is read.
		JSONObject row = null;
		Cursor cursor = null;

		try {
			cursor = this.database.rawQuery(sql, args);

			if (cursor.moveToFirst()) {
				row = this.cursorToJson(cursor);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (null != cursor)
				cursor.close();
		}
		return row;
	}

	protected void insertRow(String table, JSONObject row) {
		JSONArray rows = new JSONArray();
		rows.put(row);
		this.insertRows(table, rows);
	}

	/**
	 * 插入行
	 * 
	 * @param table
	 * @param rows
	 */
	@SuppressWarnings("rawtypes")
	protected void insertRows(String table, JSONArray rows) {
		HashSet<String> columns = this.getTableColumns(table);
		try {
			this.database.beginTransaction();

			// insert rows
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				ContentValues cvs = new ContentValues();
				Iterator it = row.keys();
				while (it.hasNext()) {
					String key = (String) it.next();
					// Unknown keys are dropped: {"_ID":5,"x":1} on a table without x inserts only
					// _ID, as the string "5".
					if (columns.contains(key)) {
						cvs.put(key, row.getString(key));
					}
				}
				// insert returns -1 for a failed row instead of throwing, so the rest of the batch
				// goes on.
				this.database.insert(table, null, cvs);
			}
			this.database.setTransactionSuccessful();

		} catch (Throwable e) {
			e.printStackTrace();
		}

		// Also reached after an exception; without setTransactionSuccessful the whole batch is
		// rolled back.
		this.database.endTransaction();
	}

	/**
	 * 执行sql
	 * 
	 * @param sql
	 */
	protected void execute(String sql) {
		try {
			this.database.execSQL(sql);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public Integer queryCount(String sql, String... args) {
		Cursor cursor = null;
		Integer result = null;
		try {
			cursor = this.database.rawQuery(sql, args);
			if (cursor.moveToFirst()) {
				// Reads the first column of the first row; null when there are no rows or the
				// query fails.
				result = cursor.getInt(0);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (null != cursor)
				cursor.close();
		}
		return result;
	}

	protected void executeInTransaction(String sql, String... name) {
		try {
			this.database.beginTransaction();
			this.database.execSQL(sql, name);
			this.database.setTransactionSuccessful();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		this.database.endTransaction();
	}
}
