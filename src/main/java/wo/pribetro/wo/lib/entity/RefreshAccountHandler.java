/*
 * Parses a non-empty JSON string with Gson into a RefreshAccountResponse, also kept in a field;
 * null or empty input yields null.
 */
package wo.pribetro.wo.lib.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class RefreshAccountHandler {
	private RefreshAccountResponse entity;

	public Object getEntity(String apiResult) {
		Object obj = null;
		if(!TextUtils.isEmpty(apiResult)){
			entity = new Gson().fromJson(apiResult, RefreshAccountResponse.class);
			obj = entity;
		}
		return obj;
	}
}
