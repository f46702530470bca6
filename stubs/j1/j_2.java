package j1;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Stand-in (stubs/) for an obfuscated name of Volley's StringRequest: the reply goes to an
 * i1.p_2.b_2, the error to an i1.p_2.a_2, and k() gives the POST form parameters.
 */
public class j_2 extends StringRequest {

    public j_2(int method, String url, i1.p_2.b_2 listener, i1.p_2.a_2 errorListener) {
        super(method, url, listener::a, errorListener == null ? null : error -> errorListener.e(new i1.t_2(error)));
    }

    public Map<String, String> k() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return k();
    }
}
