package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in (stubs/) for the library's Toolbar: a framework Toolbar whose o() shows the overflow
 * menu.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public boolean o() {
        return showOverflowMenu();
    }
}
