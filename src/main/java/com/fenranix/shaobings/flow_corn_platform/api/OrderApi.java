/*
 * Wraps trading-market server calls as static methods that each build a JSON request, wait for the
 * reply text, and turn it into a typed Result. Every request starts with the same five fields: an
 * op name for the operation, dtype 1, dver from the app's version code, mobile from the user info
 * saved in preferences, and pwd from UserInfo.getTokenFLowBlank. Most methods post the JSON as one
 * form field to the proxy endpoint through HttpUtil.post and log both the request, with pwd
 * masked, and the raw reply. sellOrder and cancelOrder instead add an sdkid and send through
 * DbProxyApi.sendWithRetry without logging. The class holds no fields, each call builds its own
 * request and Gson, and any Exception inside a method comes back as a Result with error -1 instead
 * of being thrown.
 */
package com.fenranix.shaobings.flow_corn_platform.api;

import android.content.Context;

import com.google.gson.Gson;
import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.SellOffer;
import com.fenranix.shaobings.flow_corn_platform.bean.MySellOrder;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;
import com.fenranix.shaobings.flow_corn_platform.bean.SellCommission;
import com.fenranix.shaobings.flow_corn_platform.bean.SellSummary;
import com.fenranix.shaobings.flow_control.utils.DebugLog;
import com.fenranix.shaobings.flow_control.utils.HttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class OrderApi
{
	/**
	 * 交易市场 - 取消支付宝
	 */
	public static Result<String> cancellAlipay2(Context ctx)
	{
		// Sends only the common fields with op cancellAlipay and reads the reply through
		// CancelAlipayResultToken; ret is set either by that parse or by the catch block.
		Result<String> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "cancellAlipay");
			// dtype goes out as the JSON number 1 in every request of this class.
			postObj.put("dtype", 1);
			// Appending the empty string turns the numeric version code into text, so dver is sent
			// as a JSON string while dtype is a number.
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			// Any exception thrown while reading the saved user info lands in the catch below and
			// becomes the error Result.
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			// The value stored under pwd is whatever getTokenFLowBlank returns; it is the only
			// field masked in the log.
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			// The log parses a separate copy from postObj's text, so overwriting pwd with ***
			// changes only the logged copy and the real value is still posted below.
			DebugLog.log("&&&&&& cancellAlipay() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The whole JSON body travels as the text of one form field named params.
			params.add(new BasicNameValuePair("params", postObj.toString()));
			// Blocks until HttpUtil.post returns the reply text; an exception from the post skips
			// the parse and goes to the catch.
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& cancellAlipay() method result:"+responseStr);
			
			// A TypeToken subclass keeps the generic argument Result<String> available at runtime
			// despite erasure, which Gson needs to build the typed data field.
			Type type = new CancelAlipayResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			// Any Exception, whether from building the JSON, the post, or a malformed reply,
			// becomes a Result with error -1, the message 网络异常 and the cause, so callers test the
			// error code instead of catching.
			e.printStackTrace();
			ret = new Result<String>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * 交易市场 - 购买初始化订单
	 */
	public static Result<TradeOrder> buyOrder2(Context ctx, int sellId)
	{
		// Same pattern with sellid added; the reply is parsed with BuyOrderResultToken and
		// returned as Result<TradeOrder>.
		Result<TradeOrder> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "buyOrder");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			// sellId is sent as a JSON number under the key sellid, the same key cancelOrder uses.
			postObj.put("sellid", sellId);
			DebugLog.log("&&&&&& buyOrder() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& buyOrder() method result:"+responseStr);
			
			Type type = new BuyOrderResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<TradeOrder>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * 交易市场 - 查询出售手续费
	 */
	public static Result<SellCommission> getSellCommission2(Context ctx, int fluxM, int price)
	{
		// Requests a commission figure for selling fluxM at price; the reply is read through
		// SellCommissionResultToken.
		Result<SellCommission> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "getSellCommission");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			// fluxm and price are the same keys sellOrder sends, and both ints are forwarded
			// unchanged with no range check in this method.
			postObj.put("fluxm", fluxM);
			postObj.put("price", price);
			DebugLog.log("&&&&&& getSellCommission() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& getSellCommission() method result:"+responseStr);
			
			Type type = new SellCommissionResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<SellCommission>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * 购买成功
	 */
	public static Result<TradeOrder> buyOrderSuccess2(Context ctx, int sellId, String orderId, int num, int money, int commission, int payType)
	{
		// Reports a completed purchase: besides the common fields it forwards sellid, orderid,
		// num, money, commission and paytype exactly as passed, then reads the reply as
		// Result<TradeOrder>.
		Result<TradeOrder> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "buyOrderSuccess");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			
			postObj.put("sellid", sellId);
			postObj.put("orderid", orderId);
			postObj.put("num", num);
			postObj.put("money", money);
			// Here commission is an int and goes out as a JSON number.
			postObj.put("commission", commission);
			postObj.put("paytype", payType);
			DebugLog.log("&&&&&& buyOrderSuccess() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& buyOrderSuccess() method result:"+responseStr);
			
			Type type = new TradeOrderResultTypeToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<TradeOrder>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * 取消Zng购买订单
	 */
	public static Result<String> buyZngOrderCancel2(Context ctx, String orderId)
	{
		// Cancels the order named by orderid with op buyZngOrderCancel; the request has the same
		// shape as buyOrderCancel2 and differs only in op name and reply token.
		Result<String> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "buyZngOrderCancel");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			postObj.put("orderid", orderId);
			DebugLog.log("&&&&&& buyZngOrderCancel() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& buyZngOrderCancel() method result:"+responseStr);
			
			Type type = new ZngOrderCancelResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<String>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}

	/**
	 * 交易市场 - 查询我的购买订单
	 */
	public static Result<List<SellOffer>> getBuyOrders2(Context ctx, String orderBy, int offset)
	{
		// Fetches the caller's purchase orders as a list of SellOffer through
		// SellOfferListResultTypeToken.
		Result<List<SellOffer>> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "getBuyOrders");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			// orderby and offset are forwarded unchanged, so the order and starting position of
			// the list are decided by the server.
			postObj.put("orderby", orderBy);
			postObj.put("offset", offset);
			DebugLog.log("&&&&&& getBuyOrders() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& getBuyOrders() method result:"+responseStr);
			
			Type type = new SellOfferListResultTypeToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<List<SellOffer>>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	
	/**
	 * 修改支付宝账号
	 */
	public static Result<String> modiAlipay2(Context ctx, String alipay, String alipayName)
	{
		// Sends a new Alipay account and name under the keys alipay and alipayname; the reply
		// carries a String payload.
		Result<String> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "modiAlipay");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			postObj.put("alipay", alipay);
			postObj.put("alipayname", alipayName);
			DebugLog.log("&&&&&& modiAlipay() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& modiAlipay() method result:"+responseStr);
			
			Type type = new StringResultTypeToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<String>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * Zng购买订单转成功
	 */
	public static Result<TradeOrder> buyZngOrderSuccess2(Context ctx,String orderId, String commission,int payType)
	{
		// Marks the order named by orderid as successful with op buyZngOrderSuccess, adding
		// commission and paytype, and parses the reply through ZngOrderSuccessResultToken.
		Result<TradeOrder> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "buyZngOrderSuccess");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			postObj.put("orderid", orderId);
			// commission is a String here, so it goes out as a JSON string, unlike the numeric
			// commission in buyOrderSuccess2.
			postObj.put("commission", commission);
			postObj.put("paytype", payType);
			DebugLog.log("&&&&&& buyZngOrderSuccess() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& buyZngOrderSuccess() method result:"+responseStr);
			
			Type type = new ZngOrderSuccessResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<TradeOrder>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * 交易市场 - 统计出售总数量
	 */
	public static Result<List<SellSummary>> sumsell2(Context ctx)
	{
		// Sends only the common fields with op sumsell and reads a list of SellSummary through
		// SumSellResultToken, whose token keeps both generic levels.
		Result<List<SellSummary>> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "sumsell");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			DebugLog.log("&&&&&& sumsell() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& sumsell() method result:"+responseStr);
			
			Type type = new SumSellResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<List<SellSummary>>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	
	/**
	 * 我的某条出售订单信息
	 */
	public static Result<MySellOrder> getMySellOrderInfo2(Context ctx, String orderId)
	{
		// Looks up one of the caller's sell orders by orderid and parses the reply through
		// MySellOrderInfoResultToken.
		Result<MySellOrder> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "getMySellOrderInfo");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			postObj.put("orderid", orderId);
			DebugLog.log("&&&&&& getMySellOrderInfo() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& getMySellOrderInfo() method result:"+responseStr);
			
			Type type = new MySellOrderInfoResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<MySellOrder>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * 交易市场 - 卖出
	 */
	public static Result<TradeOrder> sellOrder(Context ctx, int fluxm, int price)
	{
		// Places a sell order for fluxm at price; unlike the logged methods it adds sdkid and
		// sends through DbProxyApi.sendWithRetry.
		Result<TradeOrder> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "sellOrder");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			
			postObj.put("fluxm", fluxm);
			postObj.put("price", price);
			// sdkid is taken once per call before sending, and sendWithRetry receives the already
			// serialized text, so anything that text is sent with carries the same sdkid.
			postObj.put("sdkid", FlowUtils.generateToken());
			// Passes the op name and the literal arguments 0 and 3 unchanged to sendWithRetry; no
			// request or reply is logged in this method.
			String responseStr = DbProxyApi.sendWithRetry(ctx, "sellOrder",0,3, postObj.toString());
			
			// SellOrderResultToken captures Result<TradeOrder>, the same type buyOrderSuccess2
			// declares.
			Type type = new SellOrderResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<TradeOrder>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * 交易市场 - 取消出售
	 */
	public static Result<String> cancelOrder(Context ctx, int sellId)
	{
		// Withdraws the sell listing sellId, following the same sendWithRetry path and sdkid step
		// as sellOrder.
		Result<String> ret = null;
		// postObj is created before the try, but nothing after the try reads it.
		JSONObject postObj = new JSONObject();
		try
		{
			
			postObj.put("op", "cancelOrder");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			postObj.put("sellid", sellId);
			// As in sellOrder, sdkid is fixed in the text before it is handed to sendWithRetry.
			postObj.put("sdkid", FlowUtils.generateToken());
			String responseStr = DbProxyApi.sendWithRetry(ctx, "cancelOrder",0,3, postObj.toString());
			Type type = new CancelOrderResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<String>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}

	/**
	 * 交易市场 - 查询我出售的未完结订单
	 */
	public static Result<List<MySellOrder>> getMyUnsellOrders2(Context ctx, int minId, int state)
	{
		// Fetches the caller's sell orders through UnsellOrdersResultToken, which parses each list
		// element as a MySellOrder.
		Result<List<MySellOrder>> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "getMyUnsellOrders");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			// minid and state are forwarded unchanged as numbers; which records they select is
			// decided by the server.
			postObj.put("minid", minId);
			postObj.put("state", state);
			DebugLog.log("&&&&&& getMyUnsellOrders() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& getMyUnsellOrders() method result:"+responseStr);
			
			Type type = new UnsellOrdersResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<List<MySellOrder>>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	/**
	 * 交易市场 - 取消购买订单
	 */
	public static Result<String> buyOrderCancel2(Context ctx, String orderId)
	{
		// Cancels the purchase order orderid with op buyOrderCancel and returns the reply parsed
		// through BuyOrderCancelResultToken.
		Result<String> ret = null;
		try
		{
			JSONObject postObj = new JSONObject();
			postObj.put("op", "buyOrderCancel");
			postObj.put("dtype", 1);
			postObj.put("dver", App.getInstance().getAppInfo().getVersionCode() + "");
			postObj.put("mobile", UserInfo.getDataFromPreferences(ctx).getMobile());
			postObj.put("pwd", UserInfo.getTokenFLowBlank(ctx));
			postObj.put("orderid", orderId);
			DebugLog.log("&&&&&& buyOrderCancel() method requestData:"+new JSONObject(postObj.toString()).put("pwd", "***").toString());
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("params", postObj.toString()));
			String responseStr = HttpUtil.post("https://app.example/dbProxy/proxy", params);
			
			DebugLog.log("&&&&&& buyOrderCancel() method result:"+responseStr);
			
			Type type = new BuyOrderCancelResultToken().getType();
			Gson gson = new Gson();
			ret = gson.fromJson(responseStr, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = new Result<String>();
			ret.setError(-1);
			ret.setErrormsg("网络异常");
			ret.setThrowable(e);
		}
		return ret;
	}
	
	
}
