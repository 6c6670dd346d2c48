// Stand-in for the Google Mobile Ads SDK's AdLoader: no network; see README.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzbn;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final Context ʼ;
    public final zzbn ʽ;

    AdLoader(Context context, zzbn service) {
        ʼ = context;
        ʽ = service;
    }

    public void ʻ(AdRequest request) {
        ʽ.ˊᵎ(zzp.ʻ(ʼ, request.ʻ), 1);
    }

    public static final class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder ʼ(NativeAd.OnNativeAdLoadedListener listener) {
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
