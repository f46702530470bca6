package a0;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stand-in (stubs/) for an obfuscated library class that loads font resources; hands on to
 * androidx.core's ResourcesCompat.
 */
public final class g_2 {

    /** The font callback type. */
    public abstract static class c_2 extends ResourcesCompat.FontCallback {
    }

    public static Typeface b(Context context, int id, TypedValue value, int style, c_2 callback, Handler handler,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
