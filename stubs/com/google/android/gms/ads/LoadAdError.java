// Stand-in for the Google Mobile Ads SDK's LoadAdError: no network; see README.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
