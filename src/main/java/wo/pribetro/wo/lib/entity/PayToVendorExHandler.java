/*
 * Parses a JSON string into a PayToVendorExResponse with Gson, keeps it in a field and returns
 * null for empty input.
 */
package wo.pribetro.wo.lib.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class PayToVendorExHandler {
	private PayToVendorExResponse entity;

	public Object getEntity(String str) {
		if (!TextUtils.isEmpty(str)) {
			Gson gson = new Gson();
			entity = gson.fromJson(str, PayToVendorExResponse.class);
			return entity;
		}
		return null;
	}

}
