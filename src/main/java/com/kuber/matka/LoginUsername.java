/*
 * Username-and-password login screen. A button click shows a spinner and posts both fields to the
 * server, and a LoginUsernameListener handles the reply.
 */
package com.kuber.matka;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.matka.LoadingDialogHolder;
import app.matka.LoginUsernameListener;
import app.matka.RequestParams;
import app.matka.ResultAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginUsername extends ComponentActivity {
    /**
     * Read when the request body is built, not when the button is clicked.
     */
    public EditText nameInput, passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_username);
        nameInput = findViewById(R.id.name);
        passwordInput = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> {
            // A new dialog is created for every click, so repeated taps each show their own
            // spinner.
            LoadingDialogHolder holder = new LoadingDialogHolder(this);
            holder.dialog.show();
            // The same object serves as the success listener and the error listener of the
            // request.
            LoginUsernameListener listener = new LoginUsernameListener(this, holder, 0);
            ResultAdapter.queue(this).add(new StringRequest(Request.Method.POST, "https://panel.example/api/login_username.php", listener, listener) {
                @Override
                public Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();
                    RequestParams.putText(nameInput, params, "name");
                    RequestParams.putText(passwordInput, params, "pass");
                    return params;
                }
            });
        });
    }
}
