package app.matka;

import com.kuber.matka.login;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends j1.j_2 {

    public final login loginActivity;

    public LoginRequest(login loginActivity, int method, String url, i1.p_2.b_2 listener, i1.p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.loginActivity = loginActivity;
    }

    /**
     * Form parameters are mobile and pass from the input fields, plus the activity's current
     * sessionId sent as "session".
     */
    @Override
    public Map<String, String> k() {
        HashMap<String, String> params = new HashMap<>();
        RequestParams.putText(loginActivity.mobileInput, params, "mobile");
        RequestParams.putText(loginActivity.passwordInput, params, "pass");
        params.put("session",loginActivity.sessionId);
        return params;
    }


}
