/*
 * Reads an APK archive's package name, icon and label without installing it, using reflection on
 * the framework's PackageParser and AssetManager. The archive is first parsed for its
 * ApplicationInfo. It is then added to a new AssetManager, wrapped in a Resources built from the
 * caller's display metrics and configuration, so that manifest resource IDs can be resolved. The
 * result is an Object array ordered as package name, icon Drawable and label CharSequence.
 * Reflection failures propagate as the declared checked exceptions.
 */
package com.example.flowsdk.dlplugin.util.file;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ApkInfoLoader {

    public static Object[] loadApkInfo(Context context, String archiveFilePath) throws ClassNotFoundException, 
	     IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, 
		 InvocationTargetException{

    Class<?> cls = Class.forName("android.content.pm.PackageParser");  
    Constructor<?> constructor_pkgParser = cls.getConstructor(String.class);  
    Object pkgParser =constructor_pkgParser.newInstance(archiveFilePath);  
    Log.d("ANDROID_LAB" , "pkgParser:"+pkgParser.toString());

	DisplayMetrics metrics = new DisplayMetrics();
	metrics.setToDefaults();

	// This needs the four-argument parsePackage to exist on the running platform, or
	// NoSuchMethodException is thrown. The flags argument 0 asks for no optional data.
	Method method_pathPkg = cls.getDeclaredMethod("parsePackage", new Class[]{File.class, String.class, DisplayMetrics.class, int.class});
    Object pkgInfo = method_pathPkg.invoke(pkgParser, new File(archiveFilePath), archiveFilePath, metrics, 0);
    //还得用反射
    Field f_applicationInfo = pkgInfo.getClass().getDeclaredField("applicationInfo"); //pkg.applicationInfo
    ApplicationInfo info = (ApplicationInfo)f_applicationInfo.get(pkgInfo);
	Log.d("ANDROID_LAB" , "pkg:"+info.packageName+" uid="+info.uid);

    Class<?> asset = Class.forName("android.content.res.AssetManager");
 
    Object assetManager = asset.getConstructor().newInstance();
    //addAssetPath
    Method addAssetPath = asset.getDeclaredMethod("addAssetPath", String.class ); 
    addAssetPath.invoke(assetManager, archiveFilePath);
    Constructor<Resources> resCon = Resources.class.getConstructor(assetManager.getClass(),
               context.getResources().getDisplayMetrics().getClass(),
               context.getResources().getConfiguration().getClass());
    Resources mResources = resCon.newInstance(assetManager,
               context.getResources().getDisplayMetrics(),
               context.getResources().getConfiguration());
	CharSequence label = null;
	if (info.labelRes != 0) {
		label = mResources.getText(info.labelRes);
	}
	// The label falls back from the resource text to the non-localized label, then to the package
	// name.
	if (label == null) {
		label = (info.nonLocalizedLabel != null) ? info.nonLocalizedLabel : info.packageName;
	}

	Drawable icon = null;
	// An icon ID of 0 means the manifest set none, so the array's icon slot stays null.
	if (info.icon != 0) {
		icon = mResources.getDrawable(info.icon);
	}
	return new Object[] {info.packageName, icon, label};
   }
}
