/* Stand-in for the ad SDK's ad size (the ad service is not rebuilt): a banner width in dp. */
package y1;

import android.content.Context;

public final class e_2 {
    public final int width;

    public e_2(int width) {
        this.width = width;
    }

    /** The adaptive banner size for a width in dp. */
    public static e_2 a(Context context, int width) {
        return new e_2(width);
    }
}
