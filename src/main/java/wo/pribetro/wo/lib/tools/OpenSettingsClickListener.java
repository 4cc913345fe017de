package wo.pribetro.wo.lib.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Simple OnClickListener that opens the system settings screen from the given Activity
 * when the user clicks it.
 * 
 */
class OpenSettingsClickListener implements DialogInterface.OnClickListener {
	
	private final Context context;
	
	OpenSettingsClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (Build.VERSION.SDK_INT > 10) {
			((Activity) context).startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
		} else {
			((Activity) context).startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
		}
	}
}
