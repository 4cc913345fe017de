package com.fenranix.shaobings.flow_control;

import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import pribetro.payment.lib.PribeTro;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/**
 * The app's start (run alone: mvn -B test -Dtest=Launch): the local servers, then App as Android
 * creates it from the manifest, then the launcher activity that the PackageManager resolves. The
 * splash's timer leads to the guide on the first run; the guide's last page to the home page, which
 * opens the SDK's login screen; a user logs in there; a second run goes from the splash to the home
 * page with the user's flow and coins. Prints each screen with its texts, writes target/launch-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** The servers, then the application (App.onCreate asks the Pribetro server for the vendor info). */
    static Application start() throws Exception {
        DbProxyServer.start();
        PayServer.start();
        // With LazyApplication ON, this first call creates App and runs its onCreate, so both
        // servers must already be up.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // The vendor info comes back asynchronously, so this waits until getGetAppName returns a
        // name.
        waitFor(() -> !PribeTro.getGetAppName(app).isEmpty());
        return app;
    }

    /** The launcher activity, started as the home screen starts it; returns the screen its timer leads to. */
    static Intent run(Application app) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // Names the resolved class on the intent itself, so the built activity's getIntent carries
        // that component.
        launcher.setClassName(app, info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        show(splash);
        // The splash finishes only when its timer fires, and waitFor lets the looper run until it
        // does.
        waitFor(splash::isFinishing);
        // Returns null if the splash finished without starting anything, and open then fails on
        // getComponent.
        return shadowOf(splash).getNextStartedActivity();
    }

    static <T extends Activity> T open(Intent intent) throws Exception {
        // Unchecked cast. The caller's T must match the intent's class, or the assignment throws
        // ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted during create and resume before the caller reads the views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A swipe to the left across the view, as a finger makes it. */
    static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // The finger moves from 90% to 50% to 10% of the width within 100 ms. On a 1080-pixel view
        // that is 972, 540 and 108.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.9f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.getWidth() * 0.1f, y, 0));
        // Lets the pager settle and deliver its page-change callbacks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launch() throws Exception {
        Application app = start();
        System.out.println("App: vendor " + PribeTro.getGetAppName(app) + ", device token " + App.getInstance().getAppInfo().getToken());

        // first run: the splash, then the guide, page by page
        Activity guide = open(run(app));
        ViewPager pager = guide.findViewById(R.id.view_intro_pager);
        // show names the picture after the activity class, so each page overwrites the previous
        // guide picture. Only the printed texts stay per page.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            show(guide);
        }
        // A swipe past the last page leaves the guide for the home page.
        swipeLeft(pager);

        // the home page: nobody is logged in yet, so it opens the SDK's login screen
        Activity home = open(shadowOf(guide).getNextStartedActivity());
        show(home);
        Activity login = open(shadowOf(home).getNextStartedActivity());
        show(login);

        // a new user signs up there (the screen's 注册), with the SMS code the bank sends
        String phone = signUp(login, "1860000" + String.format("%04d", ProcessHandle.current().pid() % 10000));

        // the carrier reports the phone's plan and coins reach the account; the user pulls the home page down
        PayServer.flux(phone, "1024", "300.5");
        PayServer.credit(phone, 88);
        View scroll = home.findViewById(R.id.scroll_view);
        long t = SystemClock.uptimeMillis();
        // Pulls the scroll view down from y 10 to 400 at x 100, which asks the home page to
        // refresh.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        TextView homeRemain = home.findViewById(R.id.txt_remain);
        // The remaining flow reads 0.0 until the refreshed data arrives.
        waitFor(() -> !"0.0".equals(homeRemain.getText().toString()));
        show(home);

        // second run: the splash leads straight to the home page of the logged-in user
        Activity again = open(run(app));
        TextView remain = again.findViewById(R.id.txt_remain);
        waitFor(() -> !"0.0".equals(remain.getText().toString()));
        show(again);
    }

    /** Signs a new phone up on the SDK's login screen (its 注册), as a user does; shows the filled form. */
    static String signUp(Activity login, String phone) throws Exception {
        // Switches the login screen to its sign-up form.
        login.findViewById(R.id.layout_right).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) login.findViewById(R.id.account_editor)).setText(phone);
        login.findViewById(R.id.get_verify_code).performClick();
        // The code reaches PayServer only after the request the click sends, so this waits for it.
        waitFor(() -> PayServer.code(phone) != null);
        ((TextView) login.findViewById(R.id.verify_code_editor)).setText(PayServer.code(phone));
        ((TextView) login.findViewById(R.id.account_pwd)).setText("secret1");
        ((TextView) login.findViewById(R.id.account_rpwd)).setText("secret1");
        show(login);
        login.findViewById(R.id.next).performClick();
        // The login screen finishes only after the sign-up succeeds.
        waitFor(login::isFinishing);
        return phone;
    }

    public static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("screen " + name + ": " + texts);
        // createBitmap rejects a zero size, which the root has before layout, hence at least 1 by
        // 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // 180 frames at 2° each make one full 360° turn.
        for (int frame = 0; frame < 180; frame++) { // the frames of the screen's animations (the gauge turns 2° a frame)
            root.draw(new Canvas(bitmap));
        }
        // Relative to the working directory. A second show of the same activity class overwrites
        // the file.
        File png = new File("target/launch-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // Skips hidden and gone views together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
