package i1;

/**
 * Stand-in (stubs/) for an obfuscated name of Volley's Response: its two listener types.
 */
public final class p_2 {

    /** The success listener, Volley's Response.Listener. */
    public interface b_2 {
        void a(Object response);
    }

    /** The error listener, Volley's Response.ErrorListener. */
    public interface a_2 {
        void e(t_2 error);
    }
}
