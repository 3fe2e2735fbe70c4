/*
 * Stand-in for the ads SDK (an ad service, not rebuilt here): the members that the app calls,
 * reaching no network. No ad ever arrives, so nothing is shown.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
