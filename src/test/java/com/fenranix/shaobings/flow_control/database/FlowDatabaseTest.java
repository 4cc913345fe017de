/*
 * Robolectric tests of TotalFlowDao, AppFluxDao and the FlowUtils config helpers on the
 * application's local databases. Two helpers build rows with every column set; the rows are saved
 * through the DAOs and read back through their aggregate queries. The tests pin down the merge
 * rules. Saving the same block and day again adds onto the stored row, and month queries group by
 * day with the newest first. App rows are summed per package with the heaviest first, only rows
 * from before today are pending until marked settled, and a config value falls back to its default
 * until saved.
 */
package com.fenranix.shaobings.flow_control.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.fenranix.shaobings.flow_control.bean.old.AppsFlowBean;
import com.fenranix.shaobings.flow_control.bean.old.TotalFlowBean;
import com.fenranix.shaobings.flow_control.bean.old.TotalSumBean;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The local traffic and config databases that the flow monitor and the usage screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class FlowDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a block-1 row whose start counters are all zero, so the 3G end and delta columns
     * agree; wifi is zero except a download delta of 7, so a month sum of wifi downloads can only
     * come from the deltas.
     */
    private static TotalFlowBean total(long day, long month, long up3g, long down3g) {
        TotalFlowBean b = new TotalFlowBean();
        b.set_BLOCK(1);
        b.set_DAY(day);
        b.set_MONTH(month);
        b.set_START_UP_3G_FLUX(0L);
        b.set_END_UP_3G_FLUX(up3g);
        b.set_UP_3G_FLUX(up3g);
        b.set_START_DOWN_3G_FLUX(0L);
        b.set_END_DOWN_3G_FLUX(down3g);
        b.set_DOWN_3G_FLUX(down3g);
        b.set_START_UP_WIFI_FLUX(0L);
        b.set_END_UP_WIFI_FLUX(0L);
        b.set_UP_WIFI_FLUX(0L);
        b.set_START_DOWN_WIFI_FLUX(0L);
        b.set_END_DOWN_WIFI_FLUX(0L);
        b.set_DOWN_WIFI_FLUX(7L);
        b.set_START_TIME(0L);
        b.set_END_TIME(0L);
        b.set_LNG(0);
        b.set_LAT(0);
        b.set_STATE(0L);
        return b;
    }

    /**
     * App row whose end counters equal its deltas, so the monthly query's sums can be traced back
     * to the inputs.
     */
    private static AppsFlowBean app(String pkg, long day, long month, long up3g, long down3g) {
        AppsFlowBean b = new AppsFlowBean();
        b.set_APP_PKG(pkg);
        b.set_APP_NAME(pkg);
        b.set_DAY(day);
        b.set_MONTH(month);
        b.set_UP_3G_FLUX(up3g);
        b.set_DOWN_3G_FLUX(down3g);
        b.set_END_UP_3G_FLUX(up3g);
        b.set_END_DOWN_3G_FLUX(down3g);
        return b;
    }

    @Test
    public void totalFlowIsAddedUpPerDayAndSummedByMonth() {
        TotalFlowDao dao = TotalFlowDao.getInstance(context);
        dao.saveOrUpdate(total(1, 201503, 10, 100));
        dao.saveOrUpdate(total(1, 201503, 5, 50)); // the same block and day: added onto the row
        dao.saveOrUpdate(total(2, 201503, 1, 2));
        dao.saveOrUpdate(total(3, 201504, 9, 9)); // another month

        // Only March's rows count: the April day stays out of the result.
        ArrayList<TotalSumBean> sums = dao.sumByMonth("201503");
        assertEquals(2, sums.size());
        assertEquals(2, sums.get(0).get_DAY()); // newest day first
        assertEquals(1, sums.get(1).get_DAY());
        // 10 + 5, from the two saves of day 1 merged into one row.
        assertEquals(15, sums.get(1).getSUM_UP_3G_FLUX());
        assertEquals(150, sums.get(1).getSUM_DOWN_3G_FLUX());
        // 7 + 7: each merged save added its wifi download delta, though its wifi end counter was
        // 0.
        assertEquals(14, sums.get(1).getSUM_DOWN_WIFI_FLUX());
    }

    @Test
    public void appFlowIsSummedPerAppByMonthAndPastDaysGetSettled() {
        AppFluxDao dao = AppFluxDao.getInstance(context);
        // startOfDay gives today's midnight, and yesterday is exactly one day before it, so both
        // saves for yesterday land on the same day.
        long today = DateFormatUtil.startOfDay(System.currentTimeMillis());
        long yesterday = today - 24L * 3600 * 1000;
        dao.saveFlow(app("a.pkg", yesterday, 201601, 10, 20));
        dao.saveFlow(app("a.pkg", yesterday, 201601, 1, 2));
        dao.saveFlow(app("a.pkg", today, 201601, 100, 0));
        dao.saveFlow(app("b.pkg", today, 201601, 1, 1));

        ArrayList<AppsFlowBean> apps = dao.queryMonthlyFlow("201601");
        assertEquals(2, apps.size());
        assertEquals("a.pkg", apps.get(0).get_APP_PKG()); // the heaviest app first
        // 10 + 1 + 100 = 111, a.pkg's up end counters summed over both days.
        assertEquals(111, apps.get(0).get_END_UP_3G_FLUX());
        // 20 + 2 + 0 = 22.
        assertEquals(22, apps.get(0).get_END_DOWN_3G_FLUX());
        // The up column here carries up and down together: 10 + 20 + 1 + 2 + 100 + 0 = 133.
        assertEquals(133, apps.get(0).get_UP_3G_FLUX());

        assertEquals(1, dao.queryPendingFlows().size()); // only the row before today waits for upload
        // Settling clears the pending list, so the same rows are not offered for upload again.
        dao.markPastFlowsSettled();
        assertTrue(dao.queryPendingFlows().isEmpty());
    }

    @Test
    public void absentConfigFallsBackToItsDefaultUntilSaved() {
        // Nothing is stored yet, so the default string "20" is parsed.
        assertEquals(20, FlowUtils.getConfigInt(context, "warn_day", "20"));
        // The key is absent, so it is stored with state 1.
        FlowUtils.saveConfigIfAbsent(context, "warn_day", "25", 1);
        assertEquals(25, FlowUtils.getConfigInt(context, "warn_day", "20"));
        FlowUtils.saveConfigIfAbsent(context, "warn_day", "28", 2); // present: updated in place
        assertEquals(28, FlowUtils.getConfigInt(context, "warn_day", "20"));
        // The in-place update also replaced the state with the new call's value.
        assertEquals(2, ConfigDao.getInstance(context).queryByKey("warn_day").get_STATE());
    }
}
