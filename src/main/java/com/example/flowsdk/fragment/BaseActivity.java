/*
 * Base screen for the SDK's activities: it looks up layout and view ids by resource name through
 * ResourceHelper, inflates layouts by name, and routes messages and key presses to overridable
 * hooks. Messages sent through handler reach onMessage on the main thread. Key-down events go to
 * keyListener when that field is non-null, and otherwise get the default handling.
 */
package com.example.flowsdk.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.flowsdk.common.LogUtil;
import com.example.flowsdk.common.ResourceHelper;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {



    private KeyEventListener keyListener;
    /**
     * Built on the main looper, so every message sent through it is handled on the UI thread,
     * where a Toast may be shown.
     */
    protected Handler handler = new ActivityHandler(this, Looper.getMainLooper());


    protected void onMessage(Message msg) {
        switch (msg.what) {
            // For what 88888, msg.obj is shown as a long Toast; concatenating with "" turns a null
            // obj into the text "null" instead of throwing.
            case 88888: {
                Toast.makeText(getApplicationContext(), msg.obj + "", Toast.LENGTH_LONG).show();
            }
            break;
            default:
                break;
        }
    }


    public int getLayoutId(String name) {
        return ResourceHelper.getLayoutId(getApplicationContext(), name);
    }


    public int getViewId(String name) {
        return ResourceHelper.getViewId(getApplicationContext(), name);
    }

    public View inflateLayout(String layoutName) {
        // The root is null, so attributes on the layout's top view that depend on a parent are not
        // applied until the caller attaches the view.
        return LayoutInflater.from(getApplicationContext()).inflate(getLayoutId(layoutName), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.log("gbank", "onKeyDown");
        // With a listener present, its return value alone says whether the key was consumed, and
        // the superclass handling, such as Back, is skipped.
        return keyListener != null ? keyListener.onKeyEvent(keyCode, event) : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
    }

}
