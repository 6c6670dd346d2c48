// Stand-in for Google's native ad TemplateView: no network; see README.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context) {
        super(context);
        headline = new TextView(context);
        addView(headline);
    }

    /**
     * Shows only the headline; the real view fills more views.
     */
    public void setNativeAd(NativeAd ad) {
        headline.setText(ad.headline);
    }
}
