package com.example.flowbanklibdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import pribetro.payment.lib.PribeTro;
import stubs.pribetro.PayServer;

/**
 * The demo app's start (run alone: mvn -B test -Dtest=DemoLaunch): the local Pribetro server,
 * then PribeTroApplication as Android creates it (it initialises the SDK), then MainActivity.
 * Prints each screen reached with its texts and writes target/demo-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PribeTroApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoLaunch {

    /** The servers, then the application: PribeTroApplication.onCreate asks for the vendor info. */
    static Application start() throws Exception {
        PayServer.start();
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + 10000;
                PribeTro.getGetAppName(app).isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
        return app;
    }

    @Test
    public void launch() throws Exception {
        Application app = start();
        System.out.println("PribeTroApplication: vendor " + PribeTro.getGetAppName(app) + " / " + PribeTro.getCPName(app));
        Intent intent = new Intent().setClassName(app, MainActivity.class.getName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        show(main, info.activityInfo.name);
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen " + name + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/demo-" + name.substring(name.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
