/*
 * Stand-in for the ad SDK's banner view base (the ad service is not rebuilt: no ad is ever served).
 * It holds the unit id and size that the screens set; a load request shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import y1.d_2;
import y1.e_2;

public class b_2 extends FrameLayout {
    public String adUnitId;
    public e_2 adSize;

    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    /** Load request: no ad is served, so the view stays empty. */
    public void a(d_2 adRequest) {
    }
}
