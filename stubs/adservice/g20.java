/* Stand-in for the ad SDK's main-thread handler b (the ad service is not rebuilt). */
package adservice;

import android.os.Handler;
import android.os.Looper;

public final class g20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
