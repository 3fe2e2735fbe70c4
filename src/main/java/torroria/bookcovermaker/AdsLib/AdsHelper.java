/*
 * Wraps ad loading for one activity. Each banner call finds an AdView by id and loads a fresh
 * request. The interstitial is created and loaded by loadInterstitialAd and shown later by
 * showInterstitialAd.
 */
package torroria.bookcovermaker.AdsLib;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import torroria.bookcovermaker.R;

/**
 * Loads the banners of the activity's layout (adView, and adView2 where there is one) and an
 * interstitial that shows only once it has loaded.
 */
public class AdsHelper {

    Activity activity;
    InterstitialAd interstitialAd;

    public AdsHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity's layout must hold an AdView with this id, or the cast or the call fails.
     */
    public void showBanner() {
        ((AdView) activity.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    }

    public void showExtraBanner() {
        ((AdView) activity.findViewById(R.id.adView2)).loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd() {
        // Does nothing before loadInterstitialAd has run or while the ad is still loading.
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }
}
