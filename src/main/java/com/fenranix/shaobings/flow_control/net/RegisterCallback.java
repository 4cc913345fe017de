/*
 * Handles login and registration replies. On code 0 with a non-null result and the message
 * login_sucess or register_sucess, saveRegisterData copies the RegisterResponseData fields into
 * the stored UserInfo and saves it. An EventBus event follows: login_success for login and
 * zhuce_success for registration. Other messages and nonzero codes do nothing.
 */
package com.fenranix.shaobings.flow_control.net;

import android.app.Activity;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

import wo.pribetro.wo.lib.entity.RegisterResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;

class RegisterCallback implements CallBackListener {
    private final Activity activity;

    RegisterCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts from the user already saved in preferences, so any field not set below keeps its
     * saved value.
     */
    public void saveRegisterData(Activity activity, Object result) {
        RegisterResponseData registerResponseData = (RegisterResponseData) result;

        UserInfo userInfo = UserInfo.getDataFromPreferences(activity);
        userInfo.setToken_flow_bank(registerResponseData.getToken());
        userInfo.setMoney(registerResponseData.getBalance());
        userInfo.setPicUrl(registerResponseData.getUserlogo());
        // setMobile receives the bind-phone flag, the same value stored again by setIsBindPhone
        // below.
        userInfo.setMobile(registerResponseData.getIsBindPhone());
        userInfo.setName(registerResponseData.getNickname());
        userInfo.setLoginTime(registerResponseData.getLastLoginTime());

        //流量字符串转M需要乘以1024
        if (StringUtils.isEmpty(registerResponseData.getPackages())) {
            userInfo.setTflux(0);
        } else {
            // Same conversion as the account refresh: "2" becomes 2048, and a non-numeric value
            // throws before anything is saved.
            Float flux = Float.parseFloat(registerResponseData.getPackages());
            userInfo.setTflux((int) (flux * 1024));
        }

        // 将flowbank中相关属性set到用户对象中

        userInfo.setUserid(registerResponseData.getUserid());
        userInfo.setIsBindPhone(registerResponseData.getIsBindPhone());
        userInfo.setIsSetPayPass(registerResponseData.getIsSetPayPass());
        userInfo.setIsSetQuickPass(registerResponseData.getIsSetQuickPass());
        userInfo.setOperators(registerResponseData.getOperators());
        userInfo.setCity(registerResponseData.getCity());
        userInfo.setUserlogo(registerResponseData.getUserlogo());
        userInfo.setNickname(registerResponseData.getNickname());
        userInfo.setLevel(registerResponseData.getLevel());
        userInfo.setPackages(registerResponseData.getPackages());
        userInfo.setPackPrice(registerResponseData.getPackprice());

        // Writes all the fields above in one save, so they only persist if every earlier step
        // succeeded.
        userInfo.saveSelfAsJson(activity);
    }

    @Override
    public void response(int code, String message, Object result) {
        if (code == 0) { // 请求成功
            // The message must match these strings exactly as written, including the spelling
            // sucess.
            if ("login_sucess".equals(message) && result != null) {

                // Saving comes before the post, so subscribers that read preferences already see
                // the new user data.
                saveRegisterData(activity, result);
                /*
                 * 发送登录成功的消息
                 */
                EventBus.getInstance().post("login_success");

            } else if ("register_sucess".equals(message) && result != null) {
                saveRegisterData(activity, result);
                /*
                 * 发送注册成功的消息
                 */
                EventBus.getInstance().post("zhuce_success");
            }

        }
    }

    
}
