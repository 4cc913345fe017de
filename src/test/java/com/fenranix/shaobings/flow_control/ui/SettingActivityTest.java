/*
 * Drives SettingActivity and the screens its rows start under Robolectric, against the local
 * DbProxyServer and a user saved to preferences before each test. A test builds the activity with
 * setup(), clicks a row by view id, then checks preferences, the next started intent, the latest
 * toast or the latest dialog. Work that goes through the server finishes off the test thread, so
 * those tests poll with waitFor, or sleep and idle the main looper, before asserting. The version
 * test changes the server's config and sets the version back to 1 at its end.
 */
package com.fenranix.shaobings.flow_control.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.PribeTroActivity;
import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;

/** The settings screen and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SettingActivityTest {
    private final App app = App.getInstance();

    @Before
    public void loggedIn() throws Exception {
        // The server is started before the user is registered on it, since regist2 sends the user
        // to it.
        DbProxyServer.start();
        UserInfo user = new UserInfo();
        user.setMobile("13012340001");
        user.setToken_flow_bank("wallet-token");
        // The value stored is 300 * 1024 = 307200, which the settings screen is expected to show
        // as "300MB".
        user.setTflux(300 * 1024);
        user.saveSelfAsJson(app);
        // Registering the saved user lets later server calls for this mobile and wallet token find
        // it.
        DbProxyApi.regist2(user);
    }

    @Test
    public void togglesAreStoredAndReadBack() {
        // Clicking the leftFlowTipId row is expected to turn on only setting_show_day_flow;
        // setting_show_flow_over_each_day stays false.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("300MB", ((TextView) setting.findViewById(R.id.flowNumText)).getText().toString());
        setting.findViewById(R.id.leftFlowTipId).performClick();
        assertTrue(PreferenceUtils.getInstance(app).getBoolean("setting_show_day_flow"));
        assertFalse(PreferenceUtils.getInstance(app).getBoolean("setting_show_flow_over_each_day"));

        // A second, fresh activity proves the toggle was read back from preferences and not only
        // held in the first activity's views.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The lookup starts at the row, so the checkbox found is that row's own.
        assertTrue(((CheckBox) again.findViewById(R.id.leftFlowTipId).findViewById(R.id.checkBoxId)).isChecked());
        // A second click on the same row turns the stored flag off again.
        again.findViewById(R.id.leftFlowTipId).performClick();
        assertFalse(PreferenceUtils.getInstance(app).getBoolean("setting_show_day_flow"));
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackRefused() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.submitSuggestId).performClick();
        // getNextStartedActivity removes the intent from the queue; passing it to buildActivity
        // gives FeedbackActivity the same extras the settings screen sent.
        Intent next = shadowOf(setting).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // With an empty input the button only shows a refusal toast.
        feedback.findViewById(R.id.feekback_button).performClick();
        assertEquals("还没输入意见或建议", ShadowToast.getTextOfLatestToast());

        EditText input = feedback.findViewById(R.id.feedback_input);
        input.setText("希望增加流量统计图表");
        feedback.findViewById(R.id.feekback_button).performClick();
        // The send completes off the main thread, so the test polls for the success toast before
        // checking that the input was cleared.
        waitFor(() -> "反馈成功,感谢您的支持".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("反馈成功,感谢您的支持", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void updateDialogOnlyWhenTheServerVersionIsNewer() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.updateId).performClick();
        // When no dialog is expected there is nothing to wait for, so the check gets a fixed
        // second and then the main looper runs whatever the reply posted.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        // A server version of "2" is newer, so the same click now opens the update dialog, whose
        // message starts with that version.
        DbProxyServer.config("version", "2");
        setting.findViewById(R.id.updateId).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.dialog_common_message)).getText().toString().startsWith("2更新内容"));
        // Puts the server's version back so later tests see version 1 again.
        DbProxyServer.config("version", "1");
    }

    @Test
    public void freePayLimitIsSetThroughTheSdk() throws Exception {
        // Index 1 of the returned array is the wallet token, which replaces the one saved in
        // loggedIn so the SDK acts on this new wallet.
        String[] wallet = WalletUsers.create(app, 0);
        UserInfo user = UserInfo.getDataFromPreferences(app);
        user.setToken_flow_bank(wallet[1]);
        user.saveSelfAsJson(app);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.unlockLimitId).performClick();
        // The SDK screen is started from the application context and asynchronously, so the test
        // polls the application's shadow, not the activity's.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sdk = shadowOf(app).getNextStartedActivity();
        // The started intent is expected to carry category 3 for the free-pay-limit flow.
        assertEquals(3, sdk.getIntExtra("category", 0));
        PribeTroActivity screen = Robolectric.buildActivity(PribeTroActivity.class, sdk).setup().get();
        screen.findViewById(R.id.check_btn).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing row 2 of the SDK list, confirming and entering the password "123456" is
        // expected to end with a free-pay point of 100.
        shadowOf((ListView) screen.findViewById(R.id.listview)).performItemClick(2);
        screen.findViewById(R.id.layout_right).performClick();
        ShadowLooper.idleMainLooper();
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.edittext_input_pwd)).setText("123456");
        password.findViewById(R.id.button_ok).performClick();
        // The limit is written back to the saved user only after the SDK call returns, so the test
        // polls preferences.
        waitFor(() -> UserInfo.getDataFromPreferences(app).getFreePayPoint() == 100);
        assertEquals(1, UserInfo.getDataFromPreferences(app).getIsfreePassPay());
    }

    @Test
    public void rowsShareAndOpenLegalAboutAndChangePassword() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.friendShareId).performClick();
        // The started intent is a chooser; the share intent with its subject is carried inside it
        // as EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("流量哨兵，免费拿流量神器", share.getStringExtra(Intent.EXTRA_SUBJECT));
        setting.findViewById(R.id.legalId).performClick();
        // The legal row opens UserAgreementActivity; only its target class is checked.
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.aboutUsId).performClick();
        Intent about = shadowOf(setting).getNextStartedActivity();
        // AboutActivity is built from the intent the about row started and is expected to show
        // version "V1.0".
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("V1.0", ((TextView) aboutActivity.findViewById(R.id.about_value_version)).getText().toString());
        // Changing the password opens a confirmation dialog on the settings screen instead of
        // starting another activity.
        setting.findViewById(R.id.changePwdId).performClick();
        assertEquals("为保证您的账号安全,请通过'忘记密码'重新设置,是否继续？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_message)).getText().toString());
    }
}
