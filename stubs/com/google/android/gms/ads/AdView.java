/*
 * Stand-in for the ads SDK (an ad service, not rebuilt here): the members that the app calls,
 * reaching no network. No ad ever arrives, so nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A banner is asked for; with no network it stays loading. */
    public void loadAd(AdRequest request) {
        // Only sets the flag; the SDK's loadAd requests and shows a banner.
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }
}
