/*
 * Tests the traffic monitoring and scheduling in MainService. UidTraffic adds per-uid byte
 * counters to Robolectric's TrafficStats shadow, read from the static BYTES map, and counters sets
 * the mobile and total counters. The first test sets counters, creates the service, raises them
 * and destroys it, then checks the day totals summed by TotalFlowDao and the per-app row on
 * FlowUseDetailActivity. The second checks the alarms MainService schedules and cancels, and the
 * msgThread it starts and clears in response to login events.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.TrafficStats;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.old.TotalSumBean;
import com.fenranix.shaobings.flow_control.database.TotalFlowDao;
import com.fenranix.shaobings.flow_control.ui.FlowUseDetailActivity;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** MainService's flow monitor: the traffic TrafficStats counts is recorded, and shown per app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = FlowMonitorTest.UidTraffic.class)
public class FlowMonitorTest {
    private final Context context = App.getInstance();

    /** TrafficStats with per-app counters, as the kernel keeps them. */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        /**
         * Keyed by uid; index 0 holds received bytes and index 1 sent bytes.
         */
        static final Map<Integer, long[]> BYTES = new HashMap<>();

        @Implementation
        protected static long getUidRxBytes(int uid) {
            // A uid with no entry reports UNSUPPORTED, as TrafficStats does for counters it cannot
            // read.
            return BYTES.containsKey(uid) ? BYTES.get(uid)[0] : TrafficStats.UNSUPPORTED;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return BYTES.containsKey(uid) ? BYTES.get(uid)[1] : TrafficStats.UNSUPPORTED;
        }
    }

    /**
     * The monitor is expected to count non-mobile traffic as total minus mobile, so both pairs are
     * always set together.
     */
    private static void counters(int mobileRx, int mobileTx, int totalRx, int totalTx) {
        ShadowTrafficStats.setMobileRxBytes(mobileRx);
        ShadowTrafficStats.setMobileTxBytes(mobileTx);
        ShadowTrafficStats.setTotalRxBytes(totalRx);
        ShadowTrafficStats.setTotalTxBytes(totalTx);
    }

    @Test
    public void trafficSinceTheServiceStartedIsRecordedAndShownPerApp() {
        PackageInfo video = new PackageInfo();
        video.packageName = "com.example.video";
        video.applicationInfo = new ApplicationInfo();
        video.applicationInfo.packageName = video.packageName;
        video.applicationInfo.uid = 10077;
        video.applicationInfo.nonLocalizedLabel = "视频";
        shadowOf(context.getPackageManager()).installPackage(video);
        UidTraffic.BYTES.put(10077, new long[] {5000, 1000});
        // Baseline before the service starts: mobile 5000 down and 1000 up, totals 9000 and 2000.
        counters(5000, 1000, 9000, 2000);

        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create();
        // After the start, mobile grows by 300 * 1024 = 307200 down and 100 * 1024 = 102400 up;
        // totals grow by those plus 7000 and 3000, the part expected as WiFi.
        UidTraffic.BYTES.put(10077, new long[] {5000 + 300 * 1024, 1000 + 100 * 1024});
        counters(5000 + 300 * 1024, 1000 + 100 * 1024, 9000 + 300 * 1024 + 7000, 2000 + 100 * 1024 + 3000);
        // Destroying the service makes it record the growth since it started, so the counters must
        // be raised before this call.
        service.destroy(); // the monitor records what came since it started

        ArrayList<TotalSumBean> days = TotalFlowDao.getInstance(context)
                .sumByMonth(DateFormatUtil.formatYearMonth(System.currentTimeMillis()));
        // All traffic falls on today, giving one summed day for this month.
        assertEquals(1, days.size());
        assertEquals(300 * 1024, days.get(0).getSUM_DOWN_3G_FLUX());
        assertEquals(100 * 1024, days.get(0).getSUM_UP_3G_FLUX());
        assertEquals(7000, days.get(0).getSUM_DOWN_WIFI_FLUX());
        assertEquals(3000, days.get(0).getSUM_UP_WIFI_FLUX());

        FlowUseDetailActivity screen = Robolectric.buildActivity(FlowUseDetailActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.flow_info_listview);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("视频", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        // The app's deltas, 300 KB down and 100 KB up, add up to the 400KB shown.
        assertEquals("400KB", ((TextView) row.findViewById(R.id.app_flow)).getText().toString());
    }

    @Test
    public void serviceSchedulesTheThreeAlarmsAndLoginStartsThePushClient() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        MainService service = Robolectric.buildService(MainService.class).create().get();
        // Creating the service schedules exactly three alarms.
        assertEquals(3, shadowOf(alarms).getScheduledAlarms().size());
        assertNull(service.msgThread);
        EventBus.getInstance().post("login_success");
        // A login_success event starts the push client thread and login_out stops it again.
        assertNotNull(service.msgThread);
        EventBus.getInstance().post("login_out");
        assertNull(service.msgThread);
        service.onDestroy();
        // Destroying the service cancels all three alarms.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
