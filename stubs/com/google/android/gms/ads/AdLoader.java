// Stand-in for the Google Mobile Ads SDK's AdLoader: no network; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zzbn;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final Context context;
    public final zzbn service;

    AdLoader(Context context, zzbn service) {
        this.context = context;
        this.service = service;
    }

    public void loadAd(AdRequest request) {
        try {
            service.loadAds(zzp.ʻ(context, request.parcel), 1);
        } catch (RemoteException e) {
            // no ad for this request
        }
    }

    public static final class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The ad unit ID is ignored here, while the real builder sends it with each ad request.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, new zzbn(nativeListener, adListener));
        }
    }
}
