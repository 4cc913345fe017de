package wo.pribetro.wo.lib.tools;

import android.content.Context;

/**
 * 按名称查找资源id
 */
public class ResourceUtil {

	public static int getIdentifier(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
