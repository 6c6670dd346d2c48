package app.radio.ui;

import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a delivered native ad in the slot's frame; mode 0 keeps the view as
 * NativeRadioAdapter's template, any other mode as AdRadioAdapter's.
 */
public final class RadioLayoutHolder implements NativeAd.OnNativeAdLoadedListener {
    public final FrameLayout frame;
    public final int mode;

    public RadioLayoutHolder(FrameLayout frame, int mode) {
        this.frame = frame;
        this.mode = mode;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        TemplateView templateView = new TemplateView(frame.getContext());
        templateView.setNativeAd(ad);
        if (mode == 0) {
            // A static field, so the latest ad of any slot replaces the template kept before.
            NativeRadioAdapter.templateView = templateView;
        } else {
            AdRadioAdapter.templateView = templateView;
        }
        // Clearing first keeps a single ad per frame when a slot is filled again.
        frame.removeAllViews();
        frame.addView(templateView);
    }
}
