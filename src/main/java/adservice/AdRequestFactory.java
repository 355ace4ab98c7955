/*
 * Supplies an xz0 from three held providers. Each a() call reads the context, l11 and x11 values
 * anew and passes them to d_2.k in that order, and nothing is cached between calls.
 */
package adservice;

import android.content.Context;

import adservice.bn1;
import adservice.da0;
import adservice.l11;
import adservice.tm1;
import adservice.x11;
import adservice.xz0;
import adservice.y90;

public final class AdRequestFactory implements tm1<xz0<y90, da0>> {
    public final bn1<Context> contextProvider;
    public final bn1<l11> executorProvider;
    public final bn1<x11> clockProvider;

    public AdRequestFactory(bn1<Context> contextProvider, bn1<l11> executorProvider, bn1<x11> clockProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final xz0<y90, da0> a() {
        // Argument order is context, executor provider value, then clock provider value.
        return com.google.android.gms.internal.ads.d_2.k(this.contextProvider.a(), this.executorProvider.a(), this.clockProvider.a());
    }
}
