/*
 * Robolectric tests of the task wall that FlowManager opens for a phone number, served by the
 * local task server. Each test calls jumpFlowTask, takes the intent it started from the
 * application's shadow and builds FlowMainActivity from that intent. Views are looked up by
 * resource name through ResourceHelper. The pager's adapter only appears once the task list
 * arrives, so tests poll with waitFor before reading it. The controller is kept in a field so the
 * After hook can tear down whatever activity a test opened, and each test uses its own phone
 * number when reading TaskServer.finished.
 */
package com.example.flowsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.flowsdk.common.ResourceHelper;
import com.example.flowsdk.fragment.FlowMainActivity;
import com.example.flowsdk.view.FlowPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;

import stubs.flowsdk.TaskServer;

/** The task wall that PribeTro.OpenAD opens through FlowManager. */
@RunWith(RobolectricTestRunner.class)
public class FlowManagerTest {
    /**
     * FlowManager is handed this application as its context, and its shadow holds the queue of
     * activities it started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null until open() runs, which is why close() checks it before tearing down.
     */
    private ActivityController<FlowMainActivity> wall;

    @Before
    public void server() throws Exception {
        // Started before each test and ahead of any open() call, so the server is up before the
        // wall asks for its task list.
        TaskServer.start();
    }

    @After
    public void close() {
        if (wall != null) {
            // Runs the wall through pause, stop and destroy, in lifecycle order, for any test that
            // opened one.
            wall.pause().stop().destroy();
        }
    }

    private FlowMainActivity open(String phone) {
        // jumpFlowTask returns no activity; it starts one through the application, so the intent
        // is taken from the shadow's queue next.
        FlowManager.getInstance().jumpFlowTask(app, phone, "YOUR_FLOW_APP_ID");
        Intent started = shadowOf(app).getNextStartedActivity();
        // Fails the test if FlowManager started anything other than the wall.
        assertEquals(FlowMainActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start, resume and visible on an activity built from FlowManager's
        // own intent, so whatever it put into that intent reaches the activity.
        wall = Robolectric.buildActivity(FlowMainActivity.class, started).setup();
        return wall.get();
    }

    private static <T extends View> T view(FlowMainActivity activity, String name) {
        // Generic so callers can assign straight to the view type they expect; a wrong type fails
        // at the call site with a ClassCastException.
        return activity.findViewById(ResourceHelper.getViewId(activity, name));
    }

    private static String currentPageText(FlowMainActivity activity) {
        FlowPager pager = view(activity, "flow_task_vp");
        // Treats the child at the current item's index as the visible page, which relies on the
        // pager's children being in item order.
        View page = pager.getChildAt(pager.getCurrentItem());
        return ((TextView) page.findViewById(ResourceHelper.getViewId(activity, "flow_task_right_tv"))).getText().toString();
    }

    @Test
    public void jumpFlowTaskShowsTheServedTasks() throws Exception {
        FlowMainActivity activity = open("13800000001");
        FlowPager pager = view(activity, "flow_task_vp");
        // The adapter is set only after the task list arrives, so reading it earlier would give
        // null.
        waitFor(() -> pager.getAdapter() != null);
        // The server serves three tasks for this phone.
        assertEquals(3, pager.getAdapter().getCount());
        // The message argument prints the actual page text if the prefix check fails.
        assertTrue(currentPageText(activity), currentPageText(activity).startsWith("流量宝"));
        // With tasks to show, the empty-state panel stays hidden.
        assertEquals(View.GONE, view(activity, "flow_noad_parent").getVisibility());
        view(activity, "flow_back_iv").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheNoNetPanelShows() throws Exception {
        // Reporting no active network before open() makes the wall take its offline path from the
        // moment it is set up; after open() it would be too late.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        FlowMainActivity activity = open("13800000002");
        // Runs queued main-thread work so the offline panel has been updated before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view(activity, "flow_noad_parent").getVisibility());
        assertEquals("网络连接失败\n请检查互联网连接", ((TextView) view(activity, "flow_task_noad_tv")).getText().toString());
        // Offline, no adapter is ever set on the pager.
        assertNull(((FlowPager) view(activity, "flow_task_vp")).getAdapter());
        ImageView icon = view(activity, "flow_task_noad_iv");
        // Drawables can't be compared by value, so the resource the icon was loaded from is
        // compared instead.
        assertEquals(ResourceHelper.getDrawableId(activity, "flow_no_net"), shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** Start downloads the task app and opens its install; the task-over broadcast reports it and moves on, to the no-app panel after the last. */
    @Test
    public void taskOverBroadcastMovesTheWallOn() throws Exception {
        FlowMainActivity activity = open("13800000003");
        FlowPager pager = view(activity, "flow_task_vp");
        waitFor(() -> pager.getAdapter() != null);
        // The left button starts the current task.
        view(activity, "flow_task_left_btn").performClick();
        // While a task runs, swiping the pager is off; it comes back on once the task-over
        // broadcast arrives.
        assertFalse(pager.isScanScroll());
        // The download runs asynchronously; the install intent is queued only when it ends.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at a local file holding exactly the body the server sent for
        // task 1.
        assertEquals("apk of task 1", new String(Files.readAllBytes(Paths.get(install.getData().getPath())), "UTF-8"));

        // The broadcast tells the wall the running task is done: it reports the task to the server
        // and drops its page, leaving two.
        app.sendBroadcast(new Intent("com.flow.taskover"));
        waitFor(() -> pager.getAdapter().getCount() == 2);
        assertTrue(pager.isScanScroll());
        assertTrue(currentPageText(activity).startsWith("天气通"));
        // The server has recorded task 1, and only task 1, as finished for this phone.
        assertEquals(Set.of(1), TaskServer.finished("13800000003"));

        // left is the number of pages expected after each broadcast: 1 after the second, 0 after
        // the third.
        for (int left = 1; left >= 0; left--) {
            app.sendBroadcast(new Intent("com.flow.taskover"));
            // Copied into an effectively final local so the lambda can use it.
            final int count = left;
            // The adapter may be null once no tasks are left, so null is counted as zero pages.
            waitFor(() -> (pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()) == count);
        }
        assertEquals(Set.of(1, 2, 3), TaskServer.finished("13800000003"));
        assertEquals(View.VISIBLE, view(activity, "flow_noad_parent").getVisibility());
        // The same panel that shows the offline message shows the no-apps message once every task
        // is done.
        assertTrue(((TextView) view(activity, "flow_task_noad_tv")).getText().toString().startsWith("已经没有可以赚流量的应用了"));
    }
}
