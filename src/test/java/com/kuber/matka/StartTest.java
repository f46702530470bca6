package com.kuber.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static String landing() {
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(lock.isFinishing());
        return shadowOf(lock).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWithoutStoredMobileElseHome() {
        assertEquals(login.class.getName(), landing());
        RuntimeEnvironment.getApplication().getSharedPreferences("bsdk", 0).edit().putString("mobile", "9000000001").commit();
        assertEquals(MainActivity.class.getName(), landing());
    }
}
