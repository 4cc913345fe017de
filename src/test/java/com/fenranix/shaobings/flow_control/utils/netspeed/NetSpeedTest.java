package com.fenranix.shaobings.flow_control.utils.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import pribetro.payment.lib.PribeTroTest;
import stubs.dbproxy.DbProxyServer;

/** The home page's speed test as loadHomeData joins it: the server's test file down in two threads, a file up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NetSpeedTest {

    /** Keeps the messages the testers send (what, start, end). */
    static final class Messages implements Handler.Callback {
        final List<long[]> got = new ArrayList<>();

        @Override
        public synchronized boolean handleMessage(Message msg) {
            Bundle b = (Bundle) msg.obj;
            got.add(new long[] {msg.what, b.getLong(msg.what < 2 ? "startDownTime" : "startUploadTime"),
                    b.getLong(msg.what < 2 ? "endDownTime" : "endUploadTime")});
            return false;
        }

        synchronized long[] last() {
            return got.isEmpty() ? null : got.get(got.size() - 1);
        }
    }

    @Test
    public void downloadsTheServersTestFileAndUploadsAFile() throws Exception {
        DbProxyServer.start();
        String url = DbProxyApi.getNetSpeedObj2(App.getInstance()).getDatas().getUrl();
        Messages down = new Messages();
        new DownloadSpeedTester(2, url, down).startThreads();
        PribeTroTest.waitFor(() -> down.last() != null && down.last()[0] == 1);
        assertTrue(down.last()[2] >= down.last()[1] && down.last()[1] > 0);

        File file = File.createTempFile("upload", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[20000]);
        }
        Messages up = new Messages();
        new UploadRequest(1, "https://api.example/dbProxy/proxy", file, up).startThreads();
        PribeTroTest.waitFor(() -> up.last() != null);
        assertEquals(3, up.last()[0]);
    }
}
