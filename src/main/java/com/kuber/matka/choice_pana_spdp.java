/*
 * Game screen for one market. On open, and after each OK return from the add-points screen, it
 * shows a spinner and checks the stored mobile's session with the server. ChoiceSessionListener
 * handles both the session reply and the activity result, with mode 0 and mode 1 respectively, and
 * calls back onSessionVerified or onResultOk.
 */
package com.kuber.matka;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.matka.ChoiceSessionListener;
import app.matka.LoadingDialogHolder;
import app.matka.ResultAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * The game screen of one market: its game section shows once the session is verified.
 */
public class choice_pana_spdp extends ComponentActivity {
    /**
     * Created once in onCreate and shown again on every checkSession call.
     */
    public LoadingDialogHolder loadingHolder;
    /**
     * Made visible only through onSessionVerified.
     */
    public View gameSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_pana_spdp);
        ((TextView) findViewById(R.id.market)).setText(getIntent().getStringExtra("market"));
        gameSection = findViewById(R.id.game_section);
        // Registered inside onCreate, because activity result launchers must be registered before
        // the activity is started.
        ActivityResultLauncher<Intent> addPoints = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ChoiceSessionListener(this, 1));
        // Opens deposit_money. Its result comes back to the ChoiceSessionListener in mode 1.
        findViewById(R.id.add_points).setOnClickListener(v -> addPoints.launch(new Intent(this, deposit_money.class)));
        loadingHolder = new LoadingDialogHolder(this);
        checkSession();
    }

    /**
     * Shows the spinner first, then queues the request. No error listener is given.
     */
    private void checkSession() {
        loadingHolder.dialog.show();
        String mobile = getSharedPreferences("bsdk", MODE_PRIVATE).getString("mobile", "");
        ResultAdapter.queue(this).add(new StringRequest(Request.Method.GET, "https://panel.example/api/check_session.php?mobile=" + Uri.encode(mobile),
                new ChoiceSessionListener(this, 0), null));
    }

    public void onSessionVerified() {
        gameSection.setVisibility(View.VISIBLE);
    }

    /**
     * Repeats the session check after an OK result.
     */
    public void onResultOk() {
        checkSession();
    }
}
