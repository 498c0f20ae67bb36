/*
 * Static helpers that read colours, drawables, dimensions and text appearances from typed
 * attribute arrays and style resources, plus font-scale checks. The colour-list and drawable
 * readers first look up the attribute's resource id through AppCompatResources. They fall back to
 * the typed array's own value when there is no id or that lookup returns null.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearance;

public abstract class ResourceResolver {


    public static ColorStateList resolveColorStateList(Context context, TypedArray a, int i) {
        if (a.hasValue(i)) {
            int resourceId = a.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // Also reached for literal colour values, which have no resource id; the result is null
        // when the attribute is unset.
        return a.getColorStateList(i);
    }

    public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray typedArrayWrapper, int i) {
        if (typedArrayWrapper.hasValue(i)) {
            int resourceId = typedArrayWrapper.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArrayWrapper.getColorStateList(i);
    }

    public static int getComplexUnit(TypedValue value) {
        return value.getComplexUnit();
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray dimen, int offset, int defValue) {
        int result;
        TypedValue value = new TypedValue();
        // A theme attribute reference is resolved against the context's theme into a one-element
        // array, read with the same default, and that array is recycled.
        if (dimen.getValue(offset, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray inner = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            result = inner.getDimensionPixelSize(0, defValue);
            inner.recycle();
        } else {
            result = dimen.getDimensionPixelSize(offset, defValue);
        }
        return result;
    }

    public static Drawable resolveDrawable(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        // Returns null when the attribute is unset.
        return attrs.getDrawable(index);
    }

    public static float getFontScale(Context context){
        return context.getResources().getConfiguration().fontScale;
    }
    /**
     * Picks which attribute index to read: when index is set it returns index, otherwise
     * fallbackIndex, whether or not the fallback is set.
     */
    public static int getIndexOrDefault(TypedArray attrs,int index,int fallbackIndex){
        if (attrs.hasValue(index)){
            return index;
        }
        return fallbackIndex;
    }
    public static TextAppearance resolveTextAppearance(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        // Null means the attribute is unset or holds no resource id.
        return null;
    }
    /**
     * Reads a dimension from a style resource; sp values are scaled by density only.
     *
     * @param context Context
     * @param appearanceRef Style resource to read from
     * @param defaultSize Value returned when there is no style or no value.
     * @return Dimension value in pixels.
     */
    public static int resolveDimensionFromStyle(Context context,int appearanceRef,int defaultSize){
        if(appearanceRef != 0){
            TypedArray a = context.obtainStyledAttributes(appearanceRef, R.styleable.TextAppearance);
            TypedValue value = new TypedValue();
            // getValue copies the data into value, so the value is still usable after the array is
            // recycled.
            boolean hasValue = a.getValue(R.styleable.TextAppearance_android_textSize, value);
            a.recycle();
            if(hasValue){
                if(getComplexUnit(value) == TypedValue.COMPLEX_UNIT_SP){
                    // The raw sp number times density ignores the user's font scale: 14sp at
                    // density 2.0 gives 28 px even at a font scale of 1.5.
                    return Math.round(TypedValue.complexToFloat(value.data)
                            * context.getResources().getDisplayMetrics().density);
                }
                // Other units convert as usual, for example 10dp at density 2.0 gives 20 px.
                return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
            }
        }
        return defaultSize;
    }
    /**
     * A scale of 2.0 counts as both large and extra large, since both checks use at least.
     */
    public static boolean isLargeFont(Context ctx){
        return ctx.getResources().getConfiguration().fontScale >= 1.3f;
    }
    public static boolean isExtraLargeFont(Context ctx){
        return ctx.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
