/*
 * Reads styled XML attributes for a view. Colour state lists, drawables and fonts that point to a
 * resource id are resolved through the stored Context, and plain values are read straight from the
 * TypedArray. The static factories build the wrapper, and all getters then read by attribute index
 * from the same array. getFont loads fonts into a TypedValue that is created once and then reused.
 */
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
    /**
     * Used to resolve resource ids in getColorStateList, getDrawable, getFont and
     * getDrawableIfKnown.
     */
    public final Context context;
    /**
     * Stays null until getFont first finds a nonzero resource id. After that the same object is
     * reused as scratch space for every later font load.
     */
    public TypedValue typedValue;
    /**
     * The getters pass their index directly to this array, so indices must match the attrs array
     * that was used to obtain it.
     */
    public final TypedArray wrapped;

    public TintTypedArray(Context context, TypedArray typedArray) {
        this.context = context;
        this.wrapped = typedArray;
    }

    /**
     * Uses no default style attribute or resource, so values come only from set and the theme.
     */
    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs));
    }

    /**
     * defStyleAttr and defStyleRes supply values for attributes that set does not give.
     */
    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean getBoolean(int index, boolean defaultValue) {
        return this.wrapped.getBoolean(index, defaultValue);
    }

    public int getColor(int index, int defaultValue) {
        return this.wrapped.getColor(index, defaultValue);
    }

    public ColorStateList getColorStateList(int index) {
        // Both locals are assigned inside the return condition. Short-circuit evaluation means
        // colorStateList is looked up only when a nonzero id was found. For an inline "#ff0000"
        // the id is 0, so the array reads it directly.
        int resourceId;
        ColorStateList colorStateList;
        // A nonzero resource id that ContextCompat.getColorStateList resolves to non-null wins.
        // Otherwise the array's own getColorStateList is used, which also covers inline color
        // values and absent attributes.
        return (!this.wrapped.hasValue(index) || (resourceId = this.wrapped.getResourceId(index, 0)) == 0 || (colorStateList = ContextCompat.getColorStateList(this.context, resourceId)) == null) ? this.wrapped.getColorStateList(index) : colorStateList;
    }

    public float getDimension(int index, float defaultValue) {
        return this.wrapped.getDimension(index, defaultValue);
    }

    public int getDimensionPixelOffset(int index, int defaultValue) {
        return this.wrapped.getDimensionPixelOffset(index, defaultValue);
    }

    public int getDimensionPixelSize(int index, int defaultValue) {
        return this.wrapped.getDimensionPixelSize(index, defaultValue);
    }

    public Drawable getDrawable(int index) {
        // Assigned inside the condition only when hasValue is true. For an inline colour the id
        // read is 0, so the array's getDrawable builds the drawable.
        int resourceId;
        // With a nonzero resource id the result of ContextCompat.getDrawable is returned, even if
        // null. Only inline or absent values are read from the array.
        return (!this.wrapped.hasValue(index) || (resourceId = this.wrapped.getResourceId(index, 0)) == 0) ? this.wrapped.getDrawable(index) : ContextCompat.getDrawable(this.context, resourceId);
    }

    /**
     * Returns null when the attribute has no resource id. The TypedValue is created on first use
     * and reused by later calls.
     */
    public Typeface getFont(int index, int style, ResourcesCompat.FontCallback fontCallback) {
        // A default of 0 means that an absent attribute, or one holding no resource id, returns
        // null at once.
        int resourceId = this.wrapped.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        // Created before the restricted check, so the scratch value can exist even when this call
        // returns null.
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        // Restricted contexts cannot load font resources
        if (this.context.isRestricted()) {
            return null;
        }
        // style and fontCallback are passed through unchanged. The shared typedValue is handed in
        // as working storage.
        return ResourcesCompat.getFont(this.context, resourceId, this.typedValue, style, fontCallback);
    }

    /**
     * Unlike getDrawable, there is no fallback to the array: a missing or zero resource id yields
     * null. The lookup runs while holding the monitor of k_2.a().
     */
    public Drawable getDrawableIfKnown(int index) {
        int resourceId;
        // Absent attributes and values that are not resources both give null. Unlike getDrawable,
        // there is no inline fallback.
        if (!this.wrapped.hasValue(index) || (resourceId = this.wrapped.getResourceId(index, 0)) == 0) {
            return null;
        }
        // The object returned here is both the lock and the lookup holder. The g call receives
        // this context, the id and true.
        k_2 drawableManager = k_2.a();
        Context context = this.context;
        synchronized (drawableManager) {
            return drawableManager.a.g(context, resourceId, true);
        }
    }

    public int getInt(int index, int defaultValue) {
        return this.wrapped.getInt(index, defaultValue);
    }

    /**
     * Also accepts layout enum values, so match_parent gives -1 and wrap_content gives -2 without
     * a defaultValue being needed.
     */
    public int getLayoutDimension(int index, int defaultValue) {
        return this.wrapped.getLayoutDimension(index, defaultValue);
    }

    public int getResourceId(int index, int defaultValue) {
        // Returns defaultValue when the attribute is absent or holds no resource reference.
        return this.wrapped.getResourceId(index, defaultValue);
    }

    public String getString(int index) {
        return this.wrapped.getString(index);
    }

    public CharSequence getText(int index) {
        return this.wrapped.getText(index);
    }

    public boolean hasValue(int index) {
        return this.wrapped.hasValue(index);
    }
}
