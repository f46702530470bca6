/*
 * Launcher screen that shows the app name, waits 1.5 seconds, then routes to the home screen or to
 * login, depending on whether a mobile number is stored.
 */
package com.kuber.matka;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.DeferredAction;

/**
 * The launcher: shows the app's name briefly, then moves on.
 */
public class LockScreen extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
        // A delay of 1500 ms. DeferredAction checks that this activity is not finishing or
        // destroyed before it calls openNextScreen.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this), 1500);
    }

    /**
     * Opens the home screen when a mobile is stored, else login, and closes this screen.
     */
    public void openNextScreen() {
        // Any stored mobile counts as logged in, even an empty string. Only a missing key sends
        // the user to login.
        boolean loggedIn = getSharedPreferences("bsdk", MODE_PRIVATE).getString("mobile", null) != null;
        startActivity(new Intent(this, loggedIn ? MainActivity.class : login.class));
        // Removes this screen from the back stack, so pressing back does not return to it.
        finish();
    }
}
