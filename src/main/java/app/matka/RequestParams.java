/*
 * Static helper that copies a TextView's current text into a request parameter map.
 */
package app.matka;

import android.widget.TextView;

import java.util.Map;

public final class RequestParams {

    /**
     * Puts the view's current text into params under key.
     */
    public static void putText(TextView view, Map<String, String> params, String key) {
        // An existing entry under key is overwritten. Empty text is stored as "".
        params.put(key, view.getText().toString());
    }
}
