/*
 * Derives a repeatable UUID from the device's ANDROID_ID.
 */
package wo.pribetro.wo.lib.tools;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备广告标识
 */
public class DeviceIdHelper {

	private final Context context;

	public DeviceIdHelper(Context context) {
		this.context = context;
	}

	public UUID getIdfa() {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// String.valueOf turns a null id into the text null, and the name-based UUID is the same
		// each time for the same id.
		return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes());
	}
}
