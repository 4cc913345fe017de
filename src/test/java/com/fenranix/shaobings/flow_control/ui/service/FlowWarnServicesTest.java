/*
 * Checks three background services by starting each through a ServiceController at chosen hours
 * and asserting what it posts or uploads. login() runs before every test: it signs a fresh wallet
 * user in, starts the local dbProxy server and saves that phone and token into UserInfo, which the
 * services read. at() only ever moves the emulated clock forward, so a test's later calls land on
 * the same day or the next one. The services work asynchronously, so results are awaited with
 * waitFor. The per-day markers they keep in preferences are read back to check the once-a-day
 * rule.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.format.Time;
import android.view.View;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import pribetro.payment.lib.AccountManager;
import pribetro.payment.lib.PribeTroTest;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** The three alarm services: each notifies or uploads only under its own conditions, once a day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FlowWarnServicesTest {
    /**
     * App.getInstance() is read while the test instance is built, which Robolectric does after it
     * has created the App.
     */
    private final Application app = App.getInstance();
    /**
     * Posted notifications are read back through this manager's Robolectric shadow in shown() and
     * cleared in text().
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private String phone;

    @Before
    public void login() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the emulated clock starts at today
        PribeTroTest.setUp(app);
        DbProxyServer.start();
        // The new phone becomes the account the flow figures in every test are set for, through
        // PayServer.flux.
        phone = PribeTroTest.registerAndLogin(app);
        UserInfo user = UserInfo.getDataFromPreferences(app);
        user.setMobile(phone);
        // The saved user carries the wallet's current auth token so that the services' requests
        // are made as this phone.
        user.setToken_flow_bank(AccountManager.getAuthToken(app));
        user.saveSelfAsJson(app);
    }

    /** Moves the clock on to the next time it is this hour. */
    private static Time at(int hour) {
        // Time.setToNow reads the emulated clock, so the base here is whatever login() or an
        // earlier at() call set.
        Time now = new Time();
        now.setToNow();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now.toMillis(false));
        c.set(Calendar.HOUR_OF_DAY, hour);
        // Only the hour is replaced and minutes and seconds are kept; if that is not later than
        // now, the target is tomorrow. For example, at 21:30 a call for 20 gives 20:30 today,
        // which has passed, so the clock jumps to 20:30 the next day.
        if (c.getTimeInMillis() <= now.toMillis(false)) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
        // The clock is read again so that the returned Time, whose yearDay the tests compare, is
        // the new time.
        now.setToNow();
        return now;
    }

    private Notification shown() {
        // Gives null when nothing is posted under this id, and also after text() has cancelled
        // everything.
        return shadowOf(notifications).getNotification(20150305);
    }

    private String text(Notification n) {
        // Everything is cancelled first, so a later shown() is non-null only if the service posts
        // again. The Notification passed in is already held.
        notifications.cancelAll();
        // The notification carries a custom RemoteViews layout; applying it inflates real views,
        // so the title and text can be read.
        View view = n.contentView.apply(app, null);
        return ((TextView) view.findViewById(R.id.title)).getText() + " " + ((TextView) view.findViewById(R.id.text)).getText();
    }

    @Test
    public void eveningWarningShowsTheRemainingFlowOnceADayWhenSwitchedOn() throws Exception {
        // Sets up this phone with a 100M plan and 40M used, which leaves the 60.0M the
        // notification must show.
        PayServer.flux(phone, "100", "40");
        ServiceController<LeaveFLowWarnService> service = Robolectric.buildService(LeaveFLowWarnService.class).create();
        // 21:00 is after the warning hour, so the only reason nothing is shown here is that the
        // switch is still off.
        at(21);
        service.startCommand(0, 1); // switched off
        PreferenceUtils.getInstance(app).putBoolean("setting_show_day_flow", true);
        // The clock is at 21:xx, so at(19) moves on to 19:xx the next day, a new day with no
        // warning yet.
        at(19);
        service.startCommand(0, 2); // before 20:00
        assertNull(shown());

        // Goes to 20:xx on the same day as the 19:00 step.
        Time t = at(20);
        service.startCommand(0, 3);
        // The service fetches the flow figures asynchronously, so the notification is polled for.
        PribeTroTest.waitFor(() -> shown() != null);
        String text = text(shown());
        assertTrue(text, text.startsWith("剩余流量 截止") && text.endsWith(",剩余流量:60.0M"));
        // The warn day is kept as the day of the year, which is what blocks a second warning
        // today.
        assertEquals(t.yearDay, PreferenceUtils.getInstance(app).getInt("LeaveFLowWarnService_warnDate"));
        service.startCommand(0, 4); // once a day
        assertNull(shown());
    }

    @Test
    public void dailyWarningWhenTodaysUseExceedsTodaysShareOfTheRest() throws Exception {
        PreferenceUtils.getInstance(app).putBoolean("setting_show_flow_over_each_day", true);
        // Taking the hour first fixes the day, and so how many days are left in the month.
        Time t = at(9);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t.toMillis(false));
        // The plan is 40M plus 10M for each day left, counting today. For example, on day 21 of a
        // 30-day month that is 10 days, giving 140, so the 100M left is 10M a day.
        String plan = String.valueOf((c.getActualMaximum(Calendar.DAY_OF_MONTH) - t.monthDay + 1) * 10 + 40);
        PayServer.flux(phone, plan, "40"); // 40M used when the day begins; today's share of the rest: 10M
        ServiceController<FLowWarnEachDayService> service = Robolectric.buildService(FLowWarnEachDayService.class).create();
        service.startCommand(0, 1);
        // The first run only records today and sets the limit; it posts nothing.
        PribeTroTest.waitFor(() -> service.get().lastWarnDay == t.yearDay);
        // dayLimit is in KB: 10M is 10 × 1024.
        assertEquals(10 * 1024, service.get().dayLimit);

        PayServer.flux(phone, plan, "49");
        service.startCommand(0, 2);
        // Waiting until the stored use reads 49M proves this run has finished before asserting
        // that nothing was posted. 9M used today is under the 10M share.
        PribeTroTest.waitFor(() -> UserInfo.getDataFromPreferences(app).getUflux() == 49 * 1024);
        assertNull(shown());

        // 51.5M used is 11.5M today, over the 10M share, and shown as 11M 512KB.
        PayServer.flux(phone, plan, "51.5");
        service.startCommand(0, 3);
        PribeTroTest.waitFor(() -> shown() != null);
        Notification daily = shown();
        // The notification is cleared now so that the once-a-day check below sees only a new post.
        notifications.cancelAll();
        assertEquals("每日超量提醒", daily.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("今日已用流量:11M 512KB", daily.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(t.yearDay, PreferenceUtils.getInstance(app).getInt("FLowWarnEachDayService_warnDate"));
        service.startCommand(0, 4); // once a day
        assertNull(shown());
    }

    @Test
    public void overUseIsUploadedOnceADayAfterNoon() throws Exception {
        // The user is registered with the dbProxy server first, so the upload has an account to
        // land on.
        assertEquals(0, DbProxyApi.regist2(UserInfo.getDataFromPreferences(app)).getError());
        // A 100M plan with 150M used is 50M over: 51200 KB over and 153600 KB used.
        PayServer.flux(phone, "100", "150");
        ServiceController<ChaoLiangInfoUploadService> service = Robolectric.buildService(ChaoLiangInfoUploadService.class).create();
        at(12);
        service.startCommand(0, 1); // not after noon yet
        // Null means the server holds no flux record for this phone.
        assertNull(DbProxyServer.flux(phone));

        // 13:xx on the same day counts as after noon.
        Time t = at(13);
        service.startCommand(0, 2);
        // The upload is asynchronous; polling the server shows when it has arrived.
        PribeTroTest.waitFor(() -> DbProxyServer.flux(phone) != null);
        assertEquals(51200, DbProxyServer.flux(phone).get("overflux"));
        assertEquals(153600, DbProxyServer.flux(phone).get("usedflux"));
        assertEquals(t.yearDay, PreferenceUtils.getInstance(app).getInt("ChaoLiangInfoUploadService_uploadDate"));
    }
}
