/*
 * Keeps the signed-in user's profile as one JSON string in app preferences under a single key, and
 * rebuilds it from that string when asked. getDataFromPreferences is the only reader.
 * getTokenFLowBlank and isLogined both call it, so each call rereads and reparses the stored
 * record rather than caching it. saveSelfAsJson is the only writer, and loginOut uses it to
 * overwrite the record with a default instance. Changes made through setters stay in memory until
 * saveSelfAsJson is called on that instance.
 */
package com.fenranix.shaobings.flow_control.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.AppUtils;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Field names double as the JSON keys Gson reads back, because none carries a SerializedName, so
 * renaming a field makes records already stored lose that value.
 */
public class UserInfo implements Serializable {
    /**
     * Together with mobile, this decides isLogined: both must be non-blank.
     */
    private String token_flow_bank;
    /**
     * Starts as an empty string, not null. Gson builds the object through the implicit no-argument
     * constructor, so this initial value stays when the stored JSON has no such key.
     */
    private String mobile="";
    private int money;
    private String level;
    private String userid;
    private String isBindPhone;
    private int isSetPayPass;
    private int isfreePassPay;
    private int freePayPoint;
    private int isSetQuickPass;
    private String name="";
    private String city;
    private String operators;
    private String nickname;
    private String alipay;
    private String alipayName;
    private int tflux;
    private int uflux;
    private String userlogo;
    private String isp;
    private String packages;
    private String packPrice;
    private String picUrl = "";// 会员头像
    private String loginTime = "";
    /**
     * Preference key shared by the read in getDataFromPreferences and the write in saveSelfAsJson;
     * the two must use the same value or saved data is never found.
     */
    private static String USER_INFO = "UserInfo";

    /**
     * 获取用户信息
     * @param ct  上下文
     * @return 用户信息
     */
    public static UserInfo getDataFromPreferences(Context ct){

        PreferenceUtils pf=PreferenceUtils.getInstance(ct);
        String data=pf.getString(USER_INFO,"");
        // Default result when nothing is stored, as on first run, so callers get an object rather
        // than null.
        UserInfo us = new UserInfo();
        // A blank stored string skips parsing. Any non-blank text goes to Gson, which throws if it
        // is not valid JSON for this class.
        if(!StringUtils.isBlank(data)){//如果有值
            //解析json为我们的业务对象
            Type type = new TypeToken<UserInfo>() {
            }.getType();

            Gson gs=new Gson();
            // The parsed object replaces the default one entirely, so its fields come only from
            // the JSON and the field initializers.
            us=gs.fromJson(data, type);
        }
        return us;
    }

    /**
     * 返回用户token
     */

    public static String getTokenFLowBlank(Context ct){
        // Loads and parses the whole stored record just to read the token; returns null when no
        // token was stored.
        return getDataFromPreferences(ct).getToken_flow_bank();
    }

    /**
     * 是否登入
     * @return true已登入；false未登入
     */

    public static boolean isLogined(Context ct){


        // Reads a fresh copy on each call, so a login saved through saveSelfAsJson is seen at
        // once. A blank token or a blank mobile on its own makes the result false.
        UserInfo user =getDataFromPreferences(ct);
        //根据token和手机号是否为空  判断是否已经登录
        if(StringUtils.isBlank(user.getToken_flow_bank())||StringUtils.isBlank(user.getMobile())){
            return false;
        }
        return true;

    }

    /**
     * 退出登入
     */
    public static void loginOut(Context ct){

        // A fresh instance has a null token and an empty mobile, so saving it leaves isLogined
        // testing blank values; every other profile field is discarded as well.
        UserInfo us = new UserInfo();
        us.saveSelfAsJson(ct);
    }


    /**
     * 保存 用户 信息
     * @param context 上下文
     */
    public void saveSelfAsJson(Context context){
        PreferenceUtils utils = PreferenceUtils.getInstance(context);
        // Replaces the whole stored record with this object's current state, with no merge with
        // what was stored before.
        utils.putString(USER_INFO, AppUtils.toJson2(this));
    }

    public String getAlipay() {
        return alipay;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getCity() {
        return city;
    }

    public int getFreePayPoint() {
        return freePayPoint;
    }

    public String getIsBindPhone() {
        return isBindPhone;
    }

    public int getIsSetPayPass() {
        return isSetPayPass;
    }

    public int getIsSetQuickPass() {
        return isSetQuickPass;
    }

    public int getIsfreePassPay() {
        return isfreePassPay;
    }

    public String getIsp() {
        return isp;
    }

    public String getLevel() {
        return level;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOperators() {
        return operators;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public String getPackages() {
        return packages;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getTflux() {
        return tflux;
    }

    public String getToken_flow_bank() {
        return token_flow_bank;
    }

    public int getUflux() {
        return uflux;
    }

    /**
     * Returns the same money field as getMoney; no separate amount is stored.
     */
    public int getUnlockMoney() {
        return money;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFreePayPoint(int freePayPoint) {
        this.freePayPoint = freePayPoint;
    }

    public void setIsBindPhone(String isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public void setIsSetPayPass(int isSetPayPass) {
        this.isSetPayPass = isSetPayPass;
    }

    public void setIsSetQuickPass(int isSetQuickPass) {
        this.isSetQuickPass = isSetQuickPass;
    }

    public void setIsfreePassPay(int isfreePassPay) {
        this.isfreePassPay = isfreePassPay;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public void setPackPrice(String packPrice) {
        this.packPrice = packPrice;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTflux(int tflux) {
        this.tflux = tflux;
    }

    public void setToken_flow_bank(String token_flow_bank) {
        this.token_flow_bank = token_flow_bank;
    }

    public void setUflux(int uflux) {
        this.uflux = uflux;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }
}
