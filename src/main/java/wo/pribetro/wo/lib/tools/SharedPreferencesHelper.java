/*
 * Reads and writes int, string and boolean values in one private preferences file, using a Field
 * constant's name as the key. Getters return the stored value or the given default. Putters open
 * an editor, set one value and commit it.
 */
package wo.pribetro.wo.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences操作
 */
public final class SharedPreferencesHelper {
     
    public static int getIntPreference(Context context, Field key, int defValue) {
        // Mode 0 is Context.MODE_PRIVATE. Every method opens the same file name, and all of them
        // must match for reads to see writes.
        SharedPreferences prefs = context.getSharedPreferences("flowbanklib_data", 0);
        // Reading a key that was stored with a different type throws ClassCastException.
        return prefs.getInt(key.name(), defValue);
    }
    
    public static String getStringPreference(Context context, Field key, String defValue) {
        SharedPreferences prefs = context.getSharedPreferences("flowbanklib_data", 0);
        return prefs.getString(key.name(), defValue);
    }
    
    public static boolean getBooleanPreference(Context context, Field key, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences("flowbanklib_data", 0);
        return prefs.getBoolean(key.name(), defValue);
    }
    
    public static void putIntPreference(Context context, Field key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("flowbanklib_data", 0).edit();
        editor.putInt(key.name(), value);
        // commit writes synchronously on the calling thread. Its success result is ignored.
        editor.commit();
    }
    
    public static void putStringPreference(Context context, Field key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("flowbanklib_data", 0).edit();
        editor.putString(key.name(), value);
        editor.commit();
    }
    
    public static void putBooleanPreference(Context context, Field key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("flowbanklib_data", 0).edit();
        editor.putBoolean(key.name(), value);
        editor.commit();
    }

	/**
	 * Keys come from name(), not ordinal(), so reordering constants is harmless. Renaming one
	 * orphans any value saved under the old name.
	 */
	public enum Field {
	    KEY_APPKEY,
	    KEY_APPVER,
	    KEY_APPNAME,
	    KEY_APPLOGO,
	    KEY_GET_APPNAME,
	    KEY_CP_NAME,
	    KEY_CP_LEVEL,
	    KEY_VENDOR_ID,
	    KEY_FREE_BALANCE,
	    KEY_TRACK_NO,
	    KEY_USERID,
		KEY_NICKNAME,
		KEY_HEADER,
		KEY_TOKEN,
		KEY_LASTLOGIN_TIME,
		KEY_BALANCE,
		KEY_BIND_PHONE,
		IS_SET_PAYPASS,
		IS_SET_QUICKPASS,
		IS_SET_CIRCLE,
		KEY_USER_LOGO,
		KEY_OPERATORS,
		KEY_CITY,
		KEY_USER_LEVEL,
		KEY_PACKAGES,
		KEY_PACKPRICE,
		KEY_USEDPACK,
		KEY_FE,
		KEY_TR,
		KEY_TP,
		KEY_IS_REMENBER_PWD,
		KEY_ACCOUNT_LIST,
		KEY_CODE_LIST,
		KEY_HEADER_LIST
	}
}
