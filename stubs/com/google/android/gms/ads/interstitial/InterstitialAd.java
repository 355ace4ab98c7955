/*
 * Stand-in for the ad SDK's interstitial ad (the ad service is not rebuilt: no ad is ever served).
 * Every load reports a failure to its callback, so no interstitial is ever shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad served"));
    }

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
