/*
 * Binds a single-type list of Radio entries into category rows that show a title and a cover
 * image. Each row's click is wrapped in a RadioItemClickListener with mode 0, which holds this
 * adapter and the radio. There is no constructor, so radios and listener must be assigned before
 * the RecyclerView asks for a count; otherwise getItemCount throws NullPointerException.
 */
package app.radio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.models.Radio;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageRequest;
import imageloader.ImageLoader;

public final class ListRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    public List radios;
    public app.radio.browse.CategoryListener listener;

    @Override
    public int getItemCount() {
        return radios.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses type 1, and onCreateViewHolder ignores viewType, so every row is a
        // ListRadioHolder and the instanceof check in onBindViewHolder always passes.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Radio radio = (Radio) radios.get(position);
        if (holder instanceof ListRadioHolder) {
            // Any exception while binding, such as one from a null image, is printed and leaves
            // the row partly bound.
            try {
                ListRadioHolder itemHolder = (ListRadioHolder) holder;
                itemHolder.titleView.setText(radio.title);

                // An empty image skips loading and clears the cover a recycled row showed.
                if (!radio.image.isEmpty()) {
                    ImageRequest requestCreator = ImageLoader.get()
                            .load(radio.image);
                    requestCreator.placeholderResId = R.mipmap.cover_placeholder;
                    requestCreator.into(itemHolder.coverView);
                } else {
                    itemHolder.coverView.setImageDrawable(null);
                }

                itemHolder.itemLayout.setOnClickListener(new RadioItemClickListener(0, this, radio));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new ListRadioHolder(view);
    }
}
