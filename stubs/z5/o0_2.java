/*
 * b() only sets c to true.
 */
package z5;

import android.content.Intent;

/**
 * Stand-in (stubs/) for an obfuscated library class: its a_2 is an intent in progress, a, that b()
 * finishes.
 */
public class o0_2 {

    public static class a_2 {
        public final Intent a;
        public boolean c;

        public a_2(Intent intent) {
            this.a = intent;
        }

        public void b() {
            c = true;
        }
    }
}
