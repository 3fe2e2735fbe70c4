/*
 * Stand-in for the ads SDK (an ad service, not rebuilt here): the members that the app calls,
 * reaching no network. No ad ever arrives, so nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Requests nothing, unlike the SDK, so isLoaded stays false.
     */
    public void loadAd(AdRequest request) {
    }

    /** No ad can arrive without the network. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
