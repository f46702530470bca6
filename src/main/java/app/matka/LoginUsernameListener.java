/*
 * Handles the reply and the network error for the username login screen, closing the dialog in the
 * LoadingDialogHolder in both cases. On success it saves the typed name and moves to MainActivity;
 * otherwise it shows the server's message.
 */
package app.matka;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.kuber.matka.LoginUsername;
import com.kuber.matka.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginUsernameListener implements Response.Listener<String>, Response.ErrorListener {

    public final LoginUsername loginActivity;
    public final LoadingDialogHolder loadingHolder;

    public LoginUsernameListener(LoginUsername loginActivity, LoadingDialogHolder holder, int i) {
        this.loginActivity = loginActivity;
        this.loadingHolder = holder;
    }

    @Override
    public void onResponse(String resp) {
        loadingHolder.dialog.dismiss();
        try {
            JSONObject json = new JSONObject(resp);
            if (json.getString("success").equalsIgnoreCase("1")) {  // login completed

                SharedPreferences loginPreferences = loginActivity.getSharedPreferences("bsdk", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginPrefsEditor = loginPreferences.edit();
                // The name comes from the screen's input field, not from the reply. Only "name" is
                // written, so other "bsdk" keys stay as they were.
                loginPrefsEditor.putString("name", loginActivity.nameInput.getText().toString()).apply();

                Intent in = new Intent(loginActivity.getApplicationContext(), MainActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginActivity.startActivity(in);
                // Finishing the login screen keeps back from MainActivity from returning to it.
                loginActivity.finish();
            } else {
                Toast.makeText(loginActivity.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            loadingHolder.dialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        loadingHolder.dialog.dismiss();
        Toast.makeText(loginActivity,"Check your internet connection",Toast.LENGTH_SHORT).show();
    }

}
