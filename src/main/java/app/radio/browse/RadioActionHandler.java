/*
 * Handles taps and refreshes on the browse screen, and the position given at construction decides
 * what a radio tap does. With position 0 a tap requests the station's details through the API
 * client and starts or keeps playback through RadioPlayerService, updating MainActivity's player
 * bar. Any other position opens an options dialog with favourite and share actions, whose label
 * depends on whether the local database already holds the station. Pull-to-refresh reloads the
 * fragment's radios and stops the spinner, and onComplete schedules a new handler with position 3
 * after three seconds. The dialog, database handler and selected label text are all stored on the
 * shared BrowseFragment.
 */
package app.radio.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.radio.api.RadioResponseListener;
import app.radio.config.Config;
import app.radio.dialog.RadioOptionDialog;
import app.radio.listener.DialogDismissListener;
import app.radio.ui.RadioSelectListener;

import com.telvanex.radio.burundi.R;
import com.telvanex.radio.burundi.activities.MainActivity;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.services.RadioPlayerService;
import com.telvanex.radio.burundi.utilities.AppUtils;
import com.telvanex.radio.burundi.utilities.DatabaseHandler;
import com.telvanex.radio.burundi.utilities.OnCompleteListener;
import com.telvanex.radio.burundi.utilities.encode.Decode;
import com.telvanex.radio.burundi.utilities.network.ApiClient;

import java.util.ArrayList;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

public final class RadioActionHandler implements RadioSelectListener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener {
    public final int position;
    public final BrowseFragment fragment;

    public RadioActionHandler(BrowseFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    // OnRefreshListener
    @Override
    public void onRefresh() {
        // Reloads, notifies the adapter, then stops the spinner; if reloadRadios throws, both
        // later steps are skipped and the spinner keeps running.
        BrowseFragment fragment = this.fragment;
        try {
            fragment.reloadRadios();
            fragment.adapter.notifyDataSetChanged();
            fragment.swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // RadioSelectListener
    @Override
    public void onRadioSelected(Radio radio) {
        BrowseFragment fragment = this.fragment;
        // Position 0 means play on tap; every other value, including the 3 used by onComplete,
        // shows the options dialog.
        switch (this.position) {
            case 0:
                String radioId = radio.id;
                try {
                    // The details request runs asynchronously and its result goes to a
                    // RadioResponseListener tagged 2. A failure while building the call is only
                    // printed, so the playback logic below still runs.
                    ApiClient.getApiService().getRadioDetails(radioId, Decode.decode(Config.API_KEY)).enqueue(new RadioResponseListener(2, fragment));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Playback is only touched when the service instance exists; otherwise the tap
                // only sends the details request.
                if (RadioPlayerService.instance != null) {
                    if (RadioPlayerService.isPlaying()) {
                        String currentName = RadioPlayerService.currentRadio.title;
                        // Stations are matched by title, not id: tapping the station already
                        // playing calls updatePlayerUi(false) without restarting the stream.
                        if (radio.title.equals(currentName)) {
                            ((MainActivity) fragment.activity).updatePlayerUi(false);
                        } else {
                            ((MainActivity) fragment.activity).updatePlayerUi(false);
                            // When switching stations, updatePlayerUi is called with false before
                            // play and with true after it.
                            RadioPlayerService.play(fragment.getHostActivity(), radio, 1);
                            ((MainActivity) fragment.activity).updatePlayerUi(true);
                        }
                    } else {
                        // The service exists but is not playing, so this station is started
                        // directly.
                        RadioPlayerService.play(fragment.getHostActivity(), radio, 1);
                        ((MainActivity) fragment.activity).updatePlayerUi(true);
                    }
                }
                break;
            default:
                try {
                    // Each tap creates a new dialog that replaces the fragment's reference; the
                    // layout is inflated without a parent.
                    fragment.dialog = new RadioOptionDialog(fragment.getHostActivity());
                    View view = fragment.getHostActivity().getLayoutInflater().inflate(R.layout.radio_options, null);

                    // init display
                    ImageView image1 = view.findViewById(R.id.radio_option_playbar_rectangle_image);
                    ImageView fav = view.findViewById(R.id.option_dialog_fav_img);
                    ImageView share = view.findViewById(R.id.option_dialog_share_img);
                    TextView name = view.findViewById(R.id.radio_option_broadcast_name);
                    TextView content = view.findViewById(R.id.radio_option_content);
                    TextView favTxt = view.findViewById(R.id.option_dialog_fav_txt);
                    TextView shareTxt = view.findViewById(R.id.option_dialog_share_txt);

                    // The cover loads into the header image and shows the placeholder until it
                    // arrives.
                    ImageRequest coverRequest = ImageLoader.get().load(radio.image);
                    coverRequest.placeholderResId = R.mipmap.cover_placeholder;
                    coverRequest.into(image1);
                    name.setText(radio.title);
                    content.setText(radio.description);
                    favTxt.setText(fragment.getResources().getString(R.string.add_fav));
                    shareTxt.setText(fragment.getResources().getString(R.string.add_share));

                    /* tint labels and icons for the selected theme */
                    if (fragment.preferences.getInt("select_theme_new") == 1) {
                        // Theme value 1 tints the title, both labels and both icons with the icon
                        // colour; other themes keep the layout's colours.
                        name.setTextColor(ContextCompat.getColor(fragment.getHostActivity(), R.color.iconcolor));
                        favTxt.setTextColor(ContextCompat.getColor(fragment.getHostActivity(), R.color.iconcolor));
                        shareTxt.setTextColor(ContextCompat.getColor(fragment.getHostActivity(), R.color.iconcolor));
                        fav.setColorFilter(ContextCompat.getColor(fragment.getHostActivity(), R.color.iconcolor));
                        share.setColorFilter(ContextCompat.getColor(fragment.getHostActivity(), R.color.iconcolor));
                    }

                    // init button
                    final LinearLayout fav_link = view.findViewById(R.id.item_radio_fav_layout);
                    LinearLayout share_link = view.findViewById(R.id.item_radio_share_layout);
                    // The third argument selects the action: 0 for favourite, 1 for share.
                    fav_link.setOnClickListener(new RadioOptionClickListener(fragment, radio, 0));
                    share_link.setOnClickListener(new RadioOptionClickListener(fragment, radio, 1));

                    // Content is set before show, and the dismiss listener with tag 3 is attached
                    // only after the dialog is showing.
                    fragment.dialog.setContentView(view);
                    fragment.dialog.show();

                    fragment.dialog.setOnDismissListener(new DialogDismissListener(fragment, 3));

                    // favourite state
                    fragment.databaseHandler = new DatabaseHandler(fragment.getAppContext());
                    // The lookup runs after the dialog is visible, so the favourite label may
                    // change while it is shown; a new DatabaseHandler is stored on the fragment on
                    // each tap.
                    ArrayList<Radio> datalist = fragment.databaseHandler.findById(radio.id);

                    // No stored row means the station is not a favourite; selectedText keeps the
                    // label shown on the fragment.
                    if (datalist.size() == 0) {
                        favTxt.setText(fragment.getResources().getString(R.string.add_fav));
                        fragment.selectedText = favTxt.getText();
                    } else {
                        Radio radio1 = datalist.get(0);
                        // The label switches to remove only when the first stored row has the same
                        // id; otherwise selectedText keeps its previous value.
                        if (radio1.id.equals(radio.id)) {
                            favTxt.setText(fragment.getResources().getString(R.string.remove_fav));
                            fragment.selectedText = favTxt.getText();
                        }
                    }

                } catch (Exception e) {
                    // Any failure while building the dialog, including a failed lookup, is printed
                    // and leaves whatever was already shown.
                    e.printStackTrace();
                }
                break;
        }
    }

    // OnCompleteListener
    @Override
    public void onComplete() {
        BrowseFragment fragment = this.fragment;
        // Schedules a new handler with position 3 after 3000 ms instead of reusing this one.
        AppUtils.runDelayed(new RadioActionHandler(fragment, 3), 3000);
    }
}
