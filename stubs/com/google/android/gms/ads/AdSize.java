// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what Game and Home call.
package com.google.android.gms.ads;

/** A banner's height in dp; its width is the screen's. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
