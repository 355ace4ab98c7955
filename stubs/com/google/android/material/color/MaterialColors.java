/* Stand-in for the Material theme helper that reads a colour theme attribute (its library is not rebuilt). */
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialColors {

    /** The theme's colour for the attribute, or the default when the theme lacks it. */
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultColor;
    }
}
