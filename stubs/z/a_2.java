package z;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in (stubs/) for an obfuscated library class: a checks a permission through androidx.core.
 */
public final class a_2 {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
