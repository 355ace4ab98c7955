/* Stand-in for the ad SDK's banner view (the ad service is not rebuilt: no ad is ever served). */
package y1;

import android.content.Context;

public final class g_2 extends com.google.android.gms.ads.b_2 {
    public g_2(Context context) {
        super(context);
    }
}
