// Stand-in for the Google Mobile Ads SDK's ad-failure recorder: no network; see README.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public class zzdzx {
    public String lastError;
    public String lastAdUnitId;

    public static String ˋˏ(LoadAdError error) {
        return error.message;
    }

    public void ˋˑ(String error, String adUnitId) {
        lastError = error;
        lastAdUnitId = adUnitId;
    }
}
