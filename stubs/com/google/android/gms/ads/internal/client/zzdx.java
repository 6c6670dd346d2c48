// Stand-in for the Google Mobile Ads SDK's request parcel: no network; see README.
package com.google.android.gms.ads.internal.client;

public class zzdx {}
