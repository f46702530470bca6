package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Pairs a TypedArray with the Context it came from. Every getter reads by attribute index, and
 * most pass straight through to the array.
 */
public class TintTypedArray {
    public final Context a;
    public TypedValue c;
    public final TypedArray b;

    public TintTypedArray(Context context, TypedArray typedArray) {
        this.a = context;
        this.b = typedArray;
    }

    public static TintTypedArray p(Context context, AttributeSet set, int[] attrs) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs));
    }

    public static TintTypedArray q(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean a(int index, boolean defaultValue) {
        return this.b.getBoolean(index, defaultValue);
    }

    public int b(int index, int defaultValue) {
        return this.b.getColor(index, defaultValue);
    }

    public ColorStateList c(int index) {
        int resourceId;
        ColorStateList colorStateList;
        // A nonzero resource id that ContextCompat.getColorStateList resolves to non-null wins. Otherwise the array's own
        // getColorStateList is used, which also covers inline color values and absent attributes.
        return (!this.b.hasValue(index) || (resourceId = this.b.getResourceId(index, 0)) == 0 || (colorStateList = ContextCompat.getColorStateList(this.a, resourceId)) == null) ? this.b.getColorStateList(index) : colorStateList;
    }

    public float d(int index, float defaultValue) {
        return this.b.getDimension(index, defaultValue);
    }

    public int e(int index, int defaultValue) {
        return this.b.getDimensionPixelOffset(index, defaultValue);
    }

    public int f(int index, int defaultValue) {
        return this.b.getDimensionPixelSize(index, defaultValue);
    }

    public Drawable g(int index) {
        int resourceId;
        // With a nonzero resource id the result of ContextCompat.getDrawable is returned, even if null. Only inline
        // or absent values are read from the array.
        return (!this.b.hasValue(index) || (resourceId = this.b.getResourceId(index, 0)) == 0) ? this.b.getDrawable(index) : ContextCompat.getDrawable(this.a, resourceId);
    }

    /**
     * Returns null when the attribute has no resource id. The TypedValue is created on first use
     * and reused by later calls.
     */
    public Typeface i(int index, int style, ResourcesCompat.FontCallback fontCallback) {
        int resourceId = this.b.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (this.c == null) {
            this.c = new TypedValue();
        }
        // Restricted contexts cannot load font resources
        if (this.a.isRestricted()) {
            return null;
        }
        return ResourcesCompat.getFont(this.a, resourceId, this.c, style, fontCallback);
    }

    /**
     * Unlike g, there is no fallback to the array: a missing or zero resource id yields null. The
     * lookup runs while holding the monitor of k_2.a().
     */
    public Drawable h(int index) {
        int resourceId;
        if (!this.b.hasValue(index) || (resourceId = this.b.getResourceId(index, 0)) == 0) {
            return null;
        }
        k_2 drawableManager = k_2.a();
        Context context = this.a;
        synchronized (drawableManager) {
            return drawableManager.a.g(context, resourceId, true);
        }
    }

    public int j(int index, int defaultValue) {
        return this.b.getInt(index, defaultValue);
    }

    public int k(int index, int defaultValue) {
        return this.b.getLayoutDimension(index, defaultValue);
    }

    public int l(int index, int defaultValue) {
        return this.b.getResourceId(index, defaultValue);
    }

    public String m(int index) {
        return this.b.getString(index);
    }

    public CharSequence n(int index) {
        return this.b.getText(index);
    }

    public boolean o(int index) {
        return this.b.hasValue(index);
    }
}
