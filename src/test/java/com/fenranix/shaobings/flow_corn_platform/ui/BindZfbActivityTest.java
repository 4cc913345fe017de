/*
 * Checks binding and unbinding an Alipay account through BindZfbActivity against the local dbProxy
 * server. The steps run in a fixed order: a name is required, a bind saves the account into
 * UserInfo, a reopened screen shows the saved name and links to the info page, and an unbind
 * clears the account. A stale token at the end shows that a refused token logs the user out.
 */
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
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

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
        // The bind and unbind requests go to this local server, so it must be running before the
        // activity is built.
        DbProxyServer.start();
    }

    @Test
    public void bindAndUnbindAlipay() throws Exception {
        // Logs in a user with no Alipay account, which leaves the unbind button hidden.
        login(app, 0, null);
        BindZfbActivity bind = Robolectric.buildActivity(BindZfbActivity.class).setup().get();
        assertEquals(View.GONE, view(bind, R.id.zfb_unbind).getVisibility());
        ((TextView) view(bind, R.id.zfb_account_input)).setText("me@example.com");
        view(bind, R.id.zfb_bind).performClick();
        // An account without a name is refused on the spot with a toast, before any request is
        // made.
        assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) view(bind, R.id.zfb_name_input)).setText("李四");
        view(bind, R.id.zfb_bind).performClick();
        // The bind is sent asynchronously; the activity finishing marks success.
        waitFor(bind::isFinishing);
        assertEquals("me@example.com", UserInfo.getDataFromPreferences(app).getAlipay());

        BindZfbActivity again = Robolectric.buildActivity(BindZfbActivity.class).setup().get();
        // A fresh activity shows the name bound above.
        assertEquals("李四", text(again, R.id.zfb_name_input));
        view(again, R.id.zfb_info_link).performClick();
        // The link's start is only recorded, so the info activity is built by hand from that
        // intent.
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(BindZfbInfoActivity.class.getName(), info.getComponent().getClassName());
        View page = Robolectric.buildActivity(BindZfbInfoActivity.class, info).setup().get().getWindow().getDecorView();
        ArrayList<View> help = new ArrayList<>();
        for (String line : new String[] {"手机号或邮箱", "实名认证的真实姓名", "钱款支付到该支付宝账号"}) {
            // findViewsWithText adds to the same list each time, so three entries mean all three
            // help lines were found.
            page.findViewsWithText(help, line, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(3, help.size());
        view(again, R.id.zfb_unbind).performClick();
        waitFor(again::isFinishing);
        // After unbinding, the stored account is the empty string, not null.
        assertEquals("", UserInfo.getDataFromPreferences(app).getAlipay());

        // a token the server no longer knows logs the user out
        UserInfo stale = UserInfo.getDataFromPreferences(app);
        // The server does not know this token, so the next request is rejected.
        stale.setToken_flow_bank("stale");
        stale.saveSelfAsJson(app);
        BindZfbActivity refused = Robolectric.buildActivity(BindZfbActivity.class).setup().get();
        ((TextView) view(refused, R.id.zfb_account_input)).setText("me@example.com");
        ((TextView) view(refused, R.id.zfb_name_input)).setText("李四");
        view(refused, R.id.zfb_bind).performClick();
        // The toast uses the app's string resource for a token error; after it, no user is logged
        // in.
        waitForToast(app.getString(R.string.id_token_error));
        assertTrue(!UserInfo.isLogined(app));
    }
}
