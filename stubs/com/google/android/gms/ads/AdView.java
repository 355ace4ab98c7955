/* Stand-in for the ad SDK's banner view (the ad service is not rebuilt: no ad is ever served). */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
