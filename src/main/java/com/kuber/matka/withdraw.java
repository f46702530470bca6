/*
 * Withdrawal screen. It sends one request as soon as it opens and shows the server's message in a
 * plain TextView.
 */
package com.kuber.matka;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.matka.ResultAdapter;
import app.matka.WithdrawRequest;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the stored mobile to the withdraw endpoint and shows the reply's message.
 */
public class withdraw extends ComponentActivity {
    /**
     * Stays empty until a reply with a msg key arrives.
     */
    public TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = new TextView(this);
        setContentView(message);
        // Sent from onCreate, so each recreation of the activity sends another request.
        ResultAdapter.queue(this).add(new WithdrawRequest(this, Request.Method.POST, "https://panel.example/api/withdraw.php", response -> {
            try {
                // A missing msg key or a reply that is not JSON throws JSONException, which is
                // only logged, and the text stays empty.
                message.setText(new JSONObject(response).getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show()));
    }
}
