/*
 * Binds every Radio entry as a radio row with theme-dependent default art, a title, a subtitle and
 * a cover fetched from the server's upload path. The constructor also attaches a
 * RadioScrollListener to the RecyclerView when its layout manager is a LinearLayoutManager. The
 * layout manager must therefore be set before this adapter is constructed, or no scroll listener
 * is added. Row and art clicks go through YoungRadioClickHandler to primaryListener or
 * secondaryListener.
 */
package app.radio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.utilities.Constants;
import com.telvanex.radio.burundi.utilities.StoreUserData;

import java.util.List;

import imageloader.ImageRequest;
import imageloader.ImageLoader;

public final class ScrollRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List radios;
    public RadioSelectListener primaryListener;
    public RadioSelectListener secondaryListener;
    public final StoreUserData userData;

    public ScrollRadioAdapter(Context context, RecyclerView recyclerView, List list) {
        radios = list;
        userData = new StoreUserData(context);
        // With no layout manager set, getLayoutManager returns null, and instanceof is false for
        // null, so the scroll listener is skipped instead of throwing.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            try {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RadioScrollListener(this, layoutManager));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return radios.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, and onCreateViewHolder always returns an AdRadioHolder.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdRadioHolder) {
            try {
                Radio radio = (Radio) radios.get(position);
                AdRadioHolder albumHolder = (AdRadioHolder) holder;

                // 设置主题原图标
                int theme = userData.getInt("select_theme_new");
                ImageView ivDefaultArt = albumHolder.defaultArtView;
                if (theme == 1) {
                    ivDefaultArt.setImageResource(R.drawable.default_art_dark);
                } else {
                    ivDefaultArt.setImageResource(R.drawable.default_art_light);
                }

                albumHolder.titleView.setText(radio.title);
                albumHolder.subtitleView.setText(radio.subtitle);

                // 加载封面图
                ImageRequest requestCreator = ImageLoader.get()
                        .load(Constants.BASE_URL + "/upload/" + radio.image);
                requestCreator.placeholderResId = R.mipmap.cover_placeholder;
                requestCreator.into(albumHolder.coverView);

                // Mode 0 reaches primaryListener, and mode 1 reaches secondaryListener.
                albumHolder.itemLayout.setOnClickListener(new YoungRadioClickHandler(this, radio, position, 0));
                ivDefaultArt.setOnClickListener(new YoungRadioClickHandler(this, radio, position, 1));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_radio, parent, false);
        return new AdRadioHolder(view);
    }
}
