package o1;

/**
 * Stand-in (stubs/) for an obfuscated library class: h checks that a parameter is not null.
 */
public final class p_2 {

    public static void h(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
