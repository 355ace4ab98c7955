/* Stand-in for the ad SDK's load error (the ad service is not rebuilt: every load fails). */
package com.google.android.gms.ads;

public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
