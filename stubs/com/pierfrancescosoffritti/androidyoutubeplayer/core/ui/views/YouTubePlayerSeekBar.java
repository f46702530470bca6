/*
 * A LinearLayout holding only the time text t.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in (stubs/) for the video player's seek bar: a row holding its time text t.
 */
public class YouTubePlayerSeekBar extends LinearLayout {
    public final TextView t;

    public YouTubePlayerSeekBar(Context context) {
        super(context);
        t = new TextView(context);
        addView(t);
    }
}
