/*
 * Sends only the mobile number stored in the "bsdk" preferences as a form parameter for a
 * withdrawal. The HTTP method, URL and listeners are chosen by whoever builds the request.
 */
package app.matka;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.kuber.matka.withdraw;

import java.util.HashMap;
import java.util.Map;

public class WithdrawRequest extends StringRequest {

    public final withdraw withdrawActivity;

    public WithdrawRequest(withdraw withdrawActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        SharedPreferences loginPreferences = withdrawActivity.getSharedPreferences("bsdk", Context.MODE_PRIVATE);
        // The value is read from the preferences each time Volley asks for the parameters. It is
        // null if no mobile number was ever stored.
        map.put("mobile", loginPreferences.getString("mobile", null));
        return map;
    }

}
