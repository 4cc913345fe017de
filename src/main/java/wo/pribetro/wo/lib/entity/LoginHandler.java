/*
 * Parses a non-empty result string with Gson into a RegisterResponse, also kept in a field; null
 * or empty input yields null.
 */
package wo.pribetro.wo.lib.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class LoginHandler {
	/* 登录返回数据 */
	private RegisterResponse entity;

    public Object getEntity(String apiResult) {
	    Object obj = null;
		if(!TextUtils.isEmpty(apiResult)){
			entity  = new Gson().fromJson(apiResult, RegisterResponse.class);
			obj = entity;
		}
		return obj;
	}
}
