/* Stand-in for the ad SDK's request loader maker (shrunk): builds a loader from its parts. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import adservice.da0;
import adservice.l11;
import adservice.x11;
import adservice.xz0;
import adservice.y90;

public final class d_2 {
    public static xz0<y90, da0> k(Context context, l11 executor, x11 clock) {
        return new xz0<>(context, executor, clock);
    }
}
