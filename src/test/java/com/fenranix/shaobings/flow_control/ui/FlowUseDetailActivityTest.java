/*
 * Writes per-app daily traffic records into AppFluxDao and installs one labelled package in
 * Robolectric's package manager. It then checks that FlowUseDetailActivity lists only this month's
 * traffic of apps that have a label, leaving out this app itself. The top-bar action must then
 * empty the list and show the no-data status.
 */
package com.fenranix.shaobings.flow_control.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.old.AppsFlowBean;
import com.fenranix.shaobings.flow_control.database.AppFluxDao;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** This month's mobile data per app (流量去哪了), from the local traffic database. */
@RunWith(RobolectricTestRunner.class)
public class FlowUseDetailActivityTest {
    /**
     * The Robolectric application, whose package name stands for this app in the records below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a package that the shadow package manager will report as installed.
     */
    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // A nonLocalizedLabel gives the app its name without resources; this is the name the list
        // row shows.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private void used(String pkg, long daysAgo, long up, long down) {
        // daysAgo is a long, so the product is computed in long. 40 days is 3,456,000,000 ms,
        // which would overflow an int.
        long time = System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000;
        AppsFlowBean bean = new AppsFlowBean();
        bean.set_APP_PKG(pkg);
        // The day and the year-month number both come from the same instant, so the record falls
        // in one matching day and month.
        bean.set_DAY(DateFormatUtil.startOfDay(time));
        bean.set_MONTH(Long.parseLong(DateFormatUtil.formatYearMonth(time)));
        bean.set_UP_3G_FLUX(up);
        bean.set_DOWN_3G_FLUX(down);
        AppFluxDao.getInstance(context).saveFlow(bean);
    }

    @Test
    public void showsThisMonthsLabelledAppsAndClearEmptiesTheList() {
        install("com.example.weather", "天气");
        used("com.example.weather", 0, 1024, 3072);
        // Forty days back is always in an earlier calendar month, since no month is longer than 31
        // days.
        used("com.example.weather", 40, 99999, 99999); // another month
        used("com.example.gone", 0, 2048, 2048); // no longer installed: no label
        used(context.getPackageName(), 0, 5000, 5000); // this app itself

        FlowUseDetailActivity activity = Robolectric.buildActivity(FlowUseDetailActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.flow_info_listview);
        // Of the four records only the weather app's this-month use is listed.
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("天气", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        // Upload and download are added: 1024 + 3072 = 4096 bytes, shown as 4KB. The 40-day-old
        // record adds nothing.
        assertEquals("4KB", ((TextView) row.findViewById(R.id.app_flow)).getText().toString());
        assertEquals(context.getString(R.string.scan_apps_normal_status),
                ((TextView) activity.findViewById(R.id.scan_apps_status_text)).getText().toString());

        activity.findViewById(R.id.top_bar_right_txt).performClick();
        // The list is looked up again after the clear before its rows are counted.
        list = activity.findViewById(R.id.flow_info_listview);
        assertEquals(0, list.getAdapter().getCount());
        // An empty list shows the no-data status in place of the normal one.
        assertEquals("暂无统计数据", ((TextView) activity.findViewById(R.id.scan_apps_status_text)).getText().toString());
    }
}
