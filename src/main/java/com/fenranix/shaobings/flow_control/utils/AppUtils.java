/*
 * Static helpers: a device id hashed from the package name plus ANDROID_ID, a pretty-printing Gson
 * serializer, and a network-error toast.
 */
package com.fenranix.shaobings.flow_control.utils;

import wo.pribetro.wo.lib.tools.Md5;
import android.content.Context;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppUtils {

	public static String getDeviceId(Context ct){
		return Md5.digest(ct.getPackageName() + Settings.Secure.getString(ct.getContentResolver(), Settings.Secure.ANDROID_ID));
	}
	
	/**
	 * gson 格式：json
	 */
	public static String toJson2(Object obj){
		// A fresh Gson is built on each call; serializeNulls keeps null fields, and complex map
		// keys are written as JSON.
		Gson gson =  new GsonBuilder().enableComplexMapKeySerialization().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").setPrettyPrinting().create();
		String dest = gson.toJson(obj);
		return dest;
	}
	
	public static void showNetworkError(Context context){
		Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
	}
	
}
