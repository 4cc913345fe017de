/*
 * Looks up a resource id by type and name in the context's own package.
 */
package wo.pribetro.wo.lib.tools;

import android.content.Context;

/**
 * 按名称查找资源id（调用处用了三个名字）
 */
public class ResourceUtil {

	public static int getResourceId(Context context, String type, String name) {
		// Resources.getIdentifier gives 0 for an unknown name, and getString(0) then throws
		// Resources.NotFoundException.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getIdentifier(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}

	public static int getResId(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}
}
