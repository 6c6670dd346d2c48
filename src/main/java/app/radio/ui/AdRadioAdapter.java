/*
 * Shows a list of Radio entries in which an entry with every text field empty stands for an ad
 * slot. getItemViewType marks such an entry as type 0, onCreateViewHolder inflates an ad container
 * for it, and onBindViewHolder starts a native ad load into that container. Every other entry gets
 * a radio row with a title, subtitle, cover and theme-dependent default art. Row clicks go through
 * AdRadioClickListener to primaryListener or secondaryListener, which callers set after
 * construction; userData is shared with those listeners so they can store the tapped position.
 */
package app.radio.ui;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.utilities.AppUtils;
import com.telvanex.radio.burundi.utilities.StoreUserData;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzfxr;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageRequest;
import imageloader.ImageLoader;

public final class AdRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items = new ArrayList();
    /**
     * Holds the constructor's list itself rather than a copy, so changes the caller makes show on
     * the next bind; each element is cast to Radio, so an element of another type throws.
     */
    public List radios;
    public final Context context;
    public final StoreUserData userData;

    public static TemplateView templateView;

    /**
     * Both listeners start null and are read when a click happens, not when a row is bound, so
     * they can be set after binding; while a listener is null its clicks do nothing.
     */
    public RadioCallback primaryListener;
    public RadioCallback secondaryListener;

    public AdRadioAdapter(Context context, ArrayList list) {
        radios = list;
        this.context = context;
        userData = new StoreUserData(context);
    }

    @Override
    public int getItemCount() {
        return radios.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 needs all six fields empty; a Radio whose only set field is a title is type 1 and
        // becomes a radio row. Every field must be non-null, or isEmpty throws
        // NullPointerException.
        boolean isEmpty = ((Radio) radios.get(position)).subtitle.isEmpty()
                && ((Radio) radios.get(position)).description.isEmpty()
                && ((Radio) radios.get(position)).url.isEmpty()
                && ((Radio) radios.get(position)).image.isEmpty()
                && ((Radio) radios.get(position)).extra.isEmpty()
                && ((Radio) radios.get(position)).title.isEmpty();
        return isEmpty ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Radio radio = (Radio) radios.get(position);

        if (holder instanceof AdRadioHolder) {
            AdRadioHolder radioHolder = (AdRadioHolder) holder;

            // 设置主题图标
            int theme = userData.getInt("select_theme_new");
            ImageView ivDefaultArt = radioHolder.defaultArtView;
            if (theme == 1) {
                ivDefaultArt.setImageResource(R.drawable.default_art_dark);
            } else {
                ivDefaultArt.setImageResource(R.drawable.default_art_light);
            }

            radioHolder.titleView.setText(radio.title);
            radioHolder.subtitleView.setText(radio.subtitle);

            // With an empty image the cover is cleared, so a recycled holder keeps no earlier cover.
            if (!radio.image.isEmpty()) {
                try {
                    // Exceptions thrown while building or starting the image request are caught
                    // and printed, so one bad cover does not abort the rest of the bind.
                    ImageRequest requestCreator = ImageLoader.get()
                            .load(radio.image);
                    requestCreator.placeholderResId = R.mipmap.cover_placeholder;
                    requestCreator.transform(new transforms.ImageTransform(context));
                    requestCreator.into(radioHolder.coverView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                radioHolder.coverView.setImageDrawable(null);
            }

            // Both listeners capture the position and radio as they are at bind time; mode 0 saves
            // that captured position when the row is tapped.
            radioHolder.itemLayout.setOnClickListener(new AdRadioClickListener(this, position, radio));
            ivDefaultArt.setOnClickListener(new AdRadioClickListener(this, radio, position));

        } else {
            // A new AdLoader is built and a request is sent every time an ad slot is bound, so
            // scrolling a slot back into view loads a fresh ad.
            FrameLayout frameLayout = ((AdSlotHolder) holder).adContainer;
            try {
                AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id));
                // The value 1 given here and the listener's mode 1 tie rendering and failure
                // handling to this adapter; on failure AdFailedListener hides frameLayout.
                builder.forNativeAd(new RadioLayoutHolder(frameLayout, 1));
                builder.withAdListener(new AdFailedListener(1, this, frameLayout));
                AdLoader loader = builder.build();
                zzdx requestParcel = AppUtils.getAdRequest().parcel;
                try {
                    // Requests one ad through the loader's service; a RemoteException from that
                    // call is swallowed, and the slot keeps whatever it already shows.
                    loader.service.loadAds(zzp.ʻ(loader.context, requestParcel), 1);
                } catch (RemoteException e) {
                    zzfxr ignored = zzcec.ʻ;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 gets a radio row, and any other value, which is 0 from getItemViewType, gets the
        // ad slot layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio, parent, false);
            viewHolder = new AdRadioHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_slot, parent, false);
            viewHolder = new AdSlotHolder(view);
        }
        return viewHolder;
    }
}
