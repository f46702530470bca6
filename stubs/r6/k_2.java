/*
 * A plain WebView subclass.
 */
package r6;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in (stubs/) for an obfuscated library class: the web view that plays a video.
 */
public class k_2 extends WebView {
    public k_2(Context context) {
        super(context);
    }
}
