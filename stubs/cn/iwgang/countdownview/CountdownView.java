/*
 * A TextView counting down in seconds rounded up: b(1500) shows 00:00:02, ticks 500 ms later to
 * 00:00:01, and calls q at zero.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in (stubs/) for the countdown view library: b(ms) counts down as hh:mm:ss each second,
 * shows 00:00:00 at or below zero, and calls the end listener q once when a running countdown ends.
 * s is kept as set.
 */
public class CountdownView extends TextView {
    public a_2 q;
    public long s;
    private long endAt;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    /** The end listener. */
    public interface a_2 {
        void a(CountdownView view);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(long ms) {
        handler.removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + ms;
        show(ms);
    }

    private void tick() {
        long left = endAt - SystemClock.elapsedRealtime();
        show(left);
        if (left <= 0 && q != null) {
            q.a(this);
        }
    }

    private void show(long left) {
        long sec = Math.max(0, (left + 999) / 1000);
        setText(String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60));
        if (left > 0) {
            handler.postDelayed(tick, (left - 1) % 1000 + 1);
        }
    }
}
