/*
 * Static Android helpers: dp/sp and pixel conversion, bitmap and file handling, time and date
 * text, app folders under external storage, network and device queries, string parsing, and
 * request signing. For signing, getM reads the caller's "sign" entry and passes it to buildParams,
 * which stamps the current time, hashes it through genSign and returns a fresh map. getM then adds
 * device and app identity strings that it caches in static fields on first use. genSigntureString
 * is a separate path that hashes a whole parameter map after dropping its empty entries. The
 * static date formats are shared between the time-text methods, and one separator string links the
 * array join and split helpers.
 */
package wo.pribetro.wo.lib.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pribetro.payment.lib.R;
import wo.pribetro.wo.lib.entity.BaseResponse;


/**
 * Every member is static, so the class has no instances to set up. The only shared state is the
 * static date formats and the four cached identity strings, which stay alive for the whole
 * process.
 */
public class IUtil {
  public static final String EXTRA_RIGHTBTN_HIDE = "rightbtn_hide";
  public static final int CODE_REGISTERED = 9;

  public static final int MOBILE_LENGTH = 11;

  public static final int RECHARGE_CODE_LEN = 17;

  public static final int MIN_PSW_LEN = 6;
  public static final int LOGIN_TYPE_MOBILE = 0;
  public static final int LOGIN_TYPE_SINAWEIBO = 1;
  public static final int LOGIN_TYPE_RANDOM_CODE = 2;
  public static final int LOGIN_TYPE_NET_NUMBER = 3;

  public static final String EXTRA_USER_HEADER = "user_header";
  public static final String EXTRA_USER_NAME = "user_name";
  public static final String EXTRA_IS_BIND_PHONE = "is_bind_phone";
  public static final String EXTRA_RESET_PSW =  "reset_psw";
  public static final String EXTRA_IS_LOGIN_PASSWORD =  "is_login_pw";
  public static final String EXTRA_IS_NEW_SET = "is_new_set";

  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_MOBILE = "mobile";
  public static final String EXTRA_COLOR = "color";
  public static final String EXTRA_URL = "url";
  public static final String EXTRA_CATEGORY = "category";
  public static final String CODE_SEPERATOR = "#_#";

  public static final String EXTRA_REQ_CODE = "req_code";

  /**
   * ArrayToString and IntArrayToString put this between elements. StringToArray and
   * StringToIntArray pass it to String.split as a regular expression. It holds no regex
   * metacharacters, so it splits on exactly this text.
   */
  private static String arraySeparator = "--,,--";
  /**
   * Shared by getDateFromMillisecond and getDateFromMillisecond2. The yy pattern keeps only the
   * last two digits of the year, and all three formats use the default locale and time zone.
   */
  private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
  private static SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
  private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
  /**
   * getCurrentDuration uses this directly for durations under an hour. It formats the duration as
   * if it were an instant, in the default time zone.
   */
  private static SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss");

  /**
   * getM fills these lazily. Each is computed only while it is still empty and is then reused for
   * every later call in the process.
   */
  private static String sdkVersion;
  private static String deviceId;
  private static String deviceInfo;
  private static String appInfo;

  /**
   * Gives the fixed text that genSigntureString writes before the sorted key/value pairs, ahead of
   * any parameter data.
   */
  private static String getAesKey() {
    return "AES_KEY_PLACEHOLDER";
  }

  // true maps to 0, false to 1
  public static int booleanToint(boolean value) {
    return value ? 0 : 1;
  }

  /**
   * This is the inverse of booleanToint: 0 gives true and every other value gives false. So
   * intToboolean(booleanToint(b)) always returns b.
   */
  public static boolean intToboolean(int value) {
    return value == 0;
  }

  public static int dip2px(Context context, float dpValue) {
    // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input. For
    // example, 3dp at density 1.5 is 4.5 + 0.5 = 5.0, which gives 5.
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  public static int px2dip(Context context, float pxValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // For example, 5px at density 1.5 is 3.33 + 0.5 = 3.83, which truncates to 3dp.
    return (int) (pxValue / scale + 0.5f);
  }

  public static int sp2px(Context context, float spValue) {

    // scaledDensity is the display density multiplied by the user's font-size setting, so the
    // result changes when that setting changes.
    final float scale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int) (spValue * scale + 0.5f);
  }

  public static int px2Sp(Context context, float pxValue) {
    final float scale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int) (pxValue / scale + 0.5f);
  }

  public static Drawable bitmapToDrawable(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    } else {
      Drawable drawable = new BitmapDrawable(bitmap);
      return drawable;
    }
  }

  /**
   * Only a BitmapDrawable works here; any other Drawable subclass makes the cast throw
   * ClassCastException. A null drawable returns null.
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable == null) {
      return null;
    } else {
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      return bitmap;
    }
  }

  /**
   * PNG is lossless, so the quality argument of 100 has no effect on the bytes. When needRecycle
   * is true the caller's bitmap can't be used after this call. The compressed bytes are already in
   * the stream before the recycle.
   */
  public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
    if (needRecycle) {
      bmp.recycle();
    }
    byte[] result = output.toByteArray();
    try {
      output.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Turns milliseconds into hours:minutes:seconds, dropping leftover milliseconds. Despite their
   * names, strDay holds the seconds, strHour the minutes and strMinute the hours. Each part is
   * padded to two digits.
   */
  public static String formatCallTime(long ms) {

    int seconds = (int) (ms / 1000);
    int restTime = seconds % 3600;
    long hour = 0;
    long minute = 0;
    long second = 0;

    // Hours are split off only above 3600 seconds. For example, 3725000 ms gives 3725 s, so hour =
    // 1 and restTime = 125. Then minute = 2 and second = 5, giving "01:02:05".
    if (seconds > 3600) {
      hour = seconds / 3600;
      if (restTime != 0) {
        if (restTime > 60) {
          minute = restTime / 60;
          if (restTime % 60 != 0) {
            second = restTime % 60;
          }
        } else {
          second = restTime;
        }
      }

    } else {
      minute = seconds / 60;
      if (seconds % 60 != 0) {
        second = seconds % 60;
      }
    }

    String strDay = second < 10 ? "0" + second : second + "";
    String strHour = minute < 10 ? "0" + minute : minute + "";
    String strMinute = hour < 10 ? "0" + hour : hour + "";
    return strMinute + ":" + strHour + ":" + strDay;
  }

  public static String getSDKVer() {
    return "1.0.0";
  }
  
  /**
   * Returns null if params has no "sign" entry, because the NullPointerException is caught before
   * m is assigned. If a later step throws, for example the device id lookup, the map comes back
   * with only ExpiresTime and tcp.
   */
  public static Map getM(Context context, Map params) {
    Map m = null;
    try {
      // The string form of the caller's "sign" value becomes the second part of the text that
      // genSign hashes.
      String tcp = params.get("sign").toString();
      m = buildParams(tcp);
      String terver = getSDKVer();
      // Once set, the cached value is returned from then on, even if getSDKVer would now give
      // something else.
      if (TextUtils.isEmpty(IUtil.sdkVersion)) {
    	  IUtil.sdkVersion = terver;
      }
      if (TextUtils.isEmpty(deviceId)) {
        deviceId = getImeiInfo(context);
      }
      if (TextUtils.isEmpty(deviceInfo)) {
        // The result looks like "BRAND_IS_<model>__ANDROID_IS_<release>". The helpers never return
        // empty, so this is built only once per process.
        deviceInfo = getBrandInfo() + "__" + getAndroidInfo();
      }
      if (TextUtils.isEmpty(appInfo)) {
        appInfo = getVersionNameInfo(context) + "__" + getVersionCodeInfo(context);
      }
      m.put("terver", IUtil.sdkVersion);
      m.put("device_id", deviceId);
      m.put("device_info", deviceInfo);
      m.put("app_info", appInfo);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return m;
  }

  /**
   * A missing id is written as the text "null", so the result is never empty and getM's cache
   * holds after the first successful call. TelephonyManager.getDeviceId needs the phone-state
   * permission and throws SecurityException without it.
   */
  private static String getImeiInfo(Context context) {
    TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String imei = mTelephonyMgr.getDeviceId();
    return "IMEI_IS_" + (TextUtils.isEmpty(imei) ? "null" : imei);
  }

  /**
   * Unlike getImeiInfo, this returns the raw value with no prefix, and the value may be null.
   */
  private static String getRawDeviceId(Context context) {
    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
  }

  public static String getDeviceId(Context context) {
    return getRawDeviceId(context);
  }

  private static String getBrandInfo() {
    // This reads Build.MODEL, the device model name, and gives it the BRAND_IS_ prefix.
    String brand = Build.MODEL;
    return "BRAND_IS_" + (TextUtils.isEmpty(brand) ? "null" : brand);
  }

  /**
   * If the package lookup fails, the error is printed and the versionName part becomes "null".
   */
  private static String getVersionNameInfo(Context mContext) {
    String versionName = null;
    try {
      PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "VNAME_IS_" + (TextUtils.isEmpty(versionName) ? "null" : versionName);
  }

  /**
   * If the package lookup fails, the version code stays 0.
   */
  private static String getVersionCodeInfo(Context mContext) {
    int versionCode = 0;
    try {
      PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
      versionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "VCODE_IS_" + versionCode;
  }

  private static String getAndroidInfo() {
    String rel = Build.VERSION.RELEASE;
    return "ANDROID_IS_" + (TextUtils.isEmpty(rel) ? "null" : rel);
  }

  private static String getSignSuffix() {
    return "SIGN_SECRET_PLACEHOLDER";
  }

  private static String currentTimestamp() {
    // The hh pattern is the 12-hour clock from 01 to 12 with no AM/PM marker. So 01:05 and 13:05
    // give the same 14-digit text.
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss", Locale.getDefault());
    return new String(format.format(new Date()));
  }

  public static String genMD5String(String paramString) {
    return Md5.digest(paramString);
  }

  // Non-empty parameters are sorted and concatenated as key+value between the key prefix and the secret suffix,
  // empty ones are removed from the map.
  public static String genSigntureString(Map map) {
    StringBuilder builder = new StringBuilder();
    Set keys = map.keySet();
    List signKeys = new LinkedList();
    List emptyKeys = new LinkedList();
    // Empty keys are collected first and removed after the loop. Removing them from the map while
    // walking its keySet would throw ConcurrentModificationException.
    for (String key : (Set<String>) keys) {
      Object value = map.get(key);
      // A value counts as empty only if it is null or its toString() is "". A value made only of
      // spaces is still signed.
      if (value != null && !"".equals(value.toString())) {
        signKeys.add(key);
        continue;
      }
      emptyKeys.add(key);
    }
    for (String key : (List<String>) emptyKeys) {
      map.remove(key);
    }
    // Sorting with MyComparator fixes the order in which pairs are appended, so the map's own
    // iteration order does not change the digest.
    Collections.sort(signKeys, new MyComparator());
    builder.append(getAesKey());
    for (String key : (List<String>) signKeys) {
      // Each key is followed directly by its value with no separator. For example, {a=1, b=2} adds
      // "a1b2" after the prefix.
      builder.append(key).append(map.get(key));
    }
    return Md5.digest(builder.append(getSignSuffix()).toString());
  }

  /**
   * Hashes the timestamp, then time, then the salt, joined together. If time is null, Java string
   * concatenation writes the four letters "null" in its place.
   */
  private static String genSign(String ts, String time) {
    if (TextUtils.isEmpty(time)) {
      return genMD5String(ts + time + getSignSalt());
    } else {
      return genMD5String(ts + time + getSignSalt());
    }
  }

  private static String getSignSalt() {
    return "www.vendor.example";
  }

  /**
   * The timestamp stored under ExpiresTime is the same one hashed into tcp, so the two fields
   * always describe the same moment.
   */
  private static Map buildParams(String sign) {
    Map m = new HashMap();
    String ts = currentTimestamp();
    m.put("ExpiresTime", ts);
    String tcp = genSign(ts, sign);
    m.put("tcp", tcp);
    return m;
  }

  /**
   * First draws an opaque rounded rectangle as a mask. Then it draws the source with SRC_IN, which
   * keeps source pixels only where the mask was painted. The corners outside the radius (pixels,
   * used for both x and y) end up transparent.
   */
  public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    int color = 0xff424242;
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    RectF rectF = new RectF(rect);
    int roundPx = pixels;
    paint.setAntiAlias(true);
    // Clears the new bitmap to fully transparent, so everything the rounded rectangle doesn't
    // cover stays at alpha 0.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(color);
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rect, paint);
    return output;
  }

  /**
   * Returns null when the file is missing. BitmapFactory.decodeFile also returns null when the
   * file can't be decoded.
   */
  public static Bitmap readBitmapFromPath(String imgPath) {
    File file = new File(imgPath);
    if (!file.exists()) {
      return null;
    } else {
      Bitmap b = BitmapFactory.decodeFile(imgPath);

      return b;
    }
  }

  /**
   * strPathName and strFileName are joined with no separator, so the directory needs its trailing
   * slash, for example "/x/photos/" + "a.png". PNG ignores quality. Null or empty arguments, or
   * any exception, give false.
   */
  public static boolean writeBitmapToPath(Bitmap bitMap, String strPathName, String strFileName, int quality) {
    boolean isSuccess = true;
    try {
      if ((bitMap != null) && (strPathName != null) && (!strPathName.equals("")) && (strFileName != null) && (!strFileName.equals(""))) {
        File file = new File(strPathName);
        if (!file.exists()) {
          file.mkdirs();
        }
        file = new File(strPathName + strFileName);
        if (!file.exists()) {
          file.createNewFile();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.PNG, quality, bos);
        byte[] b = bos.toByteArray();
        FileOutputStream out = new FileOutputStream(file);
        out.write(b);
        out.close();
      } else
        isSuccess = false;
    } catch (Exception e) {
      isSuccess = false;
    }

    return isSuccess;
  }

  /**
   * Adds a MediaStore row whose DATA column is the path and asks the media scanner to scan the new
   * row. It returns the row id parsed from the last segment of the inserted Uri.
   */
  public static int addVideoToDB(String strVideoPath, Context context) {
    ContentValues content = new ContentValues();
    content.put(MediaStore.Video.Media.DATA, strVideoPath);
    Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    return (int) ContentUris.parseId(uri);
  }

  /**
   * Looks up the video's MediaStore _id by its file path and registers the file if it isn't found.
   * It then asks for a MINI_KIND thumbnail. The result is null if there is no usable id or if
   * decoding runs out of memory.
   */
  public static Bitmap getVideoThumbnail(String videoPath, Context context) {
    Bitmap bitmap = null;
    Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data=?",
        new String[] { videoPath }, null);
    cursor.moveToFirst();
    int videoId;
    if (cursor != null && cursor.getCount() != 0) {
      cursor.moveToFirst();
      videoId = cursor.getInt(cursor.getColumnIndex("_id"));
    } else {
      // not yet known to the media store, register it first
      videoId = addVideoToDB(videoPath, context);
    }
    if (cursor != null) {
      cursor.close();
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inDither = false;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    // ContentUris.parseId returns -1 when the Uri has no id segment, so -1 means there is no
    // thumbnail to fetch.
    if (videoId != -1) {
      try {
        bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId,
            MediaStore.Video.Thumbnails.MINI_KIND, options);
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
    }
    return bitmap;
  }

  /**
   * Copies in 1 KB chunks. FileOutputStream truncates an existing destination, so it gets
   * replaced. A missing source or any I/O error returns false.
   */
  public static boolean copyFile(String strsrc, String strdesc) {
    boolean bret = false;
    try {
      File fsrc = new File(strsrc);
      File fdesc = new File(strdesc);
      InputStream inStream = new FileInputStream(fsrc);
      OutputStream outStream = new FileOutputStream(fdesc);
      byte[] buffer = new byte[1024];
      int length;
      while ((length = inStream.read(buffer)) > 0) {
        outStream.write(buffer, 0, length);
      }
      inStream.close();
      outStream.close();
      bret = true;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bret;
  }

  /**
   * matches() needs the whole string to fit the pattern, not just a part of it. The literal text
   * "null" counts as empty and gives false. The pattern is compiled again on every call.
   */
  public static boolean checkStr(String sNumber, String reg) {
    if (isNullOrEmpty(sNumber) || isNullOrEmpty(reg)) {
      return false;
    }

    Pattern pattern = Pattern.compile(reg);
    Matcher matcher = pattern.matcher(sNumber);
    boolean flag = matcher.matches();
    return flag;
  }

  public static boolean hasStorage() {
    return hasStorage(true);
  }

  public static String getExternalStorageDirectory() {
    return Environment.getExternalStorageDirectory().getPath();
  }

  /**
   * Returns the path even if mkdirs fails. getAppCacheDirectory and getAppLogDirectory instead
   * check again and return null.
   */
  public static String getAppDirectory() {
    String path = Environment.getExternalStorageDirectory().getPath() + "/MyCall";
    if (!isDirExist(path)) {
      File f = new File(path);
      f.mkdirs();
    }
    return path;
  }

  public static String getAppCacheDirectory() {
    String path = Environment.getExternalStorageDirectory().getPath() + "/MyCall/cache";
    if (!isDirExist(path)) {
      File f = new File(path);
      f.mkdirs();
    }
    if (isDirExist(path)) {
      return path;
    } else {
      return null;
    }
  }


  /**
   * Unlike getAppDirectory, this path ends in a slash, so a file name can be appended directly, as
   * writeBitmapToPath expects.
   */
  public static String getAppVideoDirectory() {
    String path = Environment.getExternalStorageDirectory().getPath() + "/MyCall/video/";
    if (!isDirExist(path)) {
      File f = new File(path);
      f.mkdirs();
    }
    return path;
  }

  public static String getAppPhotoDirectory() {
    String path = Environment.getExternalStorageDirectory().getPath() + "/MyCall/photos/";
    if (!isDirExist(path)) {
      File f = new File(path);
      f.mkdirs();
    }
    return path;
  }

  public static String getAppLogDirectory() {
    String path = Environment.getExternalStorageDirectory().getPath() + "/MyCall/log/";
    if (!isDirExist(path)) {
      File f = new File(path);
      f.mkdirs();
    }
    if (isDirExist(path)) {
      return path;
    } else {
      return null;
    }
  }

  public static String getAppFavoriteDirectory() {
    String path = Environment.getExternalStorageDirectory().getPath() + "/MyCall/favorite/";
    if (!isDirExist(path)) {
      File f = new File(path);
      f.mkdirs();
    }
    return path;
  }

  public static String getSystemDCIMDirectory() {
    String path = "";
    return path;
  }

  /**
   * mTime is a whole number of seconds written in decimal. Text that isn't a number throws
   * NumberFormatException. For example, "3725" gives "01:02:05", while "125" has no hours and
   * gives "02:05".
   */
  public static String getTime(String mTime) {
    if (isNullOrEmpty(mTime)) {
      return "";
    } else {
      int value = Integer.parseInt(mTime);
      int hour = value / 3600;
      int minute = value % 3600 / 60;
      int second = value % 3600 % 60;
      String time;
      if (hour == 0) {
        time = String.format("%02d:%02d", minute, second);
      } else {
        time = String.format("%02d:%02d:%02d", hour, minute, second);
      }
      return time;
    }
  }

  public static String getYearMonthAndDay(long currentMill) {
    return new SimpleDateFormat("yy-MM-dd").format(new Date(currentMill));
  }

  public static String getAllYear(long currentMill) {
    return new SimpleDateFormat("yyyy").format(new Date(currentMill));
  }

  public static String getYear(long currentMill) {
    return new SimpleDateFormat("yy").format(new Date(currentMill));
  }

  public static String getMonth(long currentMill) {
    return new SimpleDateFormat("MM").format(new Date(currentMill));
  }

  /**
   * Date.getMonth counts from 0, so adding 1 gives 1 to 12.
   */
  public static int getMonthInteger(long currentMill) {
    return new Date(currentMill).getMonth() + 1;
  }

  public static String getDay(long currentMill) {
    return new SimpleDateFormat("dd").format(new Date(currentMill));
  }

  public static String getHourAndMinTime(long currentMill) {
    return new SimpleDateFormat("HH:mm").format(new Date(currentMill));
  }

  public static String getMonthAndDayTime(long currentMill) {
    return new SimpleDateFormat("MM-dd").format(new Date(currentMill));
  }

  /**
   * The duration is formatted as if it were an instant after the epoch. Negative input returns
   * null. The hour-length branch clones timeFormat so that setting a time zone doesn't change the
   * shared instance used elsewhere. For example, 125000 ms takes the short branch and gives
   * "02:05" in whole-hour time zones.
   */
  public static String getCurrentDuration(long duration) {
    if (duration >= 0) {
      if (duration > 3600000L) {
        SimpleDateFormat format = (SimpleDateFormat) timeFormat.clone();
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(duration));
      }
      if (duration < 3600000L) {
        return minuteSecondFormat.format(new Date(duration));
      }
    }
    return null;
  }

  /**
   * Compares four-digit year strings, both taken in the default time zone.
   */
  public static boolean isCurrentYear(long createTime) {
    String currentTime = getAllYear(System.currentTimeMillis());
    String time = getAllYear(createTime);
    if (currentTime.equalsIgnoreCase(time)) {
      return true;
    }
    return false;
  }

  /**
   * Builds today's midnight, keeping the current milliseconds because that field isn't cleared. It
   * accepts times from 0 to one day before it, both ends included, which covers yesterday.
   */
  public static boolean isYesterday(long createMillis) {
    Calendar c = new GregorianCalendar();
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);

    long diff = c.getTimeInMillis() - createMillis;
    return diff >= 0 && diff <= DateUtils.DAY_IN_MILLIS;
  }

  public static boolean isToday(long curMillis) {
    return DateUtils.isToday(curMillis);
  }

  /**
   * The argument is an elapsed interval, not a timestamp. The result is true for 0 to 3600000 ms,
   * both ends included. isCurrentMinutes works the same way with 60000 ms.
   */
  public static boolean isCurrentHour(long createMillis) {
    return createMillis >= 0 && createMillis <= 3600 * 1000;
  }

  public static boolean isCurrentMinutes(long createMillis) {
    return createMillis >= 0 && createMillis <= 60 * 1000;
  }

  /**
   * Although the parameter is named createMillis, the value is split as a number of seconds. Hours
   * are added unpadded and only when non-zero. For example, 125 gives "02:05", 3725 gives
   * "1:02:05" and 3600 gives "1:00:00".
   */
  public static String getMinuteAndSeconds(int createMillis) {
    String time = "";
    if (createMillis <= 0) {
      time = "00:00";
    } else {
      int second = 0;
      int mi = createMillis;
      int minute = 0;
      int hour = 0;
      int restTime = mi % 3600;
      if (mi >= 3600) {
        hour = mi / 3600;
        if (restTime != 0) {
          if (restTime >= 60) {
            minute = restTime / 60;
            if (restTime % 60 != 0) {
              second = restTime % 60;
            }
          } else {
            second = restTime;
          }
        }

      } else {
        minute = mi / 60;
        if (mi % 60 != 0) {
          second = mi % 60;
        }
      }

      if (hour > 0) {
        time = time + hour + ":";
      }
      if (minute >= 0 && minute < 10) {
        time = time + "0" + minute + ":";
      } else {
        time = time + minute + ":";
      }
      if (second >= 0 && second < 10) {
        time = time + "0" + second;
      } else {
        time = time + second;
      }
    }
    return time;
  }

  public static String getDateFromMillisecond(long createTime) {
    String time = "";

    try {
      // Formats today and parses the text back to get the timestamp of local midnight. Times after
      // midnight show only the time; times at or before it show the full date and time.
      Date curDate = new Date();
      String str = dateFormat.format(curDate);
      Date mCurDate = dateFormat.parse(str);
      long ms = mCurDate.getTime();

      if (ms < createTime) {
        time = timeFormat.format(new Date(createTime));
      } else {
        time = dateTimeFormat.format(new Date(createTime));
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return time;
  }

  public static String getDateFromMillisecond2(long createTime) {
    String time = "";

    try {
      // Works like getDateFromMillisecond, but times at or before midnight show only the date,
      // without the clock time.
      Date curDate = new Date();
      String str = dateFormat.format(curDate);
      Date mCurDate = dateFormat.parse(str);
      long ms = mCurDate.getTime();

      if (ms < createTime) {
        time = timeFormat.format(new Date(createTime));
      } else {
        time = dateFormat.format(new Date(createTime));
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return time;
  }

  public static String getHumanReadCommentCreateTime(long createTime) {
    return new SimpleDateFormat("yy-MM-dd HH:mm").format(new Date(createTime));
  }

  public static String getMacAddress(Context context) {
    String macAddress;
    WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = wifi.getConnectionInfo();
    macAddress = info.getMacAddress();
    return macAddress;
  }

  /**
   * Does nothing when external storage isn't mounted read-write. It ignores the result of delete.
   */
  public static void deleteFile(String filePath) {

    if (sdCardExist()) {
      File file = new File(filePath);
      if (file != null && file.exists()) {
        file.delete();
      }
    }

  }

  /**
   * The first delete succeeds for a plain file or an empty folder. Otherwise children are removed
   * recursively, then the folder itself. The result is false only when storage isn't mounted. A
   * missing path counts as done. true means the pass ran, not that every delete succeeded.
   */
  public static boolean deleteFolder(String path) {
    boolean flag = false;
    if (sdCardExist()) {
      File file = new File(path);
      if (file == null || !file.exists()) {
        return true;
      }
      if (file.delete()) {
        return true;
      }

      File[] dirs = file.listFiles();
      int count = dirs == null ? 0 : dirs.length;
      for (int i = 0; i < count; i++) {
        if (dirs[i].isDirectory()) {
          deleteFolder(dirs[i].getAbsolutePath());
        } else {
          dirs[i].delete();
        }
      }
      file.delete();
      flag = true;
    }
    return flag;
  }

  /**
   * Works like the String overload, and its recursion goes through that overload for subfolders.
   */
  public static boolean deleteFolder(File dir) {
    boolean bret = false;
    if (sdCardExist()) {
      if (dir == null || !dir.exists()) {
        return true;
      }
      if (dir.delete()) {
        return true;
      }

      File[] dirs = dir.listFiles();
      int count = dirs == null ? 0 : dirs.length;
      for (int i = 0; i < count; i++) {
        if (dirs[i].isDirectory()) {
          deleteFolder(dirs[i].getAbsolutePath());
        } else {
          dirs[i].delete();
        }
      }
      dir.delete();

      bret = true;
    }
    return bret;
  }

  /**
   * Returns the current epoch milliseconds as decimal text, so two calls in the same millisecond
   * give the same value.
   */
  public static String getSN() {
    long millis = System.currentTimeMillis();
    String sn = millis + "";
    return sn;
  }

  /**
   * With Wi-Fi enabled, the address comes from the Wi-Fi connection. Otherwise every interface is
   * scanned, and each non-loopback address overwrites the last, so the final one found wins. If
   * IpUtils.ipToLong throws UnknownHostException, the result is 0.
   */
  public static long getIpAddress(Context context) {
    String ipAddress = "";
    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    boolean isOpenWifi = wm.isWifiEnabled();
    if (isOpenWifi) {
      ipAddress = intToIp(wm.getConnectionInfo().getIpAddress());
    } else {
      try {
        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
          NetworkInterface intf = en.nextElement();
          for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
            InetAddress inetAddress = enumIpAddr.nextElement();
            if (!inetAddress.isLoopbackAddress()) {
              ipAddress = inetAddress.getHostAddress().toString();
            }
          }
        }
      } catch (SocketException ex) {
      }
    }
    long ret = 0;
    try {
      ret = IpUtils.ipToLong(ipAddress);
    } catch (UnknownHostException e) {
      e.printStackTrace();
    }
    return ret;
  }

  public static String intToIp(int i) {
    return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
  }

  public static int getWindowsWidth(Context context) {
    return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
  }

  /**
   * A null path, a missing path or a path to a regular file all give false.
   */
  public static boolean isDirExist(String path) {
    if (path != null) {
      File dir = new File(path);
      if (dir.exists() && dir.isDirectory()) {
        return true;
      }
    }
    return false;
  }

  public static boolean isFileExist(String path) {
    if (path == null) {
      return false;
    } else {
      File file = new File(path);
      return isFileExist(file);
    }
  }

  /**
   * file must not be null. A path that exists but is a directory gives false.
   */
  public static boolean isFileExist(File file) {
    if (file.exists() && file.isFile()) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isNotBlank(String cs) {
    return !isBlank(cs);
  }

  /**
   * null, empty and whitespace-only text count as blank. Character.isWhitespace decides what
   * whitespace is.
   */
  public static boolean isBlank(CharSequence cs) {
    int strLen;
    if (cs == null || (strLen = cs.length()) == 0) {
      return true;
    }
    for (int i = 0; i < strLen; i++) {
      if ((Character.isWhitespace(cs.charAt(i)) == false)) {
        return false;
      }
    }
    return true;
  }


  /**
   * Needs an active network that reports isConnected(). checkNetWork only checks that an active
   * network exists.
   */
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (mConnectivityManager != null) {
      NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
      if (mNetworkInfo != null) {
        return mNetworkInfo.isConnected();
      }
    }
    return false;
  }


  /**
   * Only MEDIA_MOUNTED counts, so read-only external storage gives false.
   */
  public static boolean sdCardExist() {

    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  public static boolean checkNetWork(Context context) {
    boolean flag = false;
    ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    cwjManager.getActiveNetworkInfo();
    if (cwjManager.getActiveNetworkInfo() != null)
      flag = true;
    return flag;
  }

  /**
   * Uses the 12-hour hh field with no AM/PM marker, so a morning title and an afternoon title can
   * be the same.
   */
  public static String getVideoFileTitleByTime(long millis) {
    return new SimpleDateFormat("yyyyMMddhhmmss").format(new Date(millis));
  }

  /**
   * Besides null and "", the four-letter text "null" also counts as empty.
   */
  public static boolean isNullOrEmpty(String string) {
    return (string == null || string.equals("") || string.equals("null")) ? true : false;
  }

  /**
   * mDefaultResolution is the smallest unit shown, for example DateUtils.MINUTE_IN_MILLIS. The
   * text uses the abbreviated relative style, and both times are compared with the current clock.
   */
  public static String getFriendlyReadTimeFromMillisecond(long createTime, long mDefaultResolution) {
    CharSequence relative = DateUtils.getRelativeTimeSpanString(createTime, System.currentTimeMillis(), mDefaultResolution,
        DateUtils.FORMAT_ABBREV_RELATIVE);
    return relative.toString();
  }

  public static String getLogFileNameByDay() {
    // The fixed locale makes the file name independent of the device's language setting, giving
    // text of the form yyyy-MM-dd.log.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    return sdf.format(Calendar.getInstance().getTime()) + ".log";
  }

  public static String getPhotoFileNameByTime() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINESE);
    return sdf.format(Calendar.getInstance().getTime()) + ".jpg";
  }

  /**
   * Checks the same video folder that getAppVideoDirectory uses, creating it if needed. It gives
   * false when the folder can't be created or isn't writable.
   */
  private static boolean canWriteVideoDir() {
    String dirPath = getAppDirectory() + "/video";
    File dir = new File(dirPath);
    if (!dir.isDirectory() && !dir.mkdirs()) {
      return false;
    }
    return dir.canWrite();
  }

  /**
   * A read-write mount passes, or when write access is required it must also pass
   * canWriteVideoDir. A read-only mount passes only when write access isn't required. Every other
   * state fails.
   */
  public static boolean hasStorage(boolean requireWriteAccess) {
    String state = Environment.getExternalStorageState();

    boolean bret = true;

    if (Environment.MEDIA_MOUNTED.equals(state)) {
      if (requireWriteAccess) {
        bret = canWriteVideoDir();
      } else {
        bret = true;
      }
    } else if (!requireWriteAccess && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
      bret = true;
    } else {
      bret = false;
    }
    return bret;
  }

  /**
   * Inflates every item once through getView with no view to reuse and measures it with an
   * unspecified size. It then sets the list's height to the items' total plus one divider between
   * each pair.
   */
  public static void setListViewHeightBasedOnChildren(ListView listView) {

    ListAdapter mAdapter = listView.getAdapter();
    if (mAdapter != null) {

      int TotalHeight = 0;

      int count = mAdapter.getCount();
      for (int i = 0; i < count; i++) {
        View listViewItem = mAdapter.getView(i, null, listView);
        listViewItem.measure(0, 0);
        TotalHeight += listViewItem.getMeasuredHeight();
      }

      ViewGroup.LayoutParams LayoutParameters = listView.getLayoutParams();
      LayoutParameters.height = TotalHeight + (listView.getDividerHeight()) * (mAdapter.getCount() - 1);
      listView.setLayoutParams(LayoutParameters);
    }
  }

  /**
   * fileSize is a whole number of bytes in decimal, and the divisions truncate. For example,
   * 1572864 gives "1M" and 2048 gives "2K", while values up to 1024 stay as "<n>B". Text that
   * isn't a number throws NumberFormatException.
   */
  public static String getFileSize(String fileSize) {
    if (!isNullOrEmpty(fileSize)) {
      int msg = Integer.parseInt(fileSize);
      int length;
      if (msg >= 1024 * 1024) {
        length = msg / 1024 / 1024;
        return length + "M";
      } else if (msg < 1024 * 1024 && msg > 1024) {
        return (msg / 1024) + "K";
      }
    }
    return fileSize + "B";
  }

  /**
   * Keeps the text after the last slash, so "a/b/c.mp4" gives "c.mp4". Input with no slash comes
   * back unchanged.
   */
  public static String getFileIdFromUrl(String url) {
    if (!TextUtils.isEmpty(url) && url.contains("/")) {
      String[] parts = url.split("/", -1);
      if (parts != null && parts.length > 0) {
        url = parts[parts.length - 1];
      }
    }
    return url;
  }

  /**
   * Finds "downcount", skips it plus the next two characters, and reads up to the next double
   * quote. For example, downcount="12" gives 12. Integer.valueOf only checks the digits, and text
   * that isn't a number becomes "0".
   */
  public static String getVideoDisLikeNumInString(String downCount) {
    if (isNullOrEmpty(downCount)) {
      return "";
    } else {
      String key = "downcount";
      int stat = downCount.indexOf(key);
      downCount = downCount.substring(stat + key.length() + 2);
      String num = downCount.substring(0, downCount.indexOf("\""));
      try {
        Integer.valueOf(num);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        num = "0";
      }
      return num;
    }
  }

  /**
   * Uses the same extraction as getVideoDisLikeNumInString but searches for ",count". For example,
   * ,count="7" gives 7.
   */
  public static String getVideoPlayNumInString(String viewCount) {
    if (isNullOrEmpty(viewCount)) {
      return "";
    } else {
      String key = ",count";
      int stat = viewCount.indexOf(key);
      viewCount = viewCount.substring(stat + key.length() + 2);
      String num = viewCount.substring(0, viewCount.indexOf("\""));
      try {
        Integer.valueOf(num);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        num = "0";
      }
      return num;
    }
  }

  /**
   * Takes the text between the first "[" and the first "]". For example, "views[42]" gives "42".
   * Both brackets must be present with "[" first, or substring throws.
   */
  public static String getNumInString(String viewCount) {
    if (isNullOrEmpty(viewCount)) {
      return "";
    } else {
      String key1 = "[";
      String key2 = "]";
      String num = viewCount.substring(viewCount.indexOf(key1) + 1, viewCount.indexOf(key2));
      try {
        Integer.valueOf(num);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        num = "0";
      }
      return num;
    }
  }

  /**
   * Uses the same skip-two-characters extraction, with "playcount" as the search key.
   */
  public static String getPlayNumInString(String viewCount) {
    if (isNullOrEmpty(viewCount)) {
      return "";
    } else {
      String key = "playcount";
      int stat = viewCount.indexOf(key);
      viewCount = viewCount.substring(stat + key.length() + 2);
      String num = viewCount.substring(0, viewCount.indexOf("\""));
      try {
        Integer.valueOf(num);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        num = "0";
      }
      return num;
    }
  }

  /**
   * Uses the same extraction again, with "upcount" as the search key.
   */
  public static String getVideoLikeNumInString(String upCount) {
    if (isNullOrEmpty(upCount)) {
      return "";
    } else {
      String key = "upcount";
      int stat = upCount.indexOf(key);
      upCount = upCount.substring(stat + key.length() + 2);
      String num = upCount.substring(0, upCount.indexOf("\""));
      try {
        Integer.valueOf(num);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        num = "0";
      }
      return num;
    }
  }

  /**
   * Truncates to whole seconds, then splits into hours, minutes and seconds. Hours don't wrap at
   * 24. For example, 3725000 gives "01:02:05".
   */
  public static String formatLongTime(long duration) {
    duration = duration / 1000;
    int millis = (int) duration;
    int s = millis % 60;
    int min = (millis / 60);
    int h = min / 60;
    min %= 60;
    return String.format("%02d:%02d:%02d", h, min, s);
  }

  /**
   * Uses the same arithmetic as formatLongTime but takes an int, so the input is limited to about
   * 24.8 days of milliseconds.
   */
  public static String formatTime(int millis) {
    millis = millis / 1000;
    int s = millis % 60;
    int min = (millis / 60);
    int h = min / 60;
    min %= 60;
    return String.format("%02d:%02d:%02d", h, min, s);
  }

  public static String formatStringByHtmlSetColor(String color, String msg) {
    String string = "<font color=\"" + color + "\">" + msg + "</font>";
    return string;
  }

  /**
   * Puts "10" before the last path segment. For example, "/a/b/pic.jpg" gives "/a/b/10pic.jpg".
   * With no slash, the prefix is empty and the result is "10pic.jpg".
   */
  public static String calculatePicPath(String sourcePaht) {
    StringBuffer result = new StringBuffer();
    int stat = sourcePaht.lastIndexOf("/");
    String source = sourcePaht.substring(0, stat + 1);
    result.append(source);
    String value = sourcePaht.substring(stat + 1);
    result.append(10 + "");
    result.append(value);
    return result.toString();
  }

  /**
   * True for any connected network of type TYPE_MOBILE, whatever its generation.
   */
  public static boolean is3GConnect(Context context) {
    boolean flag = false;
    ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    cwjManager.getActiveNetworkInfo();
    NetworkInfo info = cwjManager.getActiveNetworkInfo();
    if (info != null && info.isConnected()) {
      if (info.getType() == ConnectivityManager.TYPE_MOBILE)
        flag = true;
    }
    return flag;
  }

  /**
   * On Honeycomb and later, the icon is taken from the theme's alertDialogIcon attribute. Earlier
   * releases use the setIcon branch instead.
   */
  @SuppressLint("NewApi")
@SuppressWarnings("deprecation")
  public static android.app.AlertDialog.Builder createAlertDialog(Context mContext) {
    android.app.AlertDialog.Builder mBuilder = new android.app.AlertDialog.Builder(mContext);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      mBuilder.setIconAttribute(android.R.attr.alertDialogIcon);
    } else {
      mBuilder.setIcon(android.R.attr.dialogIcon);
    }
    return mBuilder;
  }

  /**
   * Looks only at the active network's type, not at whether it reports being connected.
   */
  public static boolean isWifiConnect(Context context) {
    boolean flag = false;
    ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    cwjManager.getActiveNetworkInfo();
    NetworkInfo info = cwjManager.getActiveNetworkInfo();
    if (info != null) {
      if (info.getType() == ConnectivityManager.TYPE_WIFI)
        flag = true;
    }
    return flag;
  }

  /**
   * Builds the list of every installed package name and checks for an exact match.
   */
  public static boolean isAvilible(Context context, String packageName) {
    List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
    List<String> packageNames = new ArrayList<String>();
    if (installedPackages != null) {
      for (int i = 0; i < installedPackages.size(); i++) {
        packageNames.add(installedPackages.get(i).packageName);
      }
    }
    return packageNames.contains(packageName);
  }

  /**
   * Three strings are looked up by resource name through ResourceUtil, while the message uses R
   * directly. finishSelf and context go to both the negative-button listener and the cancel
   * listener.
   */
  public static void setNetWork(final Context context, final boolean finishSelf) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle(ResourceUtil.getResourceId(context, "string", "dialog_title_network_disabled"))
        .setMessage(R.string.dialog_message_network_settings);
    dialog.setPositiveButton(ResourceUtil.getResourceId(context, "string", "setting_shezhi"), new OpenSettingsClickListener(context));
    dialog.setNegativeButton(ResourceUtil.getResourceId(context, "string", "base_cancel"), new FinishOnClickListener(finishSelf, context));
    dialog.setOnCancelListener(new FinishOnCancelListener(finishSelf, context));
    dialog.show();
  }

  /**
   * Each of these predicates compares a response code with one fixed value. The BaseResponse
   * overload of isSuccess treats a null response as failure.
   */
  public static boolean isPayPwdErr(int code) {
    return code == 911;
  }

  public static boolean isVoiceAuth(int code) {
    return code == 909;
  }

  public static boolean isSuccess(int code) {
    return code == 0;
  }

  public static boolean isSuccess(BaseResponse response) {
    return response != null && response.getCode() == 0;
  }

  public static boolean isTokenExperied(int code) {
    return code == 202;
  }

  /**
   * Writes both lists under their own keys, one after the other.
   */
  public static void updateAccountList(Context context, String accountList, String codeList) {
    SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_ACCOUNT_LIST, accountList);
    SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_CODE_LIST, codeList);
  }

  /**
   * setCancelable(false) stops the back key from closing the dialog, so its only button, handled
   * by CloseActivityListener, is the only way out.
   */
  public static void showFatalErrorAndFinish(Activity activity, String title, String message) {
    android.content.DialogInterface.OnClickListener onClick = new CloseActivityListener(activity);
    new AlertDialog.Builder(activity).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title).setMessage(message)
        .setNeutralButton(ResourceUtil.getResourceId(activity, "string", "base_ok"), onClick).show();
  }

  /**
   * Checks only for a leading "1". A null argument throws NullPointerException.
   */
  public static boolean isValidNumber(String sNumber) {
    return sNumber.startsWith("1");
  }

  /**
   * Returns true for every input, including null.
   */
  public static boolean isUnicomNumber(String sNumber) {
    return true;
  }

  /**
   * The length check runs before the regex. The pattern needs 13, 15, 17 or 18, then one more
   * digit, then eight digits, 11 in all.
   */
  public static boolean isMobileNO(String mobiles) {
    if (TextUtils.isEmpty(mobiles)) {
      return false;
    }
    if (mobiles.length() != MOBILE_LENGTH) {
      return false;
    }
    String telRegex = "^((13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$";
    Pattern pattern = Pattern.compile(telRegex);
    Matcher matcher = pattern.matcher(mobiles);
    return matcher.matches();
  }

/**
 * [0-9]* also matches the empty string, so "" gives true. A null argument throws
 * NullPointerException.
 */
public static boolean isNumeric(String str){ 
    Pattern pattern = Pattern.compile("[0-9]*"); 
    return pattern.matcher(str).matches();    
 } 



  /**
   * The separator goes only between elements. For example, {"a","b"} gives "a--,,--b". A null
   * element is written as "null", and a null array is caught and gives "".
   */
  public static String ArrayToString(String[] paramObjects) {
    String paramString = "";
    try {
      for (int i = 0; i < paramObjects.length; i++) {
        paramString += paramObjects[i];
        if (i != (paramObjects.length - 1)) {
          paramString = paramString + arraySeparator;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return paramString;
  }

  /**
   * Uses the same layout as ArrayToString. For example, {1,2} gives "1--,,--2".
   */
  public static String IntArrayToString(int[] paramObjects) {
    StringBuffer paramString = new StringBuffer();
    try {
      for (int i = 0; i < paramObjects.length; i++) {
        if (i != 0) {
          paramString.append(arraySeparator);
        }
        paramString.append(paramObjects[i]);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return paramString.toString();
  }

  /**
   * String.split drops trailing empty pieces, so "a--,,--" gives {"a"}. An element that contained
   * the separator doesn't come back the same.
   */
  public static String[] StringToArray(String val) {
    return val.split(arraySeparator);
  }



  /**
   * An element that isn't a number is left as 0, the default int value, while the rest are still
   * parsed. For example, "1--,,--x--,,--3" gives {1,0,3}. A null input is caught and gives null.
   */
  public static int[] StringToIntArray(String val) {
    int[] array = null;
    try {
      String[] arr = val.split(arraySeparator);
      array = new int[arr.length];
      for (int i = 0; i < arr.length; i++) {
        try {
          array[i] = Integer.valueOf(arr[i]);
        } catch (NumberFormatException e) {
          e.printStackTrace();
          continue;
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }

    return array;
  }


}
