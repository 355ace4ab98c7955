/*
 * Reads the theme's elevation overlay settings once, at construction, into final fields. These are
 * whether the overlay is enabled (false when the attribute is missing), the overlay and accent
 * colors, and the surface color (0 when missing). It also stores the screen density. An existing
 * instance never sees later theme changes, so a new one is needed for a different theme.
 */
package elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import selrario.mictobluetoothspeaker.R;

import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    public final boolean elevationOverlayEnabled;
    public final float displayDensity;
    public final int surfaceColor;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    /**
     * Math.round of 5.1000000000000005 gives 5, cast from long to int.
     */
    public static final int ELEVATION_SHADOW_DP = (int) Math.round(5.1000000000000005);

    public ElevationOverlayProvider(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int elevationOverlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Android's density is the factor that turns dp values into pixels.
        float displayDensity = context.getResources().getDisplayMetrics().density;

        this.elevationOverlayEnabled = overlayEnabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }
}
