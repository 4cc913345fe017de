/*
 * Client for one JSON-over-HTTP proxy endpoint, plus a few wrappers around the PribeTro payment
 * library. Each request method builds a JSONObject. Its "op" value names the server operation, it
 * carries dtype 1 and the app version code as "dver", and it usually adds the stored mobile and
 * token. The JSON is posted as the single form field "params", and the reply text is turned into a
 * Result or OpResult by Gson, using a separate type holder for each call. Methods that go through
 * sendWithRetry always put an "sdkid" into the JSON; failed attempts are handed to FailHttpDao and
 * re-posted after sleeps taken from retryDelay. The request methods return only once a reply is
 * in, and the retrying ones can sleep for minutes, so they belong on a worker thread, while the
 * methods near the end pass work to AsyncUtil or to PribeTro callbacks.
 */
package com.fenranix.shaobings.flow_control.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.bean.FluxExchangeOrder;
import com.fenranix.shaobings.flow_control.bean.LargessOrder;
import com.fenranix.shaobings.flow_control.bean.OrderPayState;
import com.fenranix.shaobings.flow_control.bean.GameMoney;
import com.fenranix.shaobings.flow_control.bean.OrderItem;
import com.fenranix.shaobings.flow_control.bean.PkRobotResult;
import com.fenranix.shaobings.flow_control.bean.LuckWheelWinner;
import com.fenranix.shaobings.flow_control.bean.PayOrder;
import com.fenranix.shaobings.flow_control.bean.GameExchangeRecord;
import com.fenranix.shaobings.flow_control.bean.ConfigBeanUtil;
import com.fenranix.shaobings.flow_control.bean.old.ConfigBean;
import com.fenranix.shaobings.flow_control.bean.GetFluxMDealsBean;
import com.fenranix.shaobings.flow_control.bean.GetFluxMInfoBean;
import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;
import com.fenranix.shaobings.flow_control.bean.GetLuckNumTimeBean;
import com.fenranix.shaobings.flow_control.bean.GetLuckeyNumsBean;
import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;
import com.fenranix.shaobings.flow_control.bean.GetNetSpeedObjBean;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.bean.GetPksResultBean;
import com.fenranix.shaobings.flow_control.bean.GetPlayerHisMatchBean;
import com.fenranix.shaobings.flow_control.bean.GetPlayerRankBean;
import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;
import com.fenranix.shaobings.flow_control.bean.GetRankBean;
import com.fenranix.shaobings.flow_control.bean.GetRequestFriendsBean;
import com.fenranix.shaobings.flow_control.bean.GetSysVersionBean;
import com.fenranix.shaobings.flow_control.bean.GetTodayMatchBean;
import com.fenranix.shaobings.flow_control.bean.SCell;
import com.fenranix.shaobings.flow_control.bean.UploadHeaderReturnBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;
import com.fenranix.shaobings.flow_control.utils.HttpUtil;
import com.fenranix.shaobings.flow_control.utils.netstate.NetWorkUtil;
import com.fenranix.shaobings.flow_control.utils.DebugLog;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.telecom.NetworkUtils;
import com.fenranix.shaobings.flow_control.ui.store.FailHttpDao;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.bean.ZngOrderMatch;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pribetro.payment.lib.PribeTro;

/**
 * Holds only static methods and has no fields, so the state these calls share lives elsewhere: the
 * UserInfo kept in preferences, the FailHttpDao store, and the version code and token held by the
 * App singleton. Every proxy request goes to the same URL, and the server can tell one call from
 * another only by the "op" value inside the JSON text.
 */
public class DbProxyApi {

    // Delay in milliseconds before the given retry attempt
    public static int retryDelay(int retry) {
        // Worked values: retry 1 waits 60000 ms (one minute), retry 2 waits 180000 ms (three
        // minutes) and retry 3 waits 300000 ms (five minutes). With maxRetry 3, sendWithRetry
        // sleeps 60 + 180 + 300 = 540 seconds, nine minutes in all, before its fourth and last
        // post.
        switch (retry) {
            case 1:
                return 60000;
            case 2:
                return 180000;
            case 3:
                return 300000;
            // sendWithRetry calls this only with retry from 1 up to maxRetry. Since the callers in
            // this class pass maxRetry 3 or 1, the default is reached only for values above 3, or
            // for 0 and negatives passed directly.
            default:
                return 60000;
        }
    }

    /**
     * Sends the PkRobot operation with the opponent's number in "pkmobile" plus money and num, and
     * returns an OpResult rather than the Result used elsewhere. A fresh sdkid is attached, but
     * the post goes straight to HttpUtil.post instead of sendWithRetry, so a failure here is
     * neither retried nor handed to FailHttpDao.
     */
    public static OpResult<PkRobotResult> pkRobot(Context ctx, String pkmobile, final int money, final int num) {
        OpResult<PkRobotResult> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "PkRobot");
            json.put("dtype", 1);
            // The version code is concatenated with "" and so goes out as a JSON string: a code of
            // 12 is sent as "12", not as the number 12. Every method in this class builds dver the
            // same way.
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            // "pwd" is filled from UserInfo.getTokenFLowBlank, and "mobile" from the same stored
            // UserInfo. Nearly every authenticated request below identifies the user with this
            // pair.
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("pkmobile", pkmobile);
            json.put("money", money);
            json.put("num", num);
            // A new sdkid is generated on each call, so two calls with identical arguments still
            // carry different ids.
            String sdkid = FlowUtils.generateToken();
            json.put("sdkid", sdkid);
            DebugLog.log("&&&&&& " + "PkRobot" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The whole JSON text travels as the value of one form field named "params"; no other
            // form fields are added to the post.
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "PkRobot" + "() method result:" + resultString);
            // Gson needs the full generic type to fill OpResult<PkRobotResult>. A plain class
            // literal would lose the type argument to erasure, so the holder object's getType
            // supplies it.
            Type type = new PkRobotResultToken().getType();
            result = new Gson().fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new OpResult<PkRobotResult>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends only op, dtype and dver, with no mobile or pwd. It never reads the stored UserInfo,
     * and ctx goes unused in the request.
     */
    public static Result<GetNetSpeedObjBean> getNetSpeedObj2(final Context ctx) {

        Result<GetNetSpeedObjBean> result = null;

        try {
            JSONObject json = new JSONObject();
            json.put("op", "getNetSpeedObj");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");

            DebugLog.log("&&&&&& " + "getNetSpeedObj" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getNetSpeedObj" + "() method result:" + resultString);
            Type type = new NetSpeedResultType().getType();
            // When the reply text is empty, Gson's fromJson returns null instead of throwing. This
            // method, like most below, can therefore return null rather than the error Result
            // built in the catch.
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<GetNetSpeedObjBean>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends the stored user's credentials plus minid, an int passed through unchanged, and expects
     * a list of GetLuckeyNumsBean wrapped in a Result.
     */
    public static Result<List<GetLuckeyNumsBean>> getLuckeyNums2(Context ctx, final int minid) {
        Result<List<GetLuckeyNumsBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getLuckeyNums");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("minid", minid);
            DebugLog.log("&&&&&& " + "getLuckeyNums" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getLuckeyNums" + "() method result:" + resultString);
            Type type = new LuckyNumsListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetLuckeyNumsBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends both minid and type as given. The JSON key "type" carries the int parameter, which is
     * why the Gson type variable below is named ty and not type.
     */
    public static Result<List<GetFluxMDealsBean>> getFluxMDeals2(Context ctx, final int minid, final int type) {
        Result<List<GetFluxMDealsBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getFluxMDeals");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("minid", minid);
            json.put("type", type);
            DebugLog.log("&&&&&& " + "getFluxMDeals" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getFluxMDeals" + "() method result:" + resultString);
            // Named ty because the parameter already uses the name type; renaming it to type would
            // not compile inside this scope.
            Type ty = new FluxMDealsListResultType().getType();
            result = (new Gson()).fromJson(resultString, ty);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetFluxMDealsBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Reports three counters for the stored user under totalflux, usedflux and overflux. The ints
     * are sent exactly as given, with no range check or relation enforced between them here.
     */
    public static Result<String> fluxState(Context ctx, final int totalflux, final int usedflux, final int overflux) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "fluxState");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("totalflux", totalflux);
            json.put("usedflux", usedflux);
            json.put("overflux", overflux);
            DebugLog.log("&&&&&& " + "FluxState" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "FluxState" + "() method result:" + resultString);
            // The reply is read as Result<String>; whatever text sits in the payload field is
            // handed back without further parsing.
            Type type = new FluxStateResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Identifies the user with "appuser" rather than "mobile" and always sends accessuser "fzyx",
     * the same pair get3GameMoney2 uses. Because it goes through sendWithRetry with maxRetry 3,
     * one call can make up to four posts and sleep up to nine minutes before it returns.
     */
    public static Result<Integer> put3GameExchange(Context ctx, final int money, final int gmoney, final String descp) {
        Result<Integer> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "put3GameExchange");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("appuser", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("accessuser", "fzyx");
            json.put("money", money);
            json.put("gmoney", gmoney);
            json.put("descp", descp);
            // The sdkid is generated once, before the first attempt. Each retry inside
            // sendWithRetry resends the identical JSON text, so every attempt for this call
            // carries the same sdkid.
            String sdkid = FlowUtils.generateToken();
            json.put("sdkid", sdkid);
            // No DebugLog lines appear here because postRequest logs each attempt, using the op
            // label passed in. The text returned is the last attempt's reply, which can be blank
            // after every retry fails, and fromJson then yields null.
            String resultString = sendWithRetry(ctx, "put3GameExchange", 0, 3, json.toString());
            Type type = new GameExchangeResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<Integer>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Uploads measured speeds together with operator, network type and cell identifiers. It sends
     * mobile but no pwd, unlike most calls in this class.
     */
    public static Result<String> synNetSpeed2(Context ctx, final long upspeed, final long downspeed, final String speedlevel) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "synNetSpeed");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("isp", NetworkUtils.getOperator(ctx));
            // Network type 4 is sent for Wi-Fi and 1 for mobile data. Any other value from
            // NetWorkUtil.getNetworkType leaves "net" out of the JSON. getNetworkType is called a
            // second time for the mobile check, so the two checks can see different states if the
            // connection changes in between.
            if (NetWorkUtil.getNetworkType(ctx) == ConnectivityManager.TYPE_WIFI) {
                json.put("net", 4);
            } else if (NetWorkUtil.getNetworkType(ctx) == ConnectivityManager.TYPE_MOBILE) {
                json.put("net", 1);
            }
            json.put("upspeed", upspeed);
            json.put("downspeed", downspeed);
            json.put("speedlevel", speedlevel);
            // Latitude and longitude are always sent as 0, so the server gets no position from
            // this call.
            json.put("lat", 0);
            json.put("lng", 0);
            // Each cell field is converted with String.valueOf and sent as a string. If
            // getCellInfo returned null, the field access would throw, and the catch would turn it
            // into the error Result.
            SCell cell = NetWorkUtil.getCellInfo(ctx);
            json.put("mnc", String.valueOf(cell.MNC));
            json.put("mcc", String.valueOf(cell.MCC));
            json.put("lac", String.valueOf(cell.LAC));
            json.put("cellid", String.valueOf(cell.CID));
            DebugLog.log("&&&&&& " + "synNetSpeed" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "synNetSpeed" + "() method result:" + resultString);
            Type type = new MessageResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Uses HttpUtil.postFile, which takes the file plus the JSON text as a separate argument,
     * instead of the single-field "params" list the other requests build.
     */
    public static Result<UploadHeaderReturnBean> synCustomerPic2(Context ctx, File file) {
        Result<UploadHeaderReturnBean> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "synCustomerPic");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "synCustomerPic" + "() method requestData:" + json.toString());
            // The same proxy URL receives the upload; only the "op" value synCustomerPic tells it
            // apart from the other calls.
            String resultString = HttpUtil.postFile("https://app.example/dbProxy/proxy", file, json.toString());
            DebugLog.log("&&&&&& " + "synCustomerPic" + "() method result:" + resultString);

            Type type = new UploadHeaderResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<UploadHeaderReturnBean>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * num and money are boxed Integers. With Android's org.json, putting a null value removes the
     * key, so a null argument leaves "num" or "money" out of the request instead of sending null.
     */
    public static Result<PayOrder> buyFluxM2(Context ctx, final Integer num, final Integer money, final int payType) {
        Result<PayOrder> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "buyFluxM");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("num", num);
            json.put("money", money);
            // The key is lower-case "paytype"; buyFluxProduct2 sends its payment type under the
            // same key.
            json.put("paytype", payType);
            DebugLog.log("&&&&&& " + "buyFluxM" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "buyFluxM" + "() method result:" + resultString);
            Type type = new BuyFluxMResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<PayOrder>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends the new display name under "name" together with the stored credentials, and reads the
     * reply as Result<String>.
     */
    public static Result<String> modiCustomer2(Context ctx, final String name) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "modiCustomer");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("name", name);
            DebugLog.log("&&&&&& " + "modiCustomer" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "modiCustomer" + "() method result:" + resultString);
            Type type = new ModifyCustomerResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * The chargeId parameter travels under the lower-case key "chargeid", and flux goes out as an
     * int.
     */
    public static Result<ZngOrderMatch> matchZngOrder2(Context ctx, final String chargeId, final int flux) {

        Result<ZngOrderMatch> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "matchZngOrder");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("chargeid", chargeId);
            json.put("flux", flux);
            DebugLog.log("&&&&&& " + "matchZngOrder" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "matchZngOrder" + "() method result:" + resultString);
            Type type = new ZngOrderMatchResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<ZngOrderMatch>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Creates a gift order with largessid, money and a free-text msg for the stored user. The
     * reply is parsed into a LargessOrder, which a later largessFluxMSucess2 call refers to by
     * order id.
     */
    public static Result<LargessOrder> largessFluxMOrder2(Context ctx, final String largessid, final int money, final String msg) {
        Result<LargessOrder> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "largessFluxMOrder");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("largessid", largessid);
            json.put("money", money);
            json.put("msg", msg);
            DebugLog.log("&&&&&& " + "largessFluxMOrder" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "largessFluxMOrder" + "() method result:" + resultString);
            Type type = new LargessOrderResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<LargessOrder>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Only orderid is added to the request; the second parameter is never read inside this method.
     */
    public static Result<String> largessFluxMSucess2(final Context ctx, String unused, final String orderid) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "largessFluxMSucess");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("orderid", orderid);
            DebugLog.log("&&&&&& " + "largessFluxMSucess" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "largessFluxMSucess" + "() method result:" + resultString);
            Type type = new PlainStringResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Like buyFluxM2 but keyed by chargeid and a product code. It sends the payment type under
     * "paytype" and reads the reply into a PayOrder.
     */
    public static Result<PayOrder> buyFluxProduct2(Context ctx, final String chargeId, final String code, final int payType) {

        Result<PayOrder> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "buyFluxProduct");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("chargeid", chargeId);
            json.put("code", code);
            json.put("paytype", payType);
            DebugLog.log("&&&&&& " + "buyFluxProduct" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "buyFluxProduct" + "() method result:" + resultString);
            Type type = new BuyFluxProductResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<PayOrder>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Takes every field from the UserInfo argument instead of preferences, so it has no Context
     * and does not depend on stored data. The bankm_-prefixed keys copy the account's id, token,
     * operator, logo, name and city, and "token" comes from App's AppInfo.
     */
    public static Result<UserInfo> regist2(UserInfo userInfo) {

        Result<UserInfo> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "regist");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            json.put("mobile", userInfo.getMobile());
            json.put("bankm_userid", userInfo.getUserid());
            json.put("bankm_token", userInfo.getToken_flow_bank());
            json.put("bankm_isp", userInfo.getOperators());
            json.put("bankm_logo", userInfo.getUserlogo());
            json.put("bankm_name", userInfo.getName());
            json.put("bankm_city", userInfo.getCity());
            // This "token" is the app-level token from AppInfo, separate from the account token
            // sent as bankm_token above.
            json.put("token", App.getInstance().getAppInfo().getToken());
            DebugLog.log("&&&&&& " + "regist" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "regist" + "() method result:" + resultString);
            Type type = new UserInfoResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<UserInfo>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends the same field set as regist2; only the op value and the type holder differ.
     * JSONObject does not depend on the order keys are put in, so the early "token" line here
     * changes nothing in the result.
     */
    public static Result<UserInfo> login2(UserInfo userInfo) {

        Result<UserInfo> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "login");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            json.put("token", App.getInstance().getAppInfo().getToken());
            json.put("mobile", userInfo.getMobile());
            json.put("bankm_userid", userInfo.getUserid());
            json.put("bankm_token", userInfo.getToken_flow_bank());
            json.put("bankm_isp", userInfo.getOperators());
            json.put("bankm_logo", userInfo.getUserlogo());
            json.put("bankm_name", userInfo.getName());
            json.put("bankm_city", userInfo.getCity());
            DebugLog.log("&&&&&& " + "login" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "login" + "() method result:" + resultString);
            // The holder class differs from regist2's, but both produce Result<UserInfo>.
            Type type = new UserInfoResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<UserInfo>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    // Retries with a growing delay until the server answers with error 0 or 20;
    // a successful answer removes the stored failed request for its sdkid.
    public  static  String sendWithRetry (Context ctx, String op, int retry, int maxRetry, String requestData)
    {
        // postRequest returns "" on any exception. A network failure and an empty reply therefore
        // look the same here, and both count as failures below.
        String result = postRequest(ctx, op, requestData);
        // Success is a plain text search. The reply must be non-blank and contain "error":0 or
        // "error":20, written with no space after the colon. The inner isBlank term can never hold
        // together with the outer !isBlank, so a blank reply always takes the failure branch. A
        // code such as 200 also contains "error":20 and is treated the same way.
        if( (StringUtils.isBlank(result) || result.contains("\"error\":0") || result.contains("\"error\":20") ) &&
                !StringUtils.isBlank(result) ){
            FailHttpDao dao;
            try {
                // A FailHttpDao is opened on each success. The sdkid is read back from the request
                // text, so a caller that left out "sdkid" makes getString throw; the exception is
                // only printed, and the reply is still returned.
                dao = new FailHttpDao(ctx);
                JSONObject json = new JSONObject(requestData);
                String sdkid = json.getString("sdkid");
                // Gets the sdkid of this request. The dao is closed on the next line only if this
                // call returns normally, since close sits in the same try.
                dao.getTableColumns(sdkid);
                dao.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The full request text is handed to saveFailedRequest on every failed attempt. With
            // maxRetry 3 and four failures, the same JSON is passed in four times.
            FailHttpDao.saveFailedRequest(ctx, requestData);
            // retry counts the attempts made after the first. Starting from 0 with maxRetry 3
            // gives posts at retry 0, 1, 2 and 3, four in all; with maxRetry 1 there are at most
            // two posts.
            retry++;
            if ( retry <= maxRetry ){
                try {
                    // Thread.sleep blocks the current thread for retryDelay(retry): 60, 180, then
                    // 300 seconds. An interrupt ends the sleep early and is printed, and the retry
                    // still runs right away.
                    Thread.sleep(retryDelay(retry));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Recursion depth is bounded by maxRetry. Each level returns the deeper level's
                // reply unchanged, so the original caller receives the text of the final attempt.
                result = sendWithRetry(ctx, op, retry, maxRetry, requestData);
                return result;
            }
        }
        // Reached on success, or once retry exceeds maxRetry; in the second case the last blank or
        // error reply is returned as is.
        return result;
    }

    /**
     * The JSON "op" is always "backMoney". The op parameter only labels log lines through
     * sendWithRetry and postRequest, so different callers can tag their logs while hitting the
     * same server operation. Each call generates its own sdkid and allows up to four attempts.
     */
    static Result<String> backMoney(Context ctx, final int money, final String descp, final String op) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "backMoney");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("descp", descp);
            json.put("money", money);
            String sdkid = FlowUtils.generateToken();
            json.put("sdkid", sdkid);
            // With maxRetry 3, this returns only after success or after four posts and nine
            // minutes of sleep.
            String resultString = sendWithRetry(ctx, op, 0, 3,json.toString());
            Type type = new BackMoneyResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Builds the same request as backMoney but takes the sdkid from the caller, so a later resend
     * of the same operation carries the same id. maxRetry is 1, which means at most two posts and
     * a single 60-second sleep, and the reply is read through IdResultType.
     */
    static Result<String> backMoneyWithSdk(Context ctx, final int money, final String descp, final String op, final String sdkid) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "backMoney");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("descp", descp);
            json.put("money", money);

            json.put("sdkid", sdkid);
            // Here maxRetry is 1 rather than the 3 the other retrying callers pass, so the second
            // attempt is the last one.
            String resultString = sendWithRetry(ctx, op, 0, 1,json.toString());
            Type type = new IdResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends no mobile or pwd, only chargeid, so it does not read the stored UserInfo. It returns
     * the list of GetFluxProductBean the reply holds, or null if the reply is empty.
     */
    public static Result<List<GetFluxProductBean>> getFluxProduct2(Context ctx, final String chargeid) {

        Result<List<GetFluxProductBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getFluxProduct");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            json.put("chargeid", chargeid);
            DebugLog.log("&&&&&& " + "getFluxProduct" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getFluxProduct" + "() method result:" + resultString);
            Type type = new FluxProductListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetFluxProductBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Only pic is put into the request, under "content", and the user goes under "customerId"
     * instead of "mobile". The msg parameter is not read here, and no pwd is sent.
     */
    public static Result<String> feed2(Context ctx, String msg, final String pic) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "feed");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("customerId", userInfo.getMobile());
            json.put("content", pic);

            DebugLog.log("&&&&&& " + "feed" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "feed" + "() method result:" + resultString);
            Type type = new TokenResultType().getType();
            result = (new Gson()).fromJson(resultString, type);

        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Returns the PkRobotInfo result type named in full, with only the stored credentials as
     * input; pkRobot then uses a different result type for the match itself.
     */
    public static Result<com.fenranix.shaobings.flow_control.bean.PkRobotInfo> getPkRobot2(Context ctx) {
        Result<com.fenranix.shaobings.flow_control.bean.PkRobotInfo> result = null;

        try {
            JSONObject json = new JSONObject();
            json.put("op", "getPkRobot");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "getPkRobot" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getPkRobot" + "() method result:" + resultString);
            Type type = new PkRobotInfoResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);

        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<com.fenranix.shaobings.flow_control.bean.PkRobotInfo>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Anonymous like getNetSpeedObj2: only op, dtype and dver are sent, and ctx is not used to
     * build the request.
     */
    public static Result<GetLuckNumTimeBean> getLuckNumInfo2(Context ctx) {
        Result<GetLuckNumTimeBean> result = null;

        try {
            JSONObject json = new JSONObject();
            json.put("op", "getLuckNumInfo");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            DebugLog.log("&&&&&& " + "getLuckNumInfo" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getLuckNumInfo" + "() method result:" + resultString);
            Type type = new LuckNumTimeResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<GetLuckNumTimeBean>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Sends friendid alongside the stored credentials, as one plain post with no sdkid and no
     * retry.
     */
    public static Result<String> requestFriend2(Context ctx, final String friendid) {
        Result<String> result = null;

        try {
            JSONObject json = new JSONObject();
            json.put("op", "requestFriend");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("friendid", friendid);
            DebugLog.log("&&&&&& " + "requestFriend" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "requestFriend" + "() method result:" + resultString);
            Type type = new TextResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * The time string is passed to the server unparsed, so its format is whatever the caller
     * supplies. pmobile names the player whose history is requested, separate from the caller's
     * own mobile.
     */
    public static Result<List<GetPlayerHisMatchBean>> getPlayerHisMatch2(final Context ctx, final String pmobile, String time) {
        Result<List<GetPlayerHisMatchBean>> result = null;

        try {
            JSONObject json = new JSONObject();
            json.put("op", "getPlayerHisMatch");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("pmobile", pmobile);
            json.put("time", time);
            DebugLog.log("&&&&&& " + "getPlayerHisMatch" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getPlayerHisMatch" + "() method result:" + resultString);
            Type type = new PlayerHisMatchListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetPlayerHisMatchBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * An isPayPwdSet of 0 or less, such as 0 or -1, asks ConfigBeanUtil for the "payPwdOnInfo"
     * value from the network and hands the reply to a DialogCallback. Any positive value, such as
     * 1, calls setFree directly.
     */
    public static void ensurePayPwd(Context ctx, int isPayPwdSet) {
        if (isPayPwdSet <= 0) {
            final RefreshHandler refreshHandler = new RefreshHandler(ctx);
            // The RefreshHandler is built first because the DialogCallback receives it. The second
            // string literal is passed to getKeyValueFromNet as is.
            ConfigBeanUtil.getInstance().getKeyValueFromNet(ctx, "payPwdOnInfo", "偶也", new DialogCallback(ctx, refreshHandler));
        } else {
            setFree(ctx);
        }
    }

    /**
     * Sends only the stored credentials and expects a list of GetTodayMatchBean for the current
     * user.
     */
    public static Result<List<GetTodayMatchBean>> getTodayMatch2(Context ctx) {
        Result<List<GetTodayMatchBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getTodayMatch");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "getTodayMatch" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getTodayMatch" + "() method result:" + resultString);
            Type type = new TodayMatchListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetTodayMatchBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * The int type is sent under "ordertype", and minid is passed through. The Gson type variable
     * is named type1 because the parameter already takes the name type.
     */
    public static Result<List<OrderItem>> getMyOrders2(Context ctx, int type, int minid) {

        Result<List<OrderItem>> result = null;

        try {
            JSONObject json = new JSONObject();
            json.put("op", "getMyOrders");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("ordertype", type);
            json.put("minid", minid);
            DebugLog.log("&&&&&& " + "getMyOrders" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getMyOrders" + "() method result:" + resultString);
            Type type1 = new OrderItemListResultType().getType();
            result = (new Gson()).fromJson(resultString, type1);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<OrderItem>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * The producttid parameter goes out under the key "productid", next to the producttable string
     * and descp. The reply is read as Result<Integer>.
     */
    public static Result<Integer> earnFluxM2(Context ctx, final String producttable, final int producttid, final String descp) {
        Result<Integer> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "earnFluxM");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("productid", producttid);
            json.put("producttable", producttable);
            json.put("descp", descp);
            DebugLog.log("&&&&&& " + "earnFluxM" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "earnFluxM" + "() method result:" + resultString);
            Type type = new EarnFluxMResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<Integer>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Sends chargeid and code and parses a FluxExchangeOrder. Its order id is what
     * fluxExchangeSucess2 later sends back.
     */
    public static Result<FluxExchangeOrder> fluxExchange2(Context ctx, final String chargeId, final String code) {

        Result<FluxExchangeOrder> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "fluxExchange");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("chargeid", chargeId);
            json.put("code", code);
            DebugLog.log("&&&&&& " + "fluxExchange" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "fluxExchange" + "() method result:" + resultString);
            Type type = new FluxExchangeOrderResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<FluxExchangeOrder>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * pmobile selects the player whose rank is returned, while mobile and pwd still identify the
     * caller.
     */
    public static Result<GetPlayerRankBean> getPlayerRank2(Context ctx, final String pmobile) {
        Result<GetPlayerRankBean> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getPlayerRank");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("pmobile", pmobile);
            DebugLog.log("&&&&&& " + "getPlayerRank" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getPlayerRank" + "() method result:" + resultString);
            Type type = new PlayerRankResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<GetPlayerRankBean>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Same query shape as getPlayerRank2, returning a list of today's GetPlayerTodayMatchBean
     * entries for pmobile.
     */
    public static Result<List<GetPlayerTodayMatchBean>> getPlayerTodayMatch2(Context ctx, final String pmobile) {
        Result<List<GetPlayerTodayMatchBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getPlayerTodayMatch");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("pmobile", pmobile);
            DebugLog.log("&&&&&& " + "getPlayerTodayMatch" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getPlayerTodayMatch" + "() method result:" + resultString);
            Type type = new PlayerTodayMatchListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetPlayerTodayMatchBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Sends the caller's time string unchanged and expects a list of GetPksResultBean.
     */
    public static Result<List<GetPksResultBean>> getPks2(Context ctx, String time) {
        Result<List<GetPksResultBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getPks");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("time", time);
            DebugLog.log("&&&&&& " + "getPks" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getPks" + "() method result:" + resultString);
            Type type = new PksResultListType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetPksResultBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Although it only asks for information on a buyid, it goes through sendWithRetry with a fresh
     * sdkid. It can therefore block up to nine minutes and hand failures to FailHttpDao, like the
     * retrying calls above.
     */
    public static Result<String> getMatchBuyInfo(Context ctx, final int buyid) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getMatchBuyInfo");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("buyid", buyid);
            String sdkid = FlowUtils.generateToken();
            json.put("sdkid", sdkid);

            // sendWithRetry's success test applies here too, so only a reply containing "error":0
            // or "error":20 stops the retries early.
            String resultString = sendWithRetry(ctx,"getMatchBuyInfo", 0,  3,json.toString());
            Type type = new MatchBuyInfoResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends orderid and parses an OrderPayState. This is a single post; a blank reply gives null,
     * not the error Result.
     */
    public static Result<OrderPayState> getOrderState2(Context ctx, final String orderId) {
        Result<OrderPayState> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getOrderState");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("orderid", orderId);
            DebugLog.log("&&&&&& " + "getOrderState" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getOrderState" + "() method result:" + resultString);
            Type type = new OrderPayStateResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<OrderPayState>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Looks up one configuration entry by key, sending the key with the stored credentials, and
     * parses the reply into the ConfigBean from the bean.old package.
     */
    public static Result<ConfigBean> getConfig2(Context ctx, String key) {
        Result<ConfigBean> result = null;
        try {

            JSONObject json = new JSONObject();
            json.put("op", "getConfig");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("key", key);
            DebugLog.log("&&&&&& " + "getConfig" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getConfig" + "() method result:" + resultString);
            Type type = new ConfigResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<ConfigBean>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Passes p through untouched, and returns a list of online GetOnlinePkPlayersBean entries.
     */
    public static Result<List<GetOnlinePkPlayersBean>> getOnlinePkPlayers2(Context ctx, String p) {
        Result<List<GetOnlinePkPlayersBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getOnlinePkPlayers");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("p", p);
            DebugLog.log("&&&&&& " + "getOnlinePkPlayers" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getOnlinePkPlayers" + "() method result:" + resultString);
            Type type = new OnlinePkPlayersResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetOnlinePkPlayersBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Week ranking. It and the month, quarter and reward calls below all return
     * Result<List<GetRankBean>> but each uses its own type holder.
     */
    public static Result<List<GetRankBean>> getRankWeek2(Context ctx) {
        Result<List<GetRankBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getRankWeek");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "getRankWeek" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getRankWeek" + "() method result:" + resultString);
            Type type = new RankListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetRankBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Month ranking. The request differs from getRankWeek2 only in the op value.
     */
    public static Result<List<GetRankBean>> getRankMonth2(Context ctx) {
        Result<List<GetRankBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getRankMonth");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "getRankMonth" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getRankMonth" + "() method result:" + resultString);
            Type type = new RankSummaryListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetRankBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Quarter ranking. The request differs from the week and month calls only in the op value.
     */
    public static Result<List<GetRankBean>> getRankQuarter2(final Context ctx) {
        Result<List<GetRankBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getRankQuarter");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "getRankQuarter" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getRankQuarter" + "() method result:" + resultString);
            Type type = new RankDetailListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetRankBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Reward ranking. The request is the same shape as the three rank calls above, with its own op
     * value.
     */
    public static Result<List<GetRankBean>> getRankReward2(Context ctx) {
        Result<List<GetRankBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getRankReward");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "getRankReward" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getRankReward" + "() method result:" + resultString);
            Type type = new RankHistoryListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetRankBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends matchid and buytype with the stored credentials. This is a single post with no sdkid,
     * so a failed purchase request is not retried or stored here.
     */
    public static Result<String> buyMatch2(Context ctx, final int matchId, final int buyType) {

        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "buyMatch");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("matchid", matchId);
            json.put("buytype", buyType);
            DebugLog.log("&&&&&& " + "buyMatch" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "buyMatch" + "() method result:" + resultString);
            Type type = new StatusResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends only the stored credentials and parses one GetFluxMInfoBean from the reply.
     */
    public static Result<GetFluxMInfoBean> getFluxMInfo2(Context ctx) {
        Result<GetFluxMInfoBean> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getFluxMInfo");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "getFluxMInfo" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getFluxMInfo" + "() method result:" + resultString);
            Type type = new FluxInfoResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<GetFluxMInfoBean>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Returns the pending friend requests for the stored user as a list of GetRequestFriendsBean.
     */
    public static Result<List<GetRequestFriendsBean>> getRequestFriends2(Context ctx) {
        Result<List<GetRequestFriendsBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getRequestFriends");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "getRequestFriends" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getRequestFriends" + "() method result:" + resultString);
            Type type = new RequestFriendsListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetRequestFriendsBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * The chosen number goes out under the lower-case key "luckeynum" with a freshly generated
     * sdkid, through sendWithRetry with maxRetry 3.
     */
    public static Result<String> chooseLuckeyNum(final Context ctx, final String luckeyNum) {

        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "chooseLuckeyNum");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("luckeynum", luckeyNum);
            String sdkid = FlowUtils.generateToken();
            json.put("sdkid", sdkid);
            String resultString = sendWithRetry(ctx, "chooseLuckeyNum", 0 , 3,json.toString());
            Type type = new NameResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * The sdkid comes from the caller instead of being generated here, and there is only one post
     * with no retry.
     */
    public static Result<String> luckWheelDraw2(Context ctx, String sdkid) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "luckWheelDraw");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("sdkid", sdkid);
            DebugLog.log("&&&&&& " + "luckWheelDraw" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "luckWheelDraw" + "() method result:" + resultString);
            // Unlike most methods here, a blank reply is turned into an exception. The caller then
            // gets the error Result with error -1 instead of the null that fromJson would return
            // for empty text.
            if ( StringUtils.isBlank(resultString)){
                throw new Exception();
            }
            Type type = new LuckWheelDrawResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }


    /**
     * Sends no user credentials, only accessuser "fzyx", and reads the reply as Result<Integer>.
     */
    public static Result<Integer> get3GameExchangeConfig2(Context ctx) {
        Result<Integer> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "get3GameExchangeConfig");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            json.put("accessuser", "fzyx");
            DebugLog.log("&&&&&& " + "get3GameExchangeConfig" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "get3GameExchangeConfig" + "() method result:" + resultString);
            Type type = new GameExchangeConfigResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<Integer>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Passes p unchanged and returns the list of LuckWheelWinner entries.
     */
    public static Result<List<LuckWheelWinner>> getLuckWheelWinners2(Context ctx, String p) {
        Result<List<LuckWheelWinner>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getLuckWheelWinners");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("p", p);
            DebugLog.log("&&&&&& " + "getLuckWheelWinners" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getLuckWheelWinners" + "() method result:" + resultString);
            Type type = new LuckWheelWinnerListResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<LuckWheelWinner>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Uses the appuser and accessuser pair like put3GameExchange, and parses a GameMoney.
     */
    public static Result<GameMoney> get3GameMoney2(Context ctx) {
        Result<GameMoney> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "get3GameMoney");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("appuser", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("accessuser", "fzyx");
            DebugLog.log("&&&&&& " + "get3GameMoney" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "get3GameMoney" + "() method result:" + resultString);
            Type type = new GameMoneyResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<GameMoney>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends appuser and pwd but, unlike the other 3Game calls, no accessuser key.
     */
    public static Result<List<GameExchangeRecord>> get3GameExchanges2(Context ctx){
        Result<List<GameExchangeRecord>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "get3GameExchanges");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("appuser", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            DebugLog.log("&&&&&& " + "get3GameExchanges" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "get3GameExchanges" + "() method result:" + resultString);
            Type type = new GameExchangeRecordListResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GameExchangeRecord>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Identifies the user with "mobile" rather than "appuser", yet still sends accessuser "fzyx".
     * The reply payload is returned as a String.
     */
    public static Result<String> get3GameUrl(final Context ctx) {
        Result<String> result = null;

        try {
            JSONObject json = new JSONObject();
            json.put("op", "get3GameUrl");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("accessuser", "fzyx");
            DebugLog.log("&&&&&& " + "get3GameUrl" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "get3GameUrl" + "() method result:" + resultString);
            Type t = new GameUrlResultToken().getType();
            result = (new Gson()).fromJson(resultString, t);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Returns the raw reply text without Gson parsing. Any exception yields "" with nothing
     * printed or logged, so callers must treat "" as failure.
     */
    public static String getFluxMDealInfo2(Context ctx, int id) {
        String resultString = "";
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getFluxMDealInfo");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("id", id);
            DebugLog.log("&&&&&& " + "getFluxMDealInfo" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getFluxMDealInfo" + "() method result:" + resultString);
        } catch (Exception e) {
            resultString = "";
        }
        return resultString;
    }

    /**
     * Posts one prepared JSON string to the same proxy URL and logs the request and reply with op
     * as the label. Any exception gives "" instead of propagating, which is how sendWithRetry
     * receives a blank reply on network failure.
     */
    private static String postRequest(Context ctx, String op, String params) {
        String resultString = "";
        String url = "https://app.example/dbProxy/proxy";
        try {
            DebugLog.log("&&&&&& " + op + "() method requestData:" + params);
            List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
            reqParams.add(new BasicNameValuePair("params", params));
            resultString = HttpUtil.post(url, reqParams);
            DebugLog.log("&&&&&& " + op + "() method result:" + resultString);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return resultString;

    }

    /**
     * Sends the order id under "orderid" and reads the reply as Result<String>; fluxExchange2
     * produces the order this call refers to.
     */
    public static Result<String> fluxExchangeSucess2(Context ctx, final String orderId) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "fluxExchangeSucess");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("orderid", orderId);
            DebugLog.log("&&&&&& " + "fluxExchangeSucess" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "fluxExchangeSucess" + "() method result:" + resultString);
            Type type = new FluxExchangeSuccessResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Retrying call with a fresh sdkid and maxRetry 3. Its only inputs are the stored credentials.
     */
    public static Result<String> resetHisBuy(Context ctx) {
        Result<String> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "resetHisBuy");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            String sdkId = FlowUtils.generateToken();
            json.put("sdkid", sdkId);
            String resultString = sendWithRetry(ctx, "resetHisBuy", 0, 3, json.toString());
            Type type = new ResetHisBuyResultToken().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<String>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Passes AsyncUtil.goAsync a StringArgsCallable, built from all four arguments, and a
     * MoneyCreditCallback, built from ctx and money. The method itself returns without waiting for
     * either.
     */
    public static void runAsyncTask(final Context ctx, final int money, final String descp, final String op) {
        AsyncUtil.goAsync(new StringArgsCallable(ctx, money, descp, op),
                new MoneyCreditCallback(ctx, money));
    }

    /**
     * A blank sdkid, as judged by StringUtils.isBlank, ends the call with nothing scheduled and no
     * callback run. Otherwise the five arguments go to an ExtraArgsCallable, and a
     * MoneyCreditAltCallback receives ctx and money.
     */
    public static void runAsyncTaskIfValid(final Context ctx, final int money, final String descp, final String op, final String sdkid) {

        if (StringUtils.isBlank(sdkid)) {
            return;
        }

        AsyncUtil.goAsync(new ExtraArgsCallable(ctx, money, descp, op, sdkid),
                new MoneyCreditAltCallback(ctx, money));
    }

    /**
     * Reads the flow-bank token from the stored UserInfo and passes it to
     * PribeTro.RefreshAccountRequest. The caller's callback is wrapped in a
     * RefreshAccountCallback, so any result reaches it only through that wrapper.
     */
    public static void refreshAccount(final Context ctx, final Callback<String> callback) {
        UserInfo userinfo = UserInfo.getDataFromPreferences(ctx);
        String token = userinfo.getToken_flow_bank();
        RefreshAccountCallback rb = new RefreshAccountCallback(ctx, callback);
        PribeTro.RefreshAccountRequest(ctx, token, rb);
    }

    /**
     * Starts PribeTro.Login from the given Activity and hands the outcome to a RegisterCallback
     * built from the same Activity.
     */
    public static void loginPribeTro(final Activity act) {
        PribeTro.Login(act,
                new RegisterCallback(act));
    }

    /**
     * Unlike showFreeBalance, the token comes from the caller rather than from preferences. The
     * dialog, both callbacks, money and op are all handed to a PayCallback, which then receives
     * the reply from PribeTro.GetFreeBalanceRequest.
     */
    public static void getFreeBalance(LoadingDialog dialog, final Activity ctx, final String userToken, final int money,
                                      final String op, final Callback<String> finishCallback, final Callback<String> callback) {

        PayCallback rb = new PayCallback(ctx, dialog, callback, money, op, finishCallback);

        PribeTro.GetFreeBalanceRequest(ctx, userToken, rb);
    }

    /**
     * Anonymous request like getNetSpeedObj2: only op, dtype and dver are sent, and the reply is
     * parsed into a GetSysVersionBean.
     */
    public static Result<GetSysVersionBean> getSysVersion2(Context ctx) {
        Result<GetSysVersionBean> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getSysVersion");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");

            DebugLog.log("&&&&&& " + "getSysVersion" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getSysVersion" + "() method result:" + resultString);

            Type type = new SysVersionResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<GetSysVersionBean>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }
        return result;
    }

    /**
     * Sends matchid with the stored credentials and returns the list of GetMatchBuyersBean in the
     * reply.
     */
    public static Result<List<GetMatchBuyersBean>> getMatchBuyers2(Context ctx, int matchid) {
        Result<List<GetMatchBuyersBean>> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("op", "getMatchBuyers");
            json.put("dtype", 1);
            json.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
            UserInfo userInfo = UserInfo.getDataFromPreferences(ctx);
            json.put("mobile", userInfo.getMobile());
            json.put("pwd", UserInfo.getTokenFLowBlank(ctx));
            json.put("matchid", matchid);
            DebugLog.log("&&&&&& " + "getMatchBuyers" + "() method requestData:" + json.toString());
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("params", json.toString()));
            String resultString = HttpUtil.post("https://app.example/dbProxy/proxy", params);
            DebugLog.log("&&&&&& " + "getMatchBuyers" + "() method result:" + resultString);
            Type type = new MatchBuyersListResultType().getType();
            result = (new Gson()).fromJson(resultString, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result<List<GetMatchBuyersBean>>();
            result.setError(-1);
            result.setErrormsg("网络异常");
            result.setThrowable(e);
        }

        return result;
    }

    /**
     * Shows a spinner dialog before the request starts, then passes it to a SetFreePayCallback.
     * Nothing in this method closes the dialog, so closing it rests with that callback.
     */
    public static void showFreeBalance(final Context ctx) {

        final LoadingDialog dialog = DialogFactory.createSpinner(ctx);
        dialog.show();
        UserInfo userinfo = UserInfo.getDataFromPreferences(ctx);
        String userToken = userinfo.getToken_flow_bank();
        final SetFreePayCallback callback = new SetFreePayCallback(ctx, dialog);

        PribeTro.GetFreeBalanceRequest(ctx, userToken, callback);
    }

    /**
     * Package-private entry used by ensurePayPwd when a pay password is already set. It calls
     * PribeTro.SetFree with a FreePayCallback.
     */
    static void setFree(Context ctx) {
        PribeTro.SetFree(ctx, new FreePayCallback(ctx));
    }

}
