package i1;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Stand-in (stubs/) for an obfuscated name of Volley's RequestQueue: hands requests on to Volley.
 */
public class o_2 {
    public final RequestQueue queue;

    public o_2(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
