/* Stand-in for the ad SDK's initialization status (the ad service is not rebuilt). */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }
}
