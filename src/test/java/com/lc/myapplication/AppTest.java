package com.lc.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standins.StandIns;

/** The app under Robolectric, with the stand-ins of stubs/ answering its requests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    /** Runs the main looper until the condition holds: answers arrive from OkHttp's thread. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Waits for the next activity that the app starts, which must be of this class, and starts it. */
    public static <T extends Activity> T next(Class<T> activityClass) throws InterruptedException {
        Intent[] intent = new Intent[1];
        // permission requests have no component: the host lets them pass unanswered
        until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && intent[0].getComponent() != null);
        assertEquals(activityClass.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent[0]).setup().get();
    }
}
