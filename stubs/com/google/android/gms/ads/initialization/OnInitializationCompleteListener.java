/* Stand-in for the ad SDK's initialization-complete listener (the ad service is not rebuilt). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
