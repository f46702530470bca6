/*
 * c sets a while holding m.
 */
package u5;

/**
 * Stand-in (stubs/) for an obfuscated library service: c(running) sets whether it runs, under the
 * lock m.
 */
public class c_2 {
    public static final Object m = new Object();

    public boolean a = true;

    public void c(boolean running) {
        synchronized (m) {
            a = running;
        }
    }
}
