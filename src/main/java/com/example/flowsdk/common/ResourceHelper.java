/*
 * Resolves resource ids at run time by type and name within the host package; the three public
 * lookups differ only in the type string.
 */
package com.example.flowsdk.common;

import android.content.Context;

/**
 * 按名字查找资源id（SDK 不直接引用宿主的 R）
 */
public class ResourceHelper {

    public static int getLayoutId(Context context, String name) {
        return getId(context, "layout", name);
    }

    public static int getViewId(Context context, String name) {
        return getId(context, "id", name);
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, "drawable", name);
    }

    private static int getId(Context context, String type, String name) {
        // getIdentifier returns 0 when no resource has that name, so callers get 0 rather than an
        // exception.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
