// Stand-in for the Google Mobile Ads SDK's AdRequest: no network; see README.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdx;

public final class AdRequest {
    public final zzdx parcel = new zzdx();
}
