/*
 * Keeps the signed-in user's account state in shared preferences through SharedPreferencesHelper,
 * as static reads and writes on fixed keys. saveUserInfo copies a RegisterResponseData into those
 * keys and getUserInfo builds a new one from them, so both must use the same key for each field.
 * logout resets only part of that set. Login state is not stored separately: isLogin derives it
 * from whether a token is present. Setters and a few readers are package-private, while the token,
 * user id, nickname and similar readers are public.
 */
package pribetro.payment.lib;

import android.content.Context;
import android.text.TextUtils;

import wo.pribetro.wo.lib.entity.RegisterResponseData;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper;

/**
 * Has no fields, so nothing is cached here. Every method goes straight to the preference store,
 * and each read reflects the last write made to that key.
 */
public class AccountManager
{
  static int getFreeBalance(Context context)
  {
    // Returns 0 when nothing was stored. The key holds the limitnum that saveUserInfo copies in,
    // or whatever setFreeBalance last wrote.
    return SharedPreferencesHelper.getIntPreference(context, SharedPreferencesHelper.Field.KEY_FREE_BALANCE, 0);
  }

  static void setBalance(Context context, int value)
  {
    SharedPreferencesHelper.putIntPreference(context, SharedPreferencesHelper.Field.KEY_BALANCE, value);
  }

  /**
   * Writes to KEY_FE. logout resets it to an empty string, and getLiuliang also returns empty when
   * the key was never written, so callers cannot tell the two cases apart.
   */
  static void setLiuliang(Context context, String value)
  {
    SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_FE, value);
  }

  static void saveUserInfo(Context context, RegisterResponseData data)
  {
    // A null response is ignored, and every stored field keeps its previous value. Otherwise each
    // field overwrites its key with whatever the response holds.
    if (data != null)
    {
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_TOKEN, data.getToken());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_NICKNAME, data.getNickname());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_BIND_PHONE, data.getIsBindPhone());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_USER_LOGO, data.getUserlogo());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_USERID, data.getUserid());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_LASTLOGIN_TIME, data.getLastLoginTime());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_USER_LEVEL, data.getLevel());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_CITY, data.getCity());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_OPERATORS, data.getOperators());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_PACKAGES, data.getPackages());
       SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_PACKPRICE, data.getPackprice());
       // The response's limitnum is what the free-balance key holds, so getFreeBalance and
       // setFreeBalance work on this same value.
       SharedPreferencesHelper.putIntPreference(context, SharedPreferencesHelper.Field.KEY_FREE_BALANCE, data.getLimitnum());
       SharedPreferencesHelper.putIntPreference(context, SharedPreferencesHelper.Field.KEY_BALANCE, data.getBalance());
       // These three flags are stored as booleans here, but getUserInfo hands them back to
       // RegisterResponseData as ints.
       SharedPreferencesHelper.putBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_PAYPASS, data.isSetPayPass());
       SharedPreferencesHelper.putBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_QUICKPASS, data.isSetQuickPass());
       SharedPreferencesHelper.putBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_CIRCLE, data.isSetCircle());
    }
  }

  static void setPayPassSet(Context context, boolean value)
  {
    SharedPreferencesHelper.putBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_PAYPASS, value);
  }

  static void setFreeBalance(Context context, int value)
  {
    SharedPreferencesHelper.putIntPreference(context, SharedPreferencesHelper.Field.KEY_FREE_BALANCE, value);
  }

  static void setUserHeader(Context context, String value)
  {
    SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_USER_LOGO, value);
  }

  static void setQuickPassSet(Context context, boolean value)
  {
    SharedPreferencesHelper.putBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_QUICKPASS, value);
  }

  static boolean isPayPassSet(Context context)
  {
    return SharedPreferencesHelper.getBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_PAYPASS, false);
  }

  static boolean isQuickPassSet(Context context)
  {
    return SharedPreferencesHelper.getBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_QUICKPASS, false);
  }

  public static String getAuthToken(Context context)
  {
    // Returns an empty string when no token has been stored, which isLogin relies on.
    return SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_TOKEN, "");
  }

  public static String getLiuliang(Context context)
  {
    return SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_FE, "");
  }

  public static String getOperators(Context context)
  {
    return SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_OPERATORS, "");
  }

  public static String getUserHeader(Context context)
  {
    return SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_USER_LOGO, "");
  }

  public static String getUserId(Context context)
  {
    return SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_USERID, "");
  }

  public static RegisterResponseData getUserInfo(Context context)
  {
    // With a null context no preferences can be read, so null is returned and callers must check
    // for it. Otherwise a new object is returned, filled with "" or 0 for keys never written.
    RegisterResponseData userInfo = null;
    if (context != null)
    {
      userInfo = new RegisterResponseData();
      userInfo.setToken(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_TOKEN, ""));
      userInfo.setNickname(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_NICKNAME, ""));
      userInfo.setIsBindPhone(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_BIND_PHONE, ""));
      userInfo.setUserlogo(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_USER_LOGO, ""));
      userInfo.setUserid(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_USERID, ""));
      userInfo.setLastLoginTime(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_LASTLOGIN_TIME, ""));
      userInfo.setLevel(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_USER_LEVEL, ""));
      userInfo.setCity(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_CITY, ""));
      userInfo.setOperators(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_OPERATORS, ""));
      userInfo.setPackages(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_PACKAGES, ""));
      userInfo.setPackprice(SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_PACKPRICE, ""));
      userInfo.setLimitnum(SharedPreferencesHelper.getIntPreference(context, SharedPreferencesHelper.Field.KEY_FREE_BALANCE, 0));
      userInfo.setBalance(SharedPreferencesHelper.getIntPreference(context, SharedPreferencesHelper.Field.KEY_BALANCE, 0));
      // the stored flags are handed over as 1 (set) or 0 (not set)
      userInfo.setIsSetPayPass(SharedPreferencesHelper.getBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_PAYPASS, false) ? 1 : 0);
      userInfo.setIsSetQuickPass(SharedPreferencesHelper.getBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_QUICKPASS, false) ? 1 : 0);
      userInfo.setIsSetCircle(SharedPreferencesHelper.getBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_CIRCLE, false) ? 1 : 0);
    }
    return userInfo;
  }

  public static String getUserNickname(Context context)
  {
    return SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_NICKNAME, "");
  }

  public static String getUserPhone(Context context)
  {
    return SharedPreferencesHelper.getStringPreference(context, SharedPreferencesHelper.Field.KEY_BIND_PHONE, "");
  }

  public static final boolean isLogin(Context context)
  {
    // TextUtils.isEmpty treats null and "" alike, so both the null token written by logout and the
    // empty default count as logged out. Any non-empty token counts as logged in, since it is not
    // checked further here.
    return !TextUtils.isEmpty(getAuthToken(context));
  }

  /**
   * Clears the token, bound phone and user id, zeroes both balances, empties KEY_FE and sets all
   * three flags to false. Nickname, logo, last login time, level, city, operators, packages and
   * package price stay as stored, so getUserInfo after logout still returns them.
   */
  public static void logout(Context context)
  {
    SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_TOKEN, null);
    SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_BIND_PHONE, null);
    SharedPreferencesHelper.putStringPreference(context, SharedPreferencesHelper.Field.KEY_USERID, null);
    setLiuliang(context, "");
    setBalance(context, 0);
    setFreeBalance(context, 0);
    SharedPreferencesHelper.putBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_PAYPASS, false);
    SharedPreferencesHelper.putBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_QUICKPASS, false);
    SharedPreferencesHelper.putBooleanPreference(context, SharedPreferencesHelper.Field.IS_SET_CIRCLE, false);
  }
}
