// Stand-in for a Google Mobile Ads SDK internal executor holder: no network; see README.
package com.google.android.gms.internal.ads;

public final class zzcec {
    public static final zzfxr ʻ = new zzfxr();
}
