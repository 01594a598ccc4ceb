// Stand-in for the ad service's ad listener, not the real SDK: the stand-in InterstitialAd never
// shows an ad, so onAdClosed is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
