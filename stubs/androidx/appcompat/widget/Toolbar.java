/*
 * The framework Toolbar, under the androidx name.
 */
package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in (stubs/) for the library's Toolbar: a framework Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }
}
