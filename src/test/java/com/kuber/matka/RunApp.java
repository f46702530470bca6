/*
 * Boots the app the way a device would, without assertions. The lock screen runs for two seconds
 * of looper time, the activity it started is built from that intent, two seconds of real time pass
 * with the looper running so server replies can land, and every text in the window is then
 * printed.
 */
package com.kuber.matka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's run command: starts the panel server stand-in and LockScreen, and prints the texts
 * of the screen that the app lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Panel.start();
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        // Advances simulated time so the lock screen's delayed start can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(lock).getNextStartedActivity();
        // The intent is passed along so the next screen sees the same extras it would get on a
        // device.
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        long end = System.nanoTime() + 2_000_000_000L;
        // The condition only becomes true after two real seconds, so this turns await into a timed
        // wait that still runs the looper.
        Panel.await(() -> System.nanoTime() > end);
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the views depth-first, printing a text view's text, or its hint in brackets when the
     * text is empty.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
