package e;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in (stubs/) for an obfuscated library class that loads resources by id; hands on to
 * androidx.core.
 */
public final class a_2 {

    public static ColorStateList a(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable b(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
