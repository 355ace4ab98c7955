/*
 * Stand-in for the ad SDK's interstitial ad (the ad service is not rebuilt: no ad is ever served).
 * Every load reports a failure to its callback, so no interstitial is ever shown.
 */
package g2;

import android.app.Activity;
import android.content.Context;

import y1.d_2;
import y1.i_2;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, d_2 adRequest, b_2 callback) {
        callback.a(new i_2("No ad served"));
    }

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);
}
