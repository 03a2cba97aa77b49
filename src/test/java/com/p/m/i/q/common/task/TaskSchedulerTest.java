/*
 * TaskScheduler posts to the main looper: idle() runs only what is due now, idleFor moves the
 * looper's clock forward, and cancel drops a pending runnable.
 */
package com.p.m.i.q.common.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    @Test
    public void postsDelaysAndCancelsOnTheMainThread() {
        List<String> ran = new ArrayList<>();
        Runnable delayed = () -> ran.add("delayed");
        // Runnables are held in variables because cancel needs the same instance that was posted.
        Runnable cancelled = () -> ran.add("cancelled");
        TaskScheduler.post(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        TaskScheduler.postDelayed(delayed, 5000);
        TaskScheduler.postDelayed(cancelled, 1000);
        TaskScheduler.cancel(cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        // The 5000 ms task is not yet due and the cancelled one never runs.
        assertEquals(List.of("main"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(List.of("main", "delayed"), ran);
    }
}
