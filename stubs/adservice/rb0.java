/* Stand-in for the ad SDK's adapter registry singleton (the ad service is not rebuilt). */
package adservice;

import android.content.Context;

public final class rb0 {
    public static rb0 g;
    public Context context;

    public void d(Context context, String unused) {
        this.context = context;
    }
}
