/*
 * Shows Radio entries as rows with a title, subtitle, description and cover. Any entry whose six
 * text fields are all empty becomes an ad slot that loads a native ad when bound. getItemViewType
 * decides the type, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it.
 * Row clicks go through NativeRadioClickListener to primaryListener or secondaryListener. radios
 * and items both refer to the constructor's list, so a change made through one field is seen
 * through the other.
 */
package app.radio.ui;

import android.content.Context;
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

import java.util.ArrayList;

import imageloader.ImageRequest;
import imageloader.ImageLoader;

import host.HostContext;

public final class NativeRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Final fields
    public final StoreUserData userData;
    /**
     * Kept to read the ad unit id, to build the AdLoader and to create image transforms during
     * binding.
     */
    public final Context context;

    // Non-final fields
    public ArrayList radios;
    /**
     * After construction this is the same list object as radios; reassigning either field later
     * breaks that link.
     */
    public ArrayList<Radio> items;
    /**
     * Both listeners are null until a caller sets them and are read at click time; while a
     * listener is null its clicks do nothing.
     */
    public RadioItemListener primaryListener;
    public RadioItemListener secondaryListener;

    public static TemplateView templateView;

    public NativeRadioAdapter(HostContext context, ArrayList list) {
        this.radios = list;
        this.context = context;
        this.items = list;
        this.userData = new StoreUserData(context);
    }

    @Override
    public int getItemCount() {
        return radios.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 needs all six fields empty, so a Radio with only its url set is a normal row. A
        // null field throws NullPointerException here.
        boolean allFieldsBlank =
                ((Radio) radios.get(position)).subtitle.isEmpty()
                        && ((Radio) radios.get(position)).description.isEmpty()
                        && ((Radio) radios.get(position)).url.isEmpty()
                        && ((Radio) radios.get(position)).image.isEmpty()
                        && ((Radio) radios.get(position)).extra.isEmpty()
                        && ((Radio) radios.get(position)).title.isEmpty();
        return allFieldsBlank ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Radio radio = (Radio) radios.get(position);

        if (holder instanceof NativeRadioHolder) {
            try {
                NativeRadioHolder viewHolder = (NativeRadioHolder) holder;

                // 设置主题图
                int theme = userData.getInt("select_theme_new");
                ImageView ivDefaultArt = viewHolder.defaultArtView;
                if (theme == 1) {
                    ivDefaultArt.setImageResource(R.drawable.default_art_dark);
                } else {
                    ivDefaultArt.setImageResource(R.drawable.default_art_light);
                }

                viewHolder.titleView.setText(radio.title);
                viewHolder.subtitleView.setText(radio.subtitle);
                viewHolder.descriptionView.setText(radio.description);

                // 加载封面图
                ImageRequest requestCreator = ImageLoader.get()
                        .load(radio.image);
                requestCreator.placeholderResId = R.mipmap.cover_placeholder;
                requestCreator.errorResId = R.mipmap.cover_placeholder;
                requestCreator.transform(new transforms.ImageTransform(context));
                requestCreator.into(viewHolder.coverView);

                // Mode 0 reaches primaryListener and mode 1 reaches secondaryListener; position is
                // passed in, but the listener does not keep it.
                viewHolder.itemLayout.setOnClickListener(new NativeRadioClickListener(this, radio, position, 0));
                ivDefaultArt.setOnClickListener(new NativeRadioClickListener(this, radio, position, 1));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FrameLayout frameLayout = ((AdSlotHolder) holder).adContainer;
            try {
                // A new AdLoader is built on every bind of an ad slot; the 0 given here and the
                // listener's mode 0 tie rendering and failure hiding to this adapter.
                AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id));
                builder.forNativeAd(new RadioLayoutHolder(frameLayout, 0));
                builder.withAdListener(new AdFailedListener(0, this, frameLayout));
                // The request goes through loadAd here, while AdRadioAdapter calls the loader's
                // service directly.
                builder.build().loadAd(AppUtils.getAdRequest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If inflation throws, the exception is printed and viewHolder is returned as it stands.
        RecyclerView.ViewHolder viewHolder = null;
        try {
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_native_radio, parent, false);
                viewHolder = new NativeRadioHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad_slot, parent, false);
                viewHolder = new AdSlotHolder(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }
}
