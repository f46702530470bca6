/*
 * Profile screen with a single button. When tapped, it posts a DeferredAction that shows the last
 * token response and error saved in preferences, as a toast and in the log.
 */
package com.kuber.matka;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.DeferredAction;

public class profile extends ComponentActivity {
    /**
     * Set in onCreate before any click can happen, so DeferredAction always finds it set.
     */
    public Prefs prefsHolder;

    /**
     * Holds the "bsdk" prefs.
     */
    public static final class Prefs {
        public final SharedPreferences prefs;

        public Prefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the same preferences the other screens use for mobile, session and notice.
        prefsHolder = new Prefs(getSharedPreferences("bsdk", MODE_PRIVATE));
        Button tokenStatus = new Button(this);
        tokenStatus.setText("Token status");
        // Each tap posts a new action that runs on a later turn of the main loop.
        tokenStatus.setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(new DeferredAction(this)));
        setContentView(tokenStatus);
    }
}
