/*
 * Static helper that looks up a colour resource through ContextCompat for the given context and
 * applies it as a TextView's text colour.
 */
package app.matka;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class ColorUtil {

    /**
     * Sets the text colour of view from the colour resource colorRes.
     */
    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
