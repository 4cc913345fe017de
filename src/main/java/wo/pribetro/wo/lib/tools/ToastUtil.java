/*
 * Shows short toasts from a resource id or from text; the two overloads differ only in that
 * argument.
 */
package wo.pribetro.wo.lib.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void toast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void toast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
