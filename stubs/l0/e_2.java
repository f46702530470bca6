package l0;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Stand-in (stubs/) for an obfuscated library class: a sets an image view's tint through
 * androidx.core.
 */
public final class e_2 {

    public static void a(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
