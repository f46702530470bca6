/*
 * A lazy singleton whose a.g ignores failIfNotKnown.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in (stubs/) for an obfuscated library class: the drawable manager, one per process, whose
 * a.g(context, id, failIfNotKnown) gives a drawable through androidx.core.
 */
public final class k_2 {
    private static k_2 instance;

    public final a_2 a = new a_2();

    public static synchronized k_2 a() {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }

    public static final class a_2 {
        public Drawable g(Context context, int resId, boolean failIfNotKnown) {
            return ContextCompat.getDrawable(context, resId);
        }
    }
}
