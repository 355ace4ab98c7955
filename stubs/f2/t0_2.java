/* Stand-in for the ad SDK's logger (the ad service is not rebuilt): writes to the Android log. */
package f2;

import android.util.Log;

public final class t0_2 {
    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
