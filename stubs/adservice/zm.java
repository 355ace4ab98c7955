/* Stand-in for the ad SDK's initialization callback of the settings manager (not rebuilt). */
package adservice;

import com.google.android.gms.internal.ads.d0_2;

public final class zm {
    public final d0_2 manager;

    public zm(d0_2 manager) {
        this.manager = manager;
    }
}
