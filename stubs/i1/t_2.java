package i1;

import com.android.volley.VolleyError;

/**
 * Stand-in (stubs/) for an obfuscated name of Volley's VolleyError: wraps the error Volley gives.
 */
public class t_2 extends VolleyError {

    public t_2(Throwable cause) {
        super(cause);
    }
}
