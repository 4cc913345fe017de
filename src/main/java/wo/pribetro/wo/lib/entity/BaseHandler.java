/*
 * Parses a non-empty API result string with Gson into a BaseResponse; null or empty input yields
 * null.
 */
package wo.pribetro.wo.lib.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class BaseHandler {
	private BaseResponse entity;
    public Object getEntity(String apiResult) {
	    Object obj = null;
		if(!TextUtils.isEmpty(apiResult)){
			entity  = new Gson().fromJson(apiResult, BaseResponse.class);
			obj = entity;
		}
		return obj;
	}
}
