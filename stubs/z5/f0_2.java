/*
 * Only holds the fields; nothing here saves them.
 */
package z5;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Stand-in (stubs/) for an obfuscated library class: a queue of entries d that is saved to the
 * prefs a under the key b, each entry followed by the separator c.
 */
public class f0_2 {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public f0_2(SharedPreferences prefs, String key, String separator) {
        this.a = prefs;
        this.b = key;
        this.c = separator;
    }
}
