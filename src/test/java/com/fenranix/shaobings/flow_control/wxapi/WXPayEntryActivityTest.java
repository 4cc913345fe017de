/*
 * Checks how a WeChat payment answer is handled: wechatAnswer() sends a PayReq through the WeChat
 * SDK and takes the activity start it causes, aimed at the app's WXPayEntryActivity. Each test
 * launches an entry activity with that intent and reads the last broadcast, whose action and
 * errCode must match.
 */
package com.fenranix.shaobings.flow_control.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** WeChat answers a payment by starting the app's WXPayEntryActivity, which relays the result as a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * No application class is configured here, so Robolectric's default application is used.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The intent the WeChat app starts the entry activity with after an (unpaid) payment. */
    private Intent wechatAnswer() {
        PayReq request = new PayReq();
        request.prepayId = "prepay-1";
        WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID").sendReq(request);
        // The SDK's activity start is recorded by the shadow, not performed, so the intent can be
        // inspected and replayed.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked; earlier ones from the same run are ignored.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.fenranix.shaobings.flow_control.WXPayEntryActivity", last.getAction());
        return last;
    }

    @Test
    public void appEntryBroadcastsTheResultAndCloses() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, wechatAnswer()).setup().get();
        // The default 0 means a missing errCode extra fails the check against -2.
        assertEquals(-2, lastBroadcast().getIntExtra("errCode", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payDemoEntryShowsThePayResultAndBroadcastsIt() {
        // The same answer intent is aimed at the pay demo's entry activity, which shows an alert
        // as well as broadcasting.
        Intent intent = wechatAnswer().setClass(app, com.talvedex.paydemo.wxapi.WXPayEntryActivity.class);
        Robolectric.buildActivity(com.talvedex.paydemo.wxapi.WXPayEntryActivity.class, intent).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("code=-2"));
        Intent broadcast = lastBroadcast();
        // The demo's broadcast is limited to this app's package.
        assertEquals(app.getPackageName(), broadcast.getPackage());
        assertEquals(-2, broadcast.getIntExtra("errCode", 0));
    }
}
