/*
 * Keeps failed request parameters in the fail_http table through BaseDao, at most one row per
 * sdkid found inside the stored JSON. saveFailedRequest wraps the raw string under _JSON_VALUE,
 * inserts it only if no row already contains its sdkid, and then closes the DAO. getLastItem
 * returns all rows, and getTableColumns deletes rows whose value contains the given id.
 */
package com.fenranix.shaobings.flow_control.ui.store;

import android.content.Context;

import com.fenranix.shaobings.flow_control.ui.msg.cache.BaseDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FailHttpDao extends BaseDao {


    public FailHttpDao(Context context) {
        super(context);
    }

    public static void saveFailedRequest(Context context, String rawParam) {
        try {
            FailHttpDao fd = new FailHttpDao(context);
            JSONObject httpReq = new JSONObject();
            // rawParam must be JSON text with an sdkid field, because saveIfAbsent parses it to
            // build the duplicate check.
            httpReq.put("_JSON_VALUE", rawParam);
            fd.saveIfAbsent(httpReq);
            fd.close();
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
    }


    @Override
    protected String getSchemaAsset() {
        return "fail_http";
    }

    @Override
    protected String clear() {
        return "fail_http";
    }

    public JSONArray getLastItem() {
        return super.queryArray("SELECT * FROM fail_http");
    }

    public void getTableColumns(String sdkid) {
        // quotes are doubled so the value cannot close the SQL literal
        super.execute("DELETE FROM fail_http WHERE _JSON_VALUE like '%"
                + String.valueOf(sdkid).replace("'", "''") + "%'");
    }

    public boolean saveIfAbsent(JSONObject cols) {

        boolean result = false;
        try {
            // Example: a stored value with sdkid a1 gives LIKE '%a1%', so any row containing a1
            // anywhere counts, including a longer id such as a12.
            Integer ret = this
                    .queryCount(
                            "SELECT COUNT(_JSON_VALUE) FROM fail_http WHERE _JSON_VALUE like '%"
                                    + new JSONObject(cols
                                    .getString("_JSON_VALUE"))
                                    .getString("sdkid").replace("'", "''") + "%'", null);
            if (ret == null || ret == 0) {
                super.insertRow("fail_http", cols);
                result = true;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

}
