/*
 * Drives the home banner's speed test against the local server, with the device byte counter tied
 * to what that server sends, so the measured rate comes from real bytes. One test checks the
 * download size, the rate shown on the banner and on the result page; the other checks that a 404
 * download still reaches the result page.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.TrafficStats;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

import pribetro.payment.lib.PribeTroTest;
import stubs.dbproxy.DbProxyServer;

/** The home banner's speed test: a real download from the local server, its rate shown, then the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = HomeSpeedTest.NetworkCounters.class)
public class HomeSpeedTest {

    /** The device's byte counter: what the local server has sent. */
    @Implements(TrafficStats.class)
    public static class NetworkCounters extends ShadowTrafficStats {
        @Implementation
        protected static long getTotalRxBytes() {
            // Robolectric calls this in place of the platform counter for every
            // TrafficStats.getTotalRxBytes call during the test.
            return DbProxyServer.sent();
        }
    }

    @Test
    public void bannerMeasuresTheDownloadAndOpensTheResult() throws Exception {
        DbProxyServer.start();
        login("13012399999", "wallet-token", 0);
        // Snapshot taken before the click, so only the test's own download is counted.
        long before = DbProxyServer.sent();

        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.layout_banner).performClick();
        // A one-slot array lets the lambda store the intent, since locals it captures cannot be
        // reassigned.
        Intent[] result = new Intent[1];
        PribeTroTest.waitFor(() -> {
            // Each call takes the next started intent off the queue, so other activities are
            // skipped until the result page appears.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(CesuInfoActivity.class.getName())) {
                result[0] = next;
            }
            return result[0] != null;
        });
        // 2 × 512 × 1024 is 1,048,576 bytes in total.
        assertEquals(2 * 512 * 1024, DbProxyServer.sent() - before); // two threads, the whole file each
        String speed = result[0].getStringExtra("xzsd");
        assertTrue(speed, Float.parseFloat(speed) > 0);
        // The banner and the result page show the same number with different suffixes, MB/s here
        // and M/s below.
        assertEquals(speed + "MB/s", ((TextView) home.findViewById(R.id.txt_banner)).getText().toString());

        CesuInfoActivity page = Robolectric.buildActivity(CesuInfoActivity.class, result[0]).setup().get();
        assertEquals(speed + "M/s", ((TextView) page.findViewById(R.id.cesu_info_value_speed)).getText().toString());
    }

    @Test
    public void aFailedDownloadStillEndsTheTest() throws Exception {
        DbProxyServer.start();
        login("13012399998", "wallet-token", 0);
        DbProxyServer.config("speedTestUrl", "http://app.example/dbProxy/pic/none"); // answers 404
        try {
            HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
            home.findViewById(R.id.layout_banner).performClick();
            PribeTroTest.waitFor(() -> {
                Intent next = shadowOf(home).getNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(CesuInfoActivity.class.getName());
            });
        } finally {
            // Restoring the default URL lets later tests sharing the server download the real file
            // again.
            DbProxyServer.config("speedTestUrl", "http://app.example/dbProxy/speedtest.bin");
        }
    }
}
