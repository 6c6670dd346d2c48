// Stand-in for the Google Mobile Ads SDK's NativeAd: no network; see README.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
