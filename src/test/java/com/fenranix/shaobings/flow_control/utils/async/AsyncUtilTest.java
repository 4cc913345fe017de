/*
 * Checks AsyncUtil.goAsync through run(), which passes a Callable and records each Callback event
 * in the order it arrives. Each test then reads the four recorded entries by position.
 */
package com.fenranix.shaobings.flow_control.utils.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.os.Looper;

import com.fenranix.shaobings.flow_control.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** AsyncUtil runs the task off the main thread and hands its result to the Callback on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AsyncUtilTest {

    private static <T> List<Object> run(Callable<T> task) throws InterruptedException {
        // Entries in order: "start"; whether onHandle ran on the main looper; the result;
        // "complete". A list size of 4 means every callback has fired.
        final List<Object> seen = new ArrayList<Object>();
        AsyncUtil.goAsync(task, new Callback<T>() {
            @Override
            public void onStart() {
                seen.add("start");
            }

            @Override
            public void onHandle(T r) {
                seen.add(Looper.getMainLooper().isCurrentThread());
                seen.add(r);
            }

            @Override
            public void onComplete() {
                seen.add("complete");
            }
        });
        // goAsync returns at once, so the list is polled until the last callback has added its
        // entry.
        waitFor(() -> seen.size() == 4);
        return seen;
    }

    @Test
    public void resultArrivesOnTheMainThreadBetweenStartAndComplete() throws InterruptedException {
        List<Object> seen = run(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The task reports its own thread, so the result at index 2 shows where call()
                // ran.
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        assertEquals("start", seen.get(0));
        assertTrue((Boolean) seen.get(1));
        assertFalse("the task ran on the main thread", (Boolean) seen.get(2));
        assertEquals("complete", seen.get(3));
    }

    @Test
    public void failingTaskArrivesAsErrorResult() throws InterruptedException {
        List<Object> seen = run(new Callable<Result<String>>() {
            @Override
            public Result<String> call() throws Exception {
                // A thrown exception still reaches onHandle, turned into a Result, and onComplete
                // still follows.
                throw new IllegalStateException("broken");
            }
        });
        // Index 2 holds what onHandle received: a Result with error -1 and a generic message.
        Result<?> result = (Result<?>) seen.get(2);
        assertEquals(-1, result.getError());
        assertEquals("未知错误", result.getErrormsg());
        assertEquals("complete", seen.get(3));
    }
}
