/*
 * Handles the server reply that checks the user's account and session for the choice_pana_spdp
 * screen, and passes an OK activity result back to that screen. A reply is checked in a fixed
 * order: the active flag, then the stored session, then success. Only a reply that passes all
 * three calls onSessionVerified. Either of the first two failures logs the user out and opens the
 * login screen.
 */
package app.matka;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.kuber.matka.choice_pana_spdp;
import com.kuber.matka.login;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChoiceSessionListener implements ActivityResultCallback<ActivityResult>, Response.Listener<String> {

    public final choice_pana_spdp activity;

    public ChoiceSessionListener(choice_pana_spdp activity, int i) {
        this.activity = activity;
    }

    /**
     * A reply missing "active", "session" or "success" throws JSONException, which is caught
     * below, so the screen is neither logged out nor verified.
     */
    @Override
    public void onResponse(String resp) {
        Log.e("edsa","efsdc");

        activity.loadingHolder.dialog.dismiss();
        try {
            JSONObject json = new JSONObject(resp);
            // A disabled account wipes the "bsdk" prefs, opens login and stops handling the response.
            if (json.getString("active").equals("0")) {
                Toast.makeText(activity, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show();

                // clear() removes every key in "bsdk", not only the session. apply() writes the
                // change in the background.
                SharedPreferences loginPreferences = activity.getSharedPreferences("bsdk", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginPrefsEditor = loginPreferences.edit();
                loginPrefsEditor.clear().apply();

                Intent in = new Intent(activity.getApplicationContext(), login.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(in);
                // finish() closes this screen, so pressing back from login does not return to it.
                activity.finish();
                return;
            }

            String activeSession = json.getString("session");
            // A stored session of null, never saved, does not match the server's value and counts
            // as expired; an expired session opens login and never reaches the success check.
            if (!activeSession.equals(activity.getSharedPreferences("bsdk", Context.MODE_PRIVATE).getString("session", null))) {
                Toast.makeText(activity, "Session expired ! Please login again", Toast.LENGTH_SHORT).show();
                SharedPreferences loginPreferences = activity.getSharedPreferences("bsdk", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginPrefsEditor = loginPreferences.edit();
                loginPrefsEditor.clear().apply();

                Intent in = new Intent(activity.getApplicationContext(), login.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(in);
                activity.finish();
                return;
            }

            // Case is ignored, but "1" is the only value accepted. Any other value shows the
            // server's "msg", which must also be present or the catch below runs.
            if (json.getString("success").equalsIgnoreCase("1")) {
                activity.onSessionVerified();
            } else {
                Toast.makeText(activity.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            activity.loadingHolder.dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK is forwarded; a cancelled or other result is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.onResultOk();
        }
    }

}
