/*
 * Checks where the lock screen leads: login when no mobile is stored, home once one is.
 */
package com.kuber.matka;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs two seconds of looper time so the lock screen's delayed start fires, then returns the
     * class it opened.
     */
    private static String landing() {
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(lock.isFinishing());
        return shadowOf(lock).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWithoutStoredMobileElseHome() throws Exception {
        assertEquals(login.class.getName(), landing());
        // logIn with no password only writes prefs, so this test needs no server.
        Panel.logIn("9000000001", null, null);
        assertEquals(MainActivity.class.getName(), landing());
    }
}
