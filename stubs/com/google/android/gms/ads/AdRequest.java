// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what Game and Home call.
package com.google.android.gms.ads;

/** There is no ad network here, so a request carries nothing. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
