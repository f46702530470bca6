/*
 * Sends the login screen's mobile number, password and session id as form parameters. Volley calls
 * getParams when it builds the body of a POST or PUT request, so the values are read from the
 * screen at that moment, not when the request object is made.
 */
package app.matka;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.kuber.matka.login;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends StringRequest {

    public final login loginActivity;

    public LoginRequest(login loginActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.loginActivity = loginActivity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        RequestParams.putText(loginActivity.mobileInput, params, "mobile");
        RequestParams.putText(loginActivity.passwordInput, params, "pass");
        params.put("session",loginActivity.sessionId);
        return params;
    }


}
