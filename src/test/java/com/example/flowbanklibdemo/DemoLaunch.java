package com.example.flowbanklibdemo;

import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenranix.shaobings.flow_control.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import pribetro.payment.lib.PribeTro;
import stubs.pribetro.PayServer;

/**
 * The demo app's start (run alone: mvn -B test -Dtest=DemoLaunch): the local Pribetro server,
 * then PribeTroApplication as Android creates it (it initialises the SDK), then MainActivity.
 * Prints each screen reached with its texts and writes target/launch-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PribeTroApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoLaunch {

    /** The servers, then the application: PribeTroApplication.onCreate asks for the vendor info. */
    static Application start() throws Exception {
        // The server must be up before the application exists, since PribeTroApplication.onCreate
        // requests the vendor info.
        PayServer.start();
        // With LazyApplication on, this call is what creates the application and runs its
        // onCreate.
        Application app = RuntimeEnvironment.getApplication();
        // The vendor info arrives asynchronously; a non-empty app name shows that it has been
        // stored.
        waitFor(() -> !PribeTro.getGetAppName(app).isEmpty());
        return app;
    }

    @Test
    public void launch() throws Exception {
        Application app = start();
        System.out.println("PribeTroApplication: vendor " + PribeTro.getGetAppName(app) + " / " + PribeTro.getCPName(app));
        Intent intent = new Intent().setClassName(app, MainActivity.class.getName());
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the queued main-looper work so the screen has settled before Launch.show captures
        // it.
        ShadowLooper.idleMainLooper();
        Launch.show(main);
    }
}
