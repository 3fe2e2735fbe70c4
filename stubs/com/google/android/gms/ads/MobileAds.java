/*
 * Stand-in for the ads SDK (an ad service, not rebuilt here): the members that the app calls,
 * reaching no network. No ad ever arrives, so nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty here; the SDK's initialize starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
