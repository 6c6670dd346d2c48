// Stand-in for the Google Mobile Ads SDK's request converter: no network; see README.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class zzp {
    public static zzdx ʻ(Context context, zzdx request) {
        return request;
    }
}
