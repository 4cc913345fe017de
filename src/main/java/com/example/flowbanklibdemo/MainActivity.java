/*
 * Wires each button on the demo screen to a static PribeTro call whose result arrives through
 * CallBackListener.response(resultCode, description, result), where the code treats 0 as success.
 * A successful login stores its RegisterResponseData in mUserInfo, and the free-balance, pay and
 * account-refresh buttons read its token from there. Logout clears that state. Results are shown
 * in a TextView or a toast, and on a nonzero code the library's description is toasted.
 */
package com.example.flowbanklibdemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pribetro.payment.lib.PribeTro;
import wo.pribetro.wo.lib.entity.RefreshAccountResponseData;
import wo.pribetro.wo.lib.entity.RegisterResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ToastUtil;

public class MainActivity extends Activity {

    /**
     * Set only by a successful login callback and reset by logout; while it is null, the
     * token-bearing requests pass an empty string.
     */
    RegisterResponseData mUserInfo;

    /**
     * Must run after setContentView, because findViewById resolves ids against the inflated layout
     * and would return null before it, failing on setOnClickListener.
     */
    private void initView() {

        //登录功能调用和结果返回
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PribeTro.Login(MainActivity.this, new CallBackListener() {
                    @Override
                    public void response(int resultCode, String description, Object result) {
                        // Only a zero code with a RegisterResponseData payload replaces the stored
                        // info, so a failed login keeps any earlier user's info and token.
                        if (resultCode == 0 && result != null && result instanceof RegisterResponseData) {
                            //成功取出个人信息
                            RegisterResponseData data = (RegisterResponseData) result;
                            mUserInfo = data;
                        }
                    }
                });
            }
        });

        //获取流量币
        findViewById(R.id.getfree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Defaults to an empty token so the request is still sent before any login.
                String token = "";
                if (mUserInfo != null)
                    token = mUserInfo.getToken();
                PribeTro.GetFreeBalanceRequest(MainActivity.this, token,  new CallBackListener() {
                    @Override
                    public void response(int resultCode, String description, Object result) {
                        if (resultCode == 0) {
                            // The view is looked up on each callback, and the result is shown
                            // through toString whatever its type; a null result leaves the
                            // previous text in place.
                            TextView textView = (TextView) findViewById(R.id.getfreenum);
                            if (result != null)
                                textView.setText(result.toString());
                        } else {
                            ToastUtil.toast(MainActivity.this, description);
                        }
                    }
                });
            }
        });

        findViewById(R.id.setfreenum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other requests, this one passes no token, so it does not depend on
                // the login state.
                PribeTro.SetFree(MainActivity.this, new CallBackListener() {
                    @Override
                    public void response(int resultCode, String description, Object result) {
                        if (resultCode == 0) {
                            // The instanceof test keeps the unboxing cast from failing on a null
                            // or non-Integer result.
                            if (result != null && result instanceof Integer) {
                                // the returned value is read but not used further
                                int version = (Integer) result;
                            }
                        }
                    }
                });
            }
        });


        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = "";
                if (mUserInfo != null)
                    token = mUserInfo.getToken();
                // Sends the fixed arguments 1 and "test" with the current, possibly empty, token.
                PribeTro.PayToVendorRequest(MainActivity.this, token, 1, "test", new CallBackListener() {
                    @Override
                    public void response(int resultCode, String description, Object result) {
                        if (resultCode == 0) {
                            ToastUtil.toast(MainActivity.this, "成功");
                        } else {
                            ToastUtil.toast(MainActivity.this, description);
                        }
                    }
                });
            }
        });

        findViewById(R.id.getuserinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = "";
                if (mUserInfo != null)
                    token = mUserInfo.getToken();
                PribeTro.RefreshAccountRequest(MainActivity.this, token, new CallBackListener() {
                    @Override
                    public void response(int resultCode, String description, Object result) {
                        if (resultCode == 0) {
                            if (result != null && result instanceof RefreshAccountResponseData) {
                                RefreshAccountResponseData responseData = (RefreshAccountResponseData) result;
                            }
                            // The success toast appears on code 0 even when the payload is missing
                            // or of another type.
                            ToastUtil.toast(MainActivity.this, "成功");
                        } else {
                            ToastUtil.toast(MainActivity.this, description);
                        }
                    }
                });
            }
        });

        findViewById(R.id.openad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener means no result is reported back to this screen.
                PribeTro.OpenAD(MainActivity.this, null);
            }
        });

        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first, so that later requests fall back to an empty token whatever
                // Logout does.
                mUserInfo = null;
                PribeTro.Logout(MainActivity.this);
                ToastUtil.toast(MainActivity.this, "注销成功");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up its views.
        setContentView(R.layout.activity_main);

        initView();
    }

}
