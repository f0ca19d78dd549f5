// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what Game and Home call.
package com.google.android.gms.ads;

/** Each method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
