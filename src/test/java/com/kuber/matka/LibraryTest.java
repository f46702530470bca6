/*
 * Runs DeferredAction on one target of each kind and checks what it does to each: a pref queue
 * saved with separators, a toolbar overflow, an owner task queue, a service flag, an intent
 * request, a video web view and a seek bar text. A third test reads colour and drawable references
 * through TintTypedArray.
 */
package com.kuber.matka;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.DeferredAction;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void queueIsSavedWithSeparatorAfterEachEntry() {
        SharedPreferences prefs = app.getSharedPreferences("queue", Context.MODE_PRIVATE);
        // Two entries with "," give "a,b,", with a separator after the last entry too.
        z5.f0_2 queue = new z5.f0_2(prefs, "topics", ",");
        Collections.addAll(queue.d, "a", "b");
        new DeferredAction(queue).run();
        assertEquals("a,b,", prefs.getString("topics", null));
        queue.d.clear();
        new DeferredAction(queue).run();
        // An empty queue writes "" and leaves the key in place, so getString no longer returns its
        // null default.
        assertEquals("", prefs.getString("topics", null));
    }

    @Test
    public void otherLibraryTargetsDoTheirJob() {
        LockScreen screen = Robolectric.buildActivity(LockScreen.class).setup().get();
        Toolbar toolbar = new Toolbar(screen);
        toolbar.getMenu().add("Help");
        screen.setContentView(toolbar);
        // Idles the looper so the toolbar is attached before the action; the second idle lets the
        // posted overflow popup show.
        shadowOf(Looper.getMainLooper()).idle();
        new DeferredAction(toolbar).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toolbar.isOverflowMenuShowing());
        t2.l_2 owner = new t2.l_2();
        new DeferredAction(owner).run();
        // The action must queue an l2.c_2 that points back at this owner; peek reads the head of
        // the queue without running it.
        assertSame(owner, ((l2.c_2) owner.d.peek()).a);
        u5.c_2 service = new u5.c_2();
        new DeferredAction(service).run();
        // a starts true, so false here proves the action stopped the service.
        assertFalse(service.a);
        z5.o0_2.a_2 request = new z5.o0_2.a_2(new Intent("MESSAGE"));
        new DeferredAction(request).run();
        // c starts false; true means b() was called on the request.
        assertTrue(request.c);
        r6.k_2 web = new r6.k_2(app);
        new DeferredAction(web).run();
        // The action must make the web view load the pauseVideo JavaScript call.
        assertEquals("javascript:pauseVideo()", shadowOf(web).getLastLoadedUrl());
        YouTubePlayerSeekBar seekBar = new YouTubePlayerSeekBar(app);
        seekBar.t.setText("01:30");
        new DeferredAction(seekBar).run();
        assertEquals("", seekBar.t.getText().toString());
    }

    @Test
    public void styledAttributesResolveResourceIds() {
        int[] attrs = {android.R.attr.textColor, android.R.attr.background};
        // textColor points at a colour resource and background at a drawable, so both lookups have
        // to resolve resource ids.
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(attrs[0], "@color/home_closed_red")
                .addAttribute(attrs[1], "@drawable/ic_lock").build();
        TintTypedArray styled = TintTypedArray.obtainStyledAttributes(app, set, attrs);
        assertEquals(ContextCompat.getColor(app, R.color.home_closed_red), styled.getColorStateList(0).getDefaultColor());
        assertNotNull(styled.getDrawable(1));
        assertNotNull(styled.getDrawableIfKnown(1));
        // A set without attributes has nothing at index 1, so getDrawableIfKnown gives null.
        assertNull(TintTypedArray.obtainStyledAttributes(app, Robolectric.buildAttributeSet().build(), attrs).getDrawableIfKnown(1));
    }
}
