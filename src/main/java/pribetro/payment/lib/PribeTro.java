/*
 * Starts PribeTroActivity for the login, register and free-setting screens, and sends signed
 * network requests for accounts, SMS and voice codes, balances, payments and passwords. Each
 * wrapper first checks isInitialized, which holds only once a vendor id is in shared preferences.
 * If there is none, the wrapper reads the stored app key, name and version and runs initPribetro,
 * passing a callback built from its own arguments. With no stored key it reports code 7 instead.
 * Each request builder fills a parameter map, appends sign, derives headers from that map and
 * hands everything to NetUtil.requestNet.
 */
package pribetro.payment.lib;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.flowsdk.FlowManager;

import java.util.HashMap;
import java.util.Map;

import wo.pribetro.wo.lib.entity.GetVendorInfoResponse.GetVendorInfoResponseData;
import wo.pribetro.wo.lib.entity.PayToVendorExHandler;
import wo.pribetro.wo.lib.entity.PayToVendorExResponse;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.net.NetConfig;
import wo.pribetro.wo.lib.net.NetParams;
import wo.pribetro.wo.lib.net.NetRequest;
import wo.pribetro.wo.lib.net.NetUtil;
import wo.pribetro.wo.lib.tools.DeviceIdHelper;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.Logger;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper.Field;

/**
 * All members are static, so the stored preferences and the two callback slots below are shared by
 * every caller in the process.
 */
public class PribeTro {
	/**
	 * Login and Register both write into this one slot, so the later of two calls replaces the
	 * earlier callback.
	 */
	static CallBackListener loginCallback;
	/**
	 * Set only by SetFree; a second SetFree call before the first completes overwrites the first
	 * callback.
	 */
	static CallBackListener setFreeCallback;
	/**
	 * Opens PribeTroActivity with category 1. The callback is only stored here; this method never
	 * invokes it.
	 */
	public static void Login(Context context,CallBackListener callback) {
		Intent intent = new Intent(context, PribeTroActivity.class);
		intent.putExtra("category", 1);
		context.startActivity(intent);
		loginCallback = callback;
	}
	
	/**
	 * Same activity as Login but with category 2, and it reuses loginCallback rather than having
	 * its own slot.
	 */
	public static void Register(Context context,CallBackListener callback){
		Intent intent = new Intent(context, PribeTroActivity.class);
		intent.putExtra("category", 2);
		context.startActivity(intent);
		loginCallback = callback;
	}
	
	/**
	 * Delegates entirely to AccountManager; it needs no initialization and takes no callback.
	 */
	public static void Logout(Context context) {        
		AccountManager.logout(context);
	}
	
	/**
	 * Category 3 selects the third screen mode; the result is expected through setFreeCallback.
	 */
	public static void SetFree(Context context,CallBackListener callback){
		Intent intent = new Intent(context, PribeTroActivity.class);
		intent.putExtra("category", 3);
		context.startActivity(intent);
		setFreeCallback = callback;
	}
	
	/**
	 * Once initialized, this opens the flow task straight away. Otherwise the open is handed to
	 * OpenAdInitCallback, which initPribetro receives as the outcome listener, so openFlowTask
	 * does not run synchronously on this path.
	 */
	public static void OpenAD(final Context context,final CallBackListener callback){
		if(isInitialized(context))
			openFlowTask(context, callback);
		else{
			// These values come from preferences that only initPribetro writes, so they are empty
			// until initPribetro has run at least once with a key.
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			// An empty key means there is nothing to initialize with, so no network call is made
			// and the caller gets code 7 right away.
			if(!TextUtils.isEmpty(appKey)){
				initPribetro(context,appKey,appName,appVersion, new OpenAdInitCallback(context,callback));
			}else{
				// A null callback is allowed, and then the failure is silent; the message text
				// comes from the error_init string resource looked up by name.
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 获取余额
	 * @param context
	 * @param token
	 * @param callback
	 */
	public static void GetFreeBalanceRequest(final Context context,final String token,final CallBackListener callback){
		if(isInitialized(context))
			requestFreeBalance(context, token, callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				// Token and callback are captured in GetFreeBalanceInitCallback, so the balance
				// request has no stored-token fallback and uses exactly the token passed here.
				initPribetro(context,appKey,appName,appVersion, new GetFreeBalanceInitCallback(context,token,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 刷新账户
	 * @param context
	 * @param token
	 * @param callback
	 */
	public static void RefreshAccountRequest(final Context context,final String token,final CallBackListener callback){
		if(isInitialized(context))
			requestRefreshAccount(context, token, callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				// Follows the same lazy-initialization pattern as GetFreeBalanceRequest, but uses
				// the refresh-account callback type.
				initPribetro(context,appKey,appName,appVersion, new RefreshAccountInitCallback(context,token,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 支持扣费
	 * @param context
	 * @param token
	 * @param point
	 * @param activity
	 * @param callback
	 */
	public static void PayToVendorRequest(final Context context,final String token,final int point,final String activity,final CallBackListener callback){
		if(isInitialized(context))
			payToVendor(context, token, point,activity, callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				// All four payment arguments are carried into the init callback unchanged,
				// including point, which is not range-checked anywhere in this method.
				initPribetro(context,appKey,appName,appVersion, new PayToVendorInitCallback(context,token,point,activity,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 发送验证激活码
	 * @param context
	 * @param phone
	 * @param voiceCode
	 * @param callback
	 */
	static void verifyVoiceCode(Context context,final String phone,final String voiceCode,final CallBackListener callback){
		// This wrapper is package-private and not public, and only its request path goes through
		// VoiceAuthDoneCallback instead of the base response handler.
		if(isInitialized(context))
			requestVoiceAuthDone(context, phone, voiceCode, callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				initPribetro(context,appKey,appName,appVersion, new VoiceAuthDoneInitCallback(context,phone,voiceCode,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 打开流量任务页面
	 * @param context
	 * @param callback
	 */
	static void openFlowTask(Context context,CallBackListener callback){
		// The phone is read before the login check but used only when a token exists. Results: 8
		// means no auth token, 9 means no bound phone, 0 means the jump succeeded and 1 means it
		// threw.
		String phone = AccountManager.getUserPhone(context);
		// The token check comes before the phone check, so a user with neither gets only code 8.
		if(TextUtils.isEmpty(AccountManager.getAuthToken(context))){
			if(callback != null)
				callback.response(8, "用户未登录", null);
			Logger.log("用户未登录");
		}else if(TextUtils.isEmpty(phone)){
			if(callback != null)
				callback.response(9, "手机号未绑定", null);
			Logger.log("手机号未绑定");
		}else{
			// Any exception from FlowManager is caught and reported as code 1 with its toString
			// text, so this method never throws to OpenAD's caller.
			try {
				// The application context is passed, so FlowManager never holds the caller's
				// possibly short-lived context.
				FlowManager.getInstance().jumpFlowTask(context.getApplicationContext(), phone, "YOUR_FLOW_APP_ID");
				if(callback != null)
					callback.response(0, "", null);
			} catch (Exception e) {
				if(callback != null)
					callback.response(1, e.toString(), null);
				Logger.log(e.toString());
			}
		}
	}
	
	/**
	 * 设置支付密码，并重新设置支付密码
	 * @param context
	 * @param token
	 * @param pwd
	 * @param smsCode
	 * @param callback
	 */
	static void setPayPassword(final Context context,final String token,final String pwd,final String smsCode,final CallBackListener callback){
		if(isInitialized(context))
			requestSetPayPassword(context, token, pwd, smsCode, callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				// Token, password and SMS code are handed to SetPayPasswordInitCallback unchanged;
				// an empty smsCode is only replaced later, inside requestSetPayPassword.
				initPribetro(context,appKey,appName,appVersion, new SetPayPasswordInitCallback(context,token,pwd,smsCode,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 修改登录密码
	 * @param context
	 * @param token
	 * @param newPwd
	 * @param oldPwd
	 * @param type
	 * @param callback
	 */
	static void modifyPassword(final Context context,final String token,final String newPwd,final String oldPwd,final int type,final CallBackListener callback){
		if(isInitialized(context))
			requestModifyPassword(context, token, newPwd, oldPwd, type, callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				// The int type is forwarded as-is, and an empty oldPwd is still forwarded and then
				// dropped from the request in requestModifyPassword.
				initPribetro(context,appKey,appName,appVersion, new ModifyPasswordInitCallback(context,token,newPwd,oldPwd,type,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * CP设置免费流量接口
	 * @param context
	 * @param token
	 * @param pwd
	 * @param limitnum
	 * @param callback
	 */
	static void setFreeBalance(final Context context,final String token,final String pwd,final int limitnum,final CallBackListener callback){
		if(isInitialized(context))
			requestSetFreeBalance(context, token, pwd, limitnum, callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				// limitnum is sent as an int without any bounds check in this class.
				initPribetro(context,appKey,appName,appVersion, new SetFreeBalanceInitCallback(context,token,pwd,limitnum,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 修改密码，设置支付密码方式有所不同
	 * @param context
	 * @param phone
	 * @param smsCode
	 * @param type
	 * @param newPsw
	 * @param callback
	 */
	
	static void resetPassword(final Context context,final String phone,final String smsCode,final int type,final String newPsw,final CallBackListener callback){
		if(isInitialized(context))
			requestResetPassword(context, phone, smsCode, type, newPsw, callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				// Unlike the token-based calls, this one identifies the account by phone plus SMS
				// code.
				initPribetro(context,appKey,appName,appVersion, new ResetPasswordInitCallback(context,phone,smsCode,type,newPsw,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 设置Appkey
	 * @param context
	 * @param appKey
	 */
	private static void setAppKey(Context context,String appKey){
		// This is the only writer of KEY_APPKEY in this class, and initPribetro is its only
		// caller, so a key exists in preferences only after initPribetro has run.
		SharedPreferencesHelper.putStringPreference(context, Field.KEY_APPKEY,appKey);
	}
	
	/**
	 * 获取Appkey
	 * @param context
	 * @return
	 */
	private static String getAppKey(Context context){
		// The empty-string default is what the wrappers test with TextUtils.isEmpty to decide
		// between initializing and returning code 7.
		return SharedPreferencesHelper.getStringPreference(context, Field.KEY_APPKEY,"");
	}

	/**
	 * 设置AppName
	 * @param context
	 * @param appName
	 */
	private static void setAppName(Context context,String appName){
		SharedPreferencesHelper.putStringPreference(context, Field.KEY_APPNAME,appName);
	}
	
	/**
	 * 获取AppName
	 * @param context
	 * @return
	 */
	private static String getAppName(Context context){
		return SharedPreferencesHelper.getStringPreference(context, Field.KEY_APPNAME,"");
	}
	
	/**
	 * 设置AppVersion
	 * @param context
	 * @param appVersion
	 */
	private static void setAppVersion(Context context,String appVersion){
		SharedPreferencesHelper.putStringPreference(context, Field.KEY_APPVER,appVersion);
	}
	
	/**
	 * 获取AppVersion
	 * @param context
	 * @return
	 */
	private static String getAppVersion(Context context){
		return SharedPreferencesHelper.getStringPreference(context, Field.KEY_APPVER,"");
	}

	/**
	 * Returns the logo value written by saveVendorInfo, or an empty string before any vendor info
	 * has been saved.
	 */
	public static String getAppLogo(Context context){
		return SharedPreferencesHelper.getStringPreference(context, Field.KEY_APPLOGO,"");
	}

	/**
	 * Reads KEY_GET_APPNAME, which comes from the server reply. This is separate from KEY_APPNAME,
	 * which holds the caller-supplied name returned by getAppName.
	 */
	public static String getGetAppName(Context context){
		return SharedPreferencesHelper.getStringPreference(context, Field.KEY_GET_APPNAME,"");
	}

	public static String getCPName(Context context){
		return SharedPreferencesHelper.getStringPreference(context, Field.KEY_CP_NAME,"");
	}

	public static String getCPLevel(Context context){
		return SharedPreferencesHelper.getStringPreference(context, Field.KEY_CP_LEVEL,"");
	}
	/**
	 * 判断是否已经获取了vendorId
	 * @param context
	 * @return
	 */
	private static boolean isInitialized(Context context){
		// Only the vendor id is checked, so the app name, logo and company fields are not part of
		// the initialization test.
		return !TextUtils.isEmpty(getVendorId(context));
	}
	
	/**
	 * 获取VendorId
	 * @param context
	 * @return
	 */
	private static String getVendorId(Context context){
		return SharedPreferencesHelper.getStringPreference(context, Field.KEY_VENDOR_ID,"");
	}
	
	/**
	 * 保存服务端返回的Vendor信息
	 * @param context
	 * @param data
	 */
	static void saveVendorInfo(Context context,GetVendorInfoResponseData data){
		// A null reply writes nothing, so isInitialized stays false and the next wrapper call
		// triggers initPribetro again.
		if(data != null){
			SharedPreferencesHelper.putStringPreference(context, Field.KEY_GET_APPNAME,data.getAppname());
			SharedPreferencesHelper.putStringPreference(context, Field.KEY_APPLOGO,data.getApplogo());
			SharedPreferencesHelper.putStringPreference(context, Field.KEY_CP_NAME,data.getCompanyname());
			SharedPreferencesHelper.putStringPreference(context, Field.KEY_CP_LEVEL,data.getClevel());
			// The vendor id is written last, after the four display fields.
			SharedPreferencesHelper.putStringPreference(context, Field.KEY_VENDOR_ID,data.getVendorid());
		}
	}
	
	/**
	 * 初始化FlowBankSDK
	 * @param context
	 * @param appKey 
	 * @param appName
	 * @param appVersion
	 * @param callback
	 */
	public static void initPribetro(Context context,String appKey,String appName,String appVersion,CallBackListener callback){
		// The three values are stored before the network request, so a failed vendor lookup still
		// leaves a key that later wrappers can reuse to retry initialization.
		setAppKey(context, appKey);
		setAppName(context, appName);
		setAppVersion(context, appVersion);
		// The caller's callback is wrapped in InitPribetroCallback, and that wrapper is in turn
		// wrapped in VendorInfoCallback inside requestVendorInfo, giving two layers of wrapping
		// around the original callback.
		requestVendorInfo(context, appKey, appName, appVersion, new InitPribetroCallback(context,callback));
	}
	
	/**
	 * 根据Vendor_appKey获取Vendor_appid
	 * 
	 * @param context
	 * @param appKey 第三方的appKey
	 * @param appName 第三方的appName
	 * @param appVersion 第三方的appVersion
	 * @param callback
	 */
	private static void requestVendorInfo(Context context, String appKey,
			String appName, String appVersion,final CallBackListener callback) {
		NetParams params = new NetParams();
		// Each builder pairs an action id with a NetConfig URL. The ids differ per operation (108
		// here, 112 for SMS and so on) and must stay paired with their URLs.
		params.setActionId(108);
		params.setActionUrl(NetConfig.GetVendorInfo.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		// Every request in this class sends the same fixed appid of 102.
		netParam.put("appid", 102);
		netParam.put("appkey", appKey);
		netParam.put("appname", appName);
		netParam.put("appver", appVersion);
		netParam.put("sdkver", IUtil.getSDKVer());
		netParam.put("sn", IUtil.getSN());
		// sign is computed from the map as it stands at this call, so any field put after this
		// line is absent from what the signing call received. New fields must go above it.
		netParam.put("sign",
				IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);
		
		// The headers are derived from the same map, which now also contains sign. Changing the
		// map after this call changes nothing that was passed to getM.
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		// The response goes to VendorInfoCallback, which is given both the outer callback and the
		// context.
		NetUtil.requestNet(context, params, new VendorInfoCallback(callback,context));
	}
	
	/**
	 * 发送验证码
	 * @param context
	 * @param phone
	 * @param callback
	 */
	static void sendSmsCode(Context context,String phone,CallBackListener callback) {
		// Fixes type to 1. This wrapper is the only route in this class to sendSmsCodeOfType.
		sendSmsCodeOfType(context, phone, 1, callback);
	}
	
	/**
	 * 发送验证码(支持type)
	 * @param context
	 * @param phone
	 * @param type
	 * @param callback
	 */
	private static void sendSmsCodeOfType(final Context context,final String phone,final int type,final CallBackListener callback) {
		// Uses the same init-or-fail pattern as the public wrappers, but the type is carried into
		// SmsCodeInitCallback so that it survives initialization.
		if(isInitialized(context)){
			requestSmsCode(context, phone, type,callback);
		}else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				initPribetro(context,appKey,appName,appVersion, new SmsCodeInitCallback(context,phone,type,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	/**
	 * 发送验证码
	 * @param context
	 * @param phone
	 * @param callback
	 */
	static void sendRegSmsCode(Context context,String phone,CallBackListener callback) {
		// Also fixes type 1, but this path ends at a different endpoint (action 102) from
		// sendSmsCode (action 112).
		sendRegSmsCodeOfType(context, phone, 1, callback);
	}
	
	/**
	 * 发送验证码(支持type)
	 * @param context
	 * @param phone
	 * @param type
	 * @param callback
	 */
	private static void sendRegSmsCodeOfType(final Context context,final String phone,final int type,final CallBackListener callback) {
		if(isInitialized(context)){
			// Goes to requestRegSmsCode, whose parameter map has no sn field, unlike
			// requestSmsCode.
			requestRegSmsCode(context, phone, type,callback);
		}else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				initPribetro(context,appKey,appName,appVersion, new RegSmsCodeInitCallback(context,phone,type,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 获取免密支付的密码的验证码
	 * @param context
	 * @param token
	 * @param callback
	 */
	static void sendPayPwdSmsCode(final Context context,final String token,final CallBackListener callback){
		if(isInitialized(context)){
			// Only the token is needed here; the phone is not sent for this code request.
			requestPayPwdSmsCode(context, token, callback);
		}else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				initPribetro(context,appKey,appName,appVersion, new PayPwdSmsCodeInitCallback(context,token,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 发送激活码
	 * @param context
	 * @param phone
	 * @param callback
	 */
	static void sendVoiceAuth(Context context,final String phone,final CallBackListener callback){
		if(isInitialized(context)){
			// Sends no type parameter; the request carries the phone, device id and idfa instead.
			requestVoiceAuth(context, phone, callback);
		}else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				initPribetro(context,appKey,appName,appVersion, new VoiceAuthInitCallback(context,phone,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 登录
	 * @param context
	 * @param phone
	 * @param pwd
	 * @param callback
	 */
	static void login(final Context context,final String phone,final String pwd,final CallBackListener callback){
		if(isInitialized(context)){
			// Passes phone as the username argument of requestLogin.
			requestLogin(context, phone, pwd, callback);
		}else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				initPribetro(context,appKey,appName,appVersion, new LoginInitCallback(context,phone,pwd,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 注册
	 * @param context
	 * @param phone
	 * @param pwd
	 * @param smscode
	 * @param ideacode
	 * @param inviteNumber
	 * @param callback
	 */
	static void register(final Context context,final String phone,final String pwd,final String smscode,final String ideacode,final String inviteNumber,final CallBackListener callback){
		// Empty invite values are allowed here; requestRegister decides whether to include them.
		if(isInitialized(context))
			requestRegister(context, phone, pwd, smscode, ideacode, inviteNumber,callback);
		else{
			final String appKey = getAppKey(context);
			final String appName = getAppName(context);
			final String appVersion = getAppVersion(context);
			
			if(!TextUtils.isEmpty(appKey)){
				initPribetro(context,appKey,appName,appVersion, new RegisterInitCallback(context,phone,pwd,smscode,ideacode,inviteNumber,callback));
			}else{
				if(callback != null){
					callback.response(7,
							context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")),
							null);
				}
			}
		}
	}
	
	/**
	 * 发送验证码
	 * @param context
	 * @param phone
	 * @param callback
	 */
	static void requestSmsCode(Context context,String phone,int type,final CallBackListener callback) {
		
		NetParams params = new NetParams();

		params.setActionId(112);
		params.setActionUrl(NetConfig.GetSmsCode.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("phonenum", phone);
		netParam.put("type", type);
		netParam.put("sn", IUtil.getSN());
		// The field set is appid, phonenum, type and sn, and sign is computed over exactly those.
		netParam.put("sign", IUtil.genSigntureString(netParam));
		
		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		NetUtil.requestNet(context, params,new BaseResponseCallBack(callback,context));
	}

	/**
	 * 发送验证码
	 * @param context
	 * @param phone
	 * @param callback
	 */
	static void requestRegSmsCode(Context context,String phone,int type,final CallBackListener callback) {

		NetParams params = new NetParams();

		params.setActionId(102);
		params.setActionUrl(NetConfig.GetRegSmsCode.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("phonenum", phone);
		netParam.put("type", type);
		// This map has no sn, so its signature covers only appid, phonenum and type.
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);

		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		NetUtil.requestNet(context, params,new BaseResponseCallBack(callback,context));
	}
	
	/**
	 * 登录
	 * @param context
	 * @param username
	 * @param password
	 */ 
	static void requestLogin(Context context,String username,String password,final CallBackListener callback) {
		
		NetParams params = new NetParams();

		params.setActionId(100);
		params.setActionUrl(NetConfig.Login.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("phonenum", username);
		netParam.put("password", password);
		// type 0 and platform 2 are fixed for every login; only the phone, password and device id
		// vary per call.
		netParam.put("type", 0);
		netParam.put("platform", 2);
		netParam.put("deviceid", IUtil.getDeviceId(context));
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		// The login reply is handled by RegisterResultCallBack rather than the base response
		// callback used by most other requests.
		NetUtil.requestNet(context, params,new RegisterResultCallBack(callback,context));
	}
	
	/**
	 * 注册
	 * @param context
	 * @param phone
	 * @param pwd
	 * @param smscode
	 * @param ideacode
	 * @param inviteNumber
	 * @param callback
	 */
	static void requestRegister(Context context,String phone,String pwd,String smscode,String ideacode,String inviteNumber,final CallBackListener callback){
		NetParams params = new NetParams();

		params.setActionId(101);
		params.setActionUrl(NetConfig.Register.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("password", pwd);
		netParam.put("phonenum", phone);
		netParam.put("platform", 2);
		netParam.put("smscode", smscode);
		// The invite phone and invite code are added only when non-empty. Passing "" or null
		// leaves the key out of the map and out of the signature, so the server never sees an
		// empty value.
		if(!TextUtils.isEmpty(inviteNumber))
			netParam.put("invitephone", inviteNumber);
		if(!TextUtils.isEmpty(ideacode))
			netParam.put("invitecode", ideacode);
		netParam.put("deviceid", IUtil.getDeviceId(context));
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		// Registration uses RegisterCallback, which differs from the RegisterResultCallBack used
		// for login.
		NetUtil.requestNet(context, params,new RegisterCallback(callback,context));
		
	}
	
	/**
	 * 修改密码，设置支付密码方式有所不同
	 * @param context
	 * @param phone
	 * @param smsCode
	 * @param type
	 * @param newPsw
	 * @param callback
	 */
	static void requestResetPassword(Context context, String phone, String smsCode, int type, String newPsw, final CallBackListener callback){
		
		NetParams params = new NetParams();

		params.setActionId(113);
		// Action 113 with the SetNewPw URL. type is forwarded from the caller unchanged, so the
		// same endpoint serves whatever reset variants the type values select.
		params.setActionUrl(NetConfig.SetNewPw.URL);
		
		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("phonenum", phone);
		netParam.put("smscode", smsCode);
		netParam.put("newpassword", newPsw);
		netParam.put("type", type);
		netParam.put("sn", IUtil.getSN());
		netParam.put("sign", IUtil.genSigntureString(netParam));
		
		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		NetUtil.requestNet(context, params,new BaseResponseCallBack(callback,context));
	}
	
	/**
	 * 验证激活码
	 * @param context
	 * @param phone
	 * @param voiceCode
	 * @param callback
	 */
	static void requestVoiceAuthDone(Context context,String phone,String voiceCode,final CallBackListener callback){
		NetParams params = new NetParams();

		params.setActionId(111);
		params.setActionUrl(NetConfig.VoiceAuthDone.URL);
		
		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("phonenum", phone);
		netParam.put("vercode", voiceCode);
		netParam.put("deviceid", IUtil.getDeviceId(context));
		// The idfa comes from DeviceIdHelper and is converted with toString before it is signed
		// together with the device id.
		netParam.put("idfa", new DeviceIdHelper(context).getIdfa().toString());
		netParam.put("sign", IUtil.genSigntureString(netParam));
		
		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);
		
		NetUtil.requestNet(context, params,new VoiceAuthDoneCallback(callback,context));
	}
	
	/**
	 * 获取余额
	 * @param context
	 * @param authToken
	 * @param callback
	 */
	static void requestFreeBalance(Context context,String authToken,final CallBackListener callback) {
		
		NetParams params = new NetParams();

		params.setActionId(103);
		params.setActionUrl(NetConfig.GetFreeBalance.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		// The token is sent under the key "token". The stored app key, read from preferences at
		// call time, is included as well.
		netParam.put("token", authToken);
		netParam.put("sn", IUtil.getSN());
		netParam.put("appkey", getAppKey(context));
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		NetUtil.requestNet(context, params,new GetFreeBalanceCallback(callback,context));
	}
	
	/**
	 * 刷新账户
	 * @param context
	 * @param authToken
	 * @param callback
	 */
	static void requestRefreshAccount(Context context,String authToken,final CallBackListener callback) {
		
		NetParams params = new NetParams();

		params.setActionId(109);
		params.setActionUrl(NetConfig.RefreshAccount.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("token", authToken);
		netParam.put("sn", IUtil.getSN());
		// Identical field set to requestFreeBalance; only the action id (109), URL and response
		// callback differ.
		netParam.put("appkey", getAppKey(context));
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		NetUtil.requestNet(context, params,new RefreshAccountCallback(callback,context));
	}
	
	/**
	 * 主动扣除
	 * @param context
	 * @param authToken
	 * @param callback
	 */
	static void payToVendor(Context context,String authToken,int point,String activity,final CallBackListener callback) {
		
		NetParams params = new NetParams();

		params.setActionId(105);
		params.setActionUrl(NetConfig.PayToVendor.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("token", authToken);
		// point is boxed as an Integer in the map and signed along with the activity string and
		// the stored app key.
		netParam.put("point", point);
		netParam.put("sn", IUtil.getSN());
		netParam.put("activity", activity);
		netParam.put("appkey", getAppKey(context));
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		// The outcome is delivered through BaseResponseCallBack, the same handler as the SMS and
		// password requests.
		NetUtil.requestNet(context, params,new BaseResponseCallBack(callback,context));
	}
	
	/**
	 * 订单结算：把刚付给商户的点数记到第三方订单 otherId 上（同步请求，在后台线程调用）
	 * @param authToken
	 * @param point
	 * @param otherId
	 */
	public static PayToVendorExResponse B_VendorPayToEx_Ex(String authToken,int point,int otherId) {
		
		// Takes no Context, so no headers are built and the app key is not included. The map is
		// signed and posted directly.
		NetParams params = new NetParams();

		params.setActionId(115);
		params.setActionUrl(NetConfig.VendorPayToEx.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("token", authToken);
		netParam.put("point", point);
		netParam.put("otherid", otherId);
		netParam.put("sn", IUtil.getSN());
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);

		// NetRequest.post returns a two-element array: element 0 is a status string and element 1
		// is either the body to parse or a reason text.
		String[] result = NetRequest.post(params);
		// Status "0" means the body in result[1] is parsed by PayToVendorExHandler and the
		// resulting entity is returned.
		if ("0".equals(result[0]))
			return (PayToVendorExResponse) new PayToVendorExHandler().getEntity(result[1]);
		// For any other status, a response is built by hand so the caller still gets an object
		// carrying the status and reason instead of null.
		PayToVendorExResponse response = new PayToVendorExResponse();
		// A non-numeric or null result[0] makes Integer.parseInt throw NumberFormatException out
		// of this method.
		response.setStatus(Integer.parseInt(result[0]));
		response.setReason(result[1]);
		return response;
	}
	
	/**
	 * 设置免密支付的余额接口
	 * @param context
	 * @param authToken
	 * @param callback
	 */
	static void requestSetFreeBalance(Context context,String authToken,String pwd,int limitnum,final CallBackListener callback) {
		
		NetParams params = new NetParams();

		params.setActionId(104);
		params.setActionUrl(NetConfig.SetFreeBalance.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("token", authToken);
		// The pay password is sent as paypass together with the limit. This map has no sn field,
		// unlike requestFreeBalance.
		netParam.put("paypass", pwd);
		netParam.put("limitnum", limitnum);
		netParam.put("appkey", getAppKey(context));
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		// Uses SetFreeBalanceCallback, which is specific to this request.
		NetUtil.requestNet(context, params,new SetFreeBalanceCallback(callback,context));
	}
	
	/**
	 * 设置支付密码，并重新设置支付密码
	 * @param context
	 * @param newPaPassword
	 * @param smsCode
	 * @param callback
	 */
	static void requestSetPayPassword(Context context,String authToken,String newPaPassword,String smsCode,final CallBackListener callback){
		NetParams params = new NetParams();
		
		params.setActionId(107);
		params.setActionUrl(NetConfig.SetPayPassword.URL);
		
		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid",102);
		netParam.put("token",authToken);		
		netParam.put("newpassword",newPaPassword);
		
		// When smsCode is empty, the literal string "smscode" is sent in its place, so the smscode
		// key is always present in the signed map.
		if(!TextUtils.isEmpty(smsCode))
			netParam.put("smscode",smsCode);
		else
			netParam.put("smscode","smscode");
		
		// type is fixed at 1 here, whereas requestModifyPassword and requestResetPassword take it
		// from the caller.
		netParam.put("type",1);
		netParam.put("appkey",getAppKey(context));
		netParam.put("sn",IUtil.getSN());
		netParam.put("sign",IUtil.genSigntureString(netParam));
		
		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);
		
		NetUtil.requestNet(context, params,new BaseResponseCallBack(callback,context));		        
	}
	
	/**
	 * 发送激活码
	 * @param context
	 * @param phone
	 * @param callback
	 */
	static void requestVoiceAuth(Context context,String phone,final CallBackListener callback) {
		
		NetParams params = new NetParams();

		params.setActionId(110);
		params.setActionUrl(NetConfig.VoiceAuth.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("phonenum", phone);
		netParam.put("deviceid", IUtil.getDeviceId(context));
		// The same device id and idfa pair as requestVoiceAuthDone, but without a verification
		// code, and the reply goes to the base callback.
		netParam.put("idfa", new DeviceIdHelper(context).getIdfa().toString());
		netParam.put("sign", IUtil.genSigntureString(netParam));
		
		params.setNetParam(netParam);
		
		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		NetUtil.requestNet(context, params,new BaseResponseCallBack(callback,context));
	}
	
	/**
	 * 获取免密支付的密码的验证码
	 * @param context
	 * @param token
	 * @param callback
	 */
	static void requestPayPwdSmsCode(Context context,String token,final CallBackListener callback){
		NetParams params = new NetParams();

		params.setActionId(114);
		params.setActionUrl(NetConfig.GetPayPwdSmsCode.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("token", token);
		// Signed over only appid and token, with no sn or app key.
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);

		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		NetUtil.requestNet(context, params,new BaseResponseCallBack(callback,context));
	}
	
	/**
	 * 修改登录密码
	 * @param context
	 * @param token
	 * @param newPwd
	 * @param oldPwd
	 * @param type
	 * @param callback
	 */
	static void requestModifyPassword(Context context, String token, String newPwd, String oldPwd, int type, final CallBackListener callback){
		NetParams params = new NetParams();

		params.setActionId(106);
		params.setActionUrl(NetConfig.ModifyPassword.URL);

		Map<String, Object> netParam = new HashMap<String, Object>();
		netParam.put("appid", 102);
		netParam.put("token", token);
		// An empty old password leaves oldpassword out entirely, so the signature then covers only
		// appid, token, newpassword and type.
		if(!TextUtils.isEmpty(oldPwd))
			netParam.put("oldpassword", oldPwd);
		netParam.put("newpassword", newPwd);
		// type is added after the optional oldpassword, which is fine because only the sign line's
		// position matters for what gets signed.
		netParam.put("type", type);
		netParam.put("sign", IUtil.genSigntureString(netParam));

		params.setNetParam(netParam);

		Map<String, Object> HeaderParam = IUtil.getM(context, netParam);
		params.setHeaderParam(HeaderParam);

		NetUtil.requestNet(context, params,new BaseResponseCallBack(callback,context));
	}

}
