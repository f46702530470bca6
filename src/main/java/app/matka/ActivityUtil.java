/*
 * Static helper that reports whether an Activity has already been destroyed. DeferredAction uses
 * it before opening the next screen.
 */
package app.matka;

import android.app.Activity;

public final class ActivityUtil {

    /**
     * True when the activity is already destroyed.
     */
    public static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }
}
