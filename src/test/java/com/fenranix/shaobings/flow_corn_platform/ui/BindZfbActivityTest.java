package com.fenranix.shaobings.flow_corn_platform.ui;

import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.login;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.view;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_corn_platform.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.dbproxy.DbProxyServer;

/** J9/J10: binding the Alipay account that consignments are paid out to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BindZfbActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void servers() throws Exception {
        DbProxyServer.start();
    }

    @Test
    public void bindAndUnbindAlipay() throws Exception {
        login(app, 0, null);
        BindZfbActivity bind = Robolectric.buildActivity(BindZfbActivity.class).setup().get();
        assertEquals(View.GONE, view(bind, R.id.zfb_unbind).getVisibility());
        ((TextView) view(bind, R.id.zfb_account_input)).setText("me@example.com");
        view(bind, R.id.zfb_bind).performClick();
        assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) view(bind, R.id.zfb_name_input)).setText("李四");
        view(bind, R.id.zfb_bind).performClick();
        waitFor(bind::isFinishing);
        assertEquals("me@example.com", UserInfo.getDataFromPreferences(app).getAlipay());

        BindZfbActivity again = Robolectric.buildActivity(BindZfbActivity.class).setup().get();
        assertEquals("李四", text(again, R.id.zfb_name_input));
        view(again, R.id.zfb_info_link).performClick();
        assertEquals(BindZfbInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        view(again, R.id.zfb_unbind).performClick();
        waitFor(again::isFinishing);
        assertEquals("", UserInfo.getDataFromPreferences(app).getAlipay());

        // a token the server no longer knows logs the user out
        UserInfo stale = UserInfo.getDataFromPreferences(app);
        stale.setToken_flow_bank("stale");
        stale.saveSelfAsJson(app);
        BindZfbActivity refused = Robolectric.buildActivity(BindZfbActivity.class).setup().get();
        ((TextView) view(refused, R.id.zfb_account_input)).setText("me@example.com");
        ((TextView) view(refused, R.id.zfb_name_input)).setText("李四");
        view(refused, R.id.zfb_bind).performClick();
        waitForToast(app.getString(R.string.id_token_error));
        assertTrue(!UserInfo.isLogined(app));
    }
}
