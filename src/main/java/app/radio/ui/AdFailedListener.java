/*
 * Handles a failed native ad load for three kinds of caller, chosen by mode. Modes 0 and 1
 * collapse the ad container of a NativeRadioAdapter or AdRadioAdapter row. Any other mode hands
 * the converted error and a string payload to the owner object. Owner and payload are untyped, so
 * the mode set at construction must match their real classes, or the casts in onAdFailedToLoad
 * throw ClassCastException.
 */
package app.radio.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzdzx;

public final class AdFailedListener extends AdListener {
    /**
     * The mode picks which casts of owner and payload apply; every value other than 0 and 1 takes
     * the default branch.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public AdFailedListener(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = loadAdError.message;
        int code = loadAdError.code;
        String domain = loadAdError.domain;
        // Modes 0 and 1 expect a FrameLayout payload and hide it so a failed ad leaves
        // no empty slot.
        switch (mode) {
            case 0:
                ((FrameLayout) payload).setVisibility(View.GONE);
                String.format("domain: %s, code: %d, message: %s", new Object[]{domain, code, message});
                ((NativeRadioAdapter) owner).context.getPackageName();
                break;
            case 1:
                ((FrameLayout) payload).setVisibility(View.GONE);
                String.format("domain: %s, code: %d, message: %s", new Object[]{domain, code, message});
                ((AdRadioAdapter) owner).context.getPackageName();
                break;
            default:
                ((zzdzx) owner).ˋˑ(zzdzx.ˋˏ(loadAdError), (String) payload);
                break;
        }
    }
}
