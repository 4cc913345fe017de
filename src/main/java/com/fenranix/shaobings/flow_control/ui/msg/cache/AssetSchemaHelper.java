/*
 * Creates the database tables from a SQL script in the app's assets: on first creation, onCreate
 * reads the asset named by the owning BaseDao and runs each statement in order.
 */
package com.fenranix.shaobings.flow_control.ui.msg.cache;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class AssetSchemaHelper extends SQLiteOpenHelper {

	final BaseDao owner;

	AssetSchemaHelper(BaseDao owner, Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.owner = owner;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			this.executeSchemaScript(db);
		} catch (Exception e) {
			// Wraps the checked IOException, since onCreate cannot declare it.
			throw new RuntimeException(e);
		}
	}

	private void executeSchemaScript(SQLiteDatabase db) throws IOException {
		AssetManager assetManager = owner.context.getResources().getAssets();
		InputStream inputStream = null;
		try {
			inputStream = assetManager.open(owner.getSchemaAsset());
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			String line;
			StringBuffer bufSql = new StringBuffer();
			line = bufferedReader.readLine().trim();
			bufSql.append(line);
			while (line != null) {
				// A statement ends at a line whose last character is ';'. Trimmed lines are
				// joined, so 'CREATE TABLE t(' then 'id INTEGER);' runs as 'CREATE TABLE t(id
				// INTEGER)' once the semicolon is dropped.
				if (line.length() > 0 && line.charAt(line.length() - 1) == ';') {
					String statement = bufSql.deleteCharAt(
							bufSql.length() - 1).toString();
					// A lone ';' line leaves an empty statement, which is skipped.
					if (statement.length() > 0) {
						db.execSQL(statement);
						System.out.println(statement);
					}
					bufSql = new StringBuffer();
				}
				line = bufferedReader.readLine();
				if (line != null) {
					line = line.trim();
					bufSql.append(line.trim());
				}
			}
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
