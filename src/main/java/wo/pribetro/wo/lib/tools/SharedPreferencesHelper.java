package wo.pribetro.wo.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences操作
 */
public final class SharedPreferencesHelper {
     
    public static int getIntPreference(Context context, SharedPreferencesHelper$Field key, int defValue) {
        SharedPreferences prefs = context.getSharedPreferences("flowbanklib_data", 0);
        return prefs.getInt(key.name(), defValue);
    }
    
    public static String getStringPreference(Context context, SharedPreferencesHelper$Field key, String defValue) {
        SharedPreferences prefs = context.getSharedPreferences("flowbanklib_data", 0);
        return prefs.getString(key.name(), defValue);
    }
    
    public static boolean getBooleanPreference(Context context, SharedPreferencesHelper$Field key, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences("flowbanklib_data", 0);
        return prefs.getBoolean(key.name(), defValue);
    }
    
    public static void putIntPreference(Context context, SharedPreferencesHelper$Field key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("flowbanklib_data", 0).edit();
        editor.putInt(key.name(), value);
        editor.commit();
    }
    
    public static void putStringPreference(Context context, SharedPreferencesHelper$Field key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("flowbanklib_data", 0).edit();
        editor.putString(key.name(), value);
        editor.commit();
    }
    
    public static void putBooleanPreference(Context context, SharedPreferencesHelper$Field key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("flowbanklib_data", 0).edit();
        editor.putBoolean(key.name(), value);
        editor.commit();
    }
}
