package utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Width of the banner ads.
 */
public final class AdSizeProvider {

    /** The display's width in dp: its width in pixels over its density. */
    public static int getAdWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }
}
