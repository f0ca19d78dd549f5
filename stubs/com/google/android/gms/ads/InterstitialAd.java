// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what Game and Home call.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * loadAd requests nothing and makes the ad ready; show() stands for the ad being shown and then
 * closed by the user, and uses it up.
 */
public class InterstitialAd {
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
