// Stand-in for a Google Mobile Ads SDK internal executor token: no network; see README.
package com.google.android.gms.internal.ads;

public class zzfxr {}
