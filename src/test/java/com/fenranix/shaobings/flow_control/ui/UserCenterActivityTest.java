/*
 * Checks UserCenterActivity for a user logged in through EarnScreensTest.login, with the
 * DbProxyServer running. Each test gets a different mobile number, so a nickname or picture stored
 * on the server under one number is not seen by the next test. Tests click rows and dialog
 * buttons, then compare the screen with the server's record and with the user saved in
 * preferences; nickname and avatar changes finish asynchronously, so those tests poll with
 * waitFor.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.MsgUnreadUtil;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.msg.ShortcutActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.PribeTroActivity;
import stubs.dbproxy.DbProxyServer;

/** The user centre: name, mobile, nickname and avatar, its links, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class UserCenterActivityTest {
    private final App app = App.getInstance();
    /**
     * Static so the count survives across test instances, since JUnit creates a new instance for
     * each test.
     */
    private static int phones;
    private String mobile;

    @Before
    public void loggedIn() throws Exception {
        DbProxyServer.start();
        // The first test gets 13012350001, the second 13012350002, and so on.
        mobile = "1301235" + String.format("%04d", ++phones);
        login(mobile, "wallet-token", 0);
    }

    @Test
    public void nicknameIsChangedOnTheServerAndShownAndAnEmptyOneRefused() throws Exception {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView name = center.findViewById(R.id.nameId);
        // A user with no name yet sees a placeholder prompt in place of the nickname.
        assertEquals("点此设置用户名", name.getText().toString());
        assertEquals(mobile, ((TextView) center.findViewById(R.id.mobileId)).getText().toString());

        name.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field is refused with a toast and leaves the dialog in place
        // for the next attempt.
        dialog.findViewById(R.id.dialog_btn_confirm).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_content)).setText("小红");
        dialog.findViewById(R.id.dialog_btn_confirm).performClick();
        // The change is made on the server first, so the test waits until the screen shows the new
        // name before checking the server and the saved user.
        waitFor(() -> "小红".equals(name.getText().toString()));
        assertEquals("小红", name.getText().toString());
        assertEquals("小红", DbProxyServer.name(mobile));
        assertEquals("小红", UserInfo.getDataFromPreferences(app).getName());
    }

    @Test
    public void pickedAvatarIsSavedAndUploaded() throws Exception {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(R.id.uploadAvatarId).performClick();
        // The avatar row starts a chooser for the user to pick an image.
        Intent chooser = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 800 x 600 PNG written to the cache directory gives the screen a real file to read
            // back.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file's URI to the activity as the chooser's successful result.
        shadowOf(center).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload finishes asynchronously, and the saved user's picture URL stays empty until
        // it does.
        waitFor(() -> !UserInfo.getDataFromPreferences(app).getPicUrl().isEmpty());
        // The uploaded picture's URL starts with the server's picture path followed by the user's
        // mobile number.
        assertTrue(UserInfo.getDataFromPreferences(app).getPicUrl().startsWith("https://app.example/dbProxy/pic/" + mobile));
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensOrdersAndMessagesShowsTheBadgeAndLogsOut() {
        // Two unread messages are set before the activity is built, so it shows the message badge.
        MsgUnreadUtil.getInstance().setUnreadMsgCount(app, 2);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals(View.VISIBLE, center.findViewById(R.id.homeMsgAlertId).getVisibility());
        center.findViewById(R.id.myOrderItemId).performClick();
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        center.findViewById(R.id.shortcutActionId).performClick();
        assertEquals(ShortcutActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        // Logging out clears the saved login, starts PribeTroActivity and finishes the user
        // centre.
        center.findViewById(R.id.logoutActionId).performClick();
        assertFalse(UserInfo.isLogined(app));
        assertEquals(PribeTroActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertTrue(center.isFinishing());
    }
}
