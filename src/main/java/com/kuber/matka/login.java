/*
 * Mobile-and-password login screen. It creates a session id, asks for the notification permission
 * once it is ready, and on a success reply stores the mobile and session id, then opens the home
 * screen.
 */
package com.kuber.matka;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.DeferredAction;

import com.android.volley.Request;

import app.matka.LoginRequest;
import app.matka.ResultAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class login extends ComponentActivity {
    /**
     * Read when the request is sent and again when a success reply arrives.
     */
    public EditText mobileInput, passwordInput;
    /**
     * Sent with the login and stored on success; the server keeps it as the user's session.
     */
    public String sessionId;
    /**
     * Asks for a permission.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        // A new random id is made on every onCreate, so a recreated activity sends a different
        // one.
        sessionId = UUID.randomUUID().toString();
        // The result is ignored. Registering here ensures the launcher exists before
        // DeferredAction uses it.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
        // Every click queues a new request. A network error only shows a toast.
        findViewById(R.id.login).setOnClickListener(v -> ResultAdapter.queue(this).add(new LoginRequest(this, Request.Method.POST,
                "https://panel.example/api/login.php", this::onLoginResponse,
                error -> Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show())));
        findViewById(R.id.username_login).setOnClickListener(v -> startActivity(new Intent(this, LoginUsername.class)));
        // Posted after permissionLauncher is set, so the deferred permission check finds the field
        // ready.
        new Handler(Looper.getMainLooper()).post(new DeferredAction(this));
    }

    private void onLoginResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Compares the string value, so success must be "1". A missing key throws and is only
            // logged.
            if (json.getString("success").equalsIgnoreCase("1")) {
                // Stores the mobile field's text at the time of the reply, which may differ from
                // the text that was sent if the user edited it.
                getSharedPreferences("bsdk", MODE_PRIVATE).edit().putString("mobile", mobileInput.getText().toString())
                        .putString("session", sessionId).apply();
                // NEW_TASK is needed because the intent is started from the application context.
                startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            } else {
                // The server's msg is shown. A missing msg key throws and is only logged.
                Toast.makeText(this, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
