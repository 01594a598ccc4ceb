// Stand-in for the ad service's interstitial ad, not the real SDK: there is no ad server here,
// so no ad ever loads, isLoaded() answers false and callers take their no-ad path.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Asks for an ad; with no ad server, none ever arrives. */
    public void loadAd(AdRequest request) {
    }

    /** No ad is ever shown, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; as none ever loads, there is nothing to show. */
    public void show() {
    }
}
