// Stand-in for the Google Mobile Ads SDK's ad loader service: no network; see README.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class zzbn {
    public static NativeAd testAd;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    public zzbn(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAds(zzdx request, int count) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testAd == null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            } else {
                nativeListener.onNativeAdLoaded(testAd);
            }
        });
    }
}
