// Stand-in for the Google Mobile Ads SDK's LoadAdError: no network; see README.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int ʻ;
    public final String ʼ;
    public final String ʽ;

    public LoadAdError(int code, String message, String domain) {
        ʻ = code;
        ʼ = message;
        ʽ = domain;
    }
}
