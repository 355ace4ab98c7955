/* Stand-in for the ad SDK's fallback initialization state of the settings manager (not rebuilt). */
package adservice;

import com.google.android.gms.internal.ads.d0_2;

public final class mu0 {
    public final d0_2 manager;

    public mu0(d0_2 manager) {
        this.manager = manager;
    }
}
