/*
 * Robolectric tests of the lists and their actions against the local API server that TestHost
 * starts. They cover category loading and filtering, the failure and refused-key paths, duplicate
 * requests, and the category details list with its ad slots. They also cover playback from browse
 * and search and the radio options dialog. Shared static state such as Config.BASE_URL,
 * RadioApiServer.apiKey and zzbn.testAd is changed inside try blocks and reset in finally, so
 * later tests see the defaults.
 */
package com.telvanex.radio.burundi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.radio.browse.BrowseFragment;
import app.radio.browse.CategoryFragment;
import app.radio.browse.CategoryListener;
import app.radio.browse.SearchFragment;
import app.radio.config.Config;
import app.radio.request.CategoryRequest;
import app.radio.ui.AdRadioAdapter;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.internal.client.zzbn;
import com.google.android.gms.ads.nativead.NativeAd;
import com.telvanex.radio.burundi.activities.ActivityCategoryDetails;
import com.telvanex.radio.burundi.activities.ActivitySearch;
import com.telvanex.radio.burundi.activities.MainActivity;
import com.telvanex.radio.burundi.activities.MyApplication;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.services.RadioPlayerService;
import com.telvanex.radio.burundi.utilities.DatabaseHandler;
import com.telvanex.radio.burundi.utilities.StoreUserData;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import connection.ServiceConnectionDispatcher;
import server.RadioApiServer;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the server starts only while TestHost's port is still zero, but a
        // fresh player service is registered for binding each time.
        TestHost.boot();
    }

    /**
     * Starts MainActivity and returns once both the radio and the category lists show at least one
     * row; it fails after TestHost's wait of about 10 s.
     */
    private MainActivity startMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView radios = activity.findViewById(R.id.radio_list);
        RecyclerView categories = activity.findViewById(R.id.category_list);
        assertTrue(TestHost.waitFor(() -> radios.getChildCount() > 0 && categories.getChildCount() > 0));
        return activity;
    }

    /**
     * The details screen puts its list as the first child of the content view; for category 1 it
     * shows five child views.
     */
    private RecyclerView openCategoryOne() throws Exception {
        Intent intent = new Intent(app, ActivityCategoryDetails.class).putExtra("id", "1");
        ActivityCategoryDetails activity = Robolectric.buildActivity(ActivityCategoryDetails.class, intent).setup().get();
        RecyclerView list = (RecyclerView) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(TestHost.waitFor(() -> list.getChildCount() == 5));
        return list;
    }

    @Test
    public void categoriesLoadAndATapOpensTheirRadios() throws Exception {
        MainActivity activity = startMain();
        RecyclerView categories = activity.findViewById(R.id.category_list);
        // The server gives three categories; tapping the first must start the details screen with
        // id "1".
        assertEquals(3, categories.getAdapter().getItemCount());
        categories.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCategoryDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void categoriesWithoutIdOrCoverAreDroppedAndNoneLeftShowsTheEmptyMessage() throws Exception {
        MainActivity activity = startMain();
        CategoryFragment fragment = (CategoryFragment) activity.getFragmentManager().findFragmentById(R.id.category_container);
        // Emptying the fragment's loaded list first means the count below reflects only this call.
        fragment.loadedRadios.clear();
        // The first entry has an empty id and the second an empty url_covercat; both are dropped,
        // leaving 0 items, so category_empty becomes visible.
        new CategoryListener(fragment).onCategoriesLoaded(new JSONArray("[{\"id\":\"\",\"name\":\"a\",\"url_covercat\":\"a.png\",\"file\":\"\"},"
                + "{\"id\":\"7\",\"name\":\"b\",\"url_covercat\":\"\",\"file\":\"\"}]"));
        assertEquals(0, fragment.listAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.category_empty).getVisibility());
    }

    @Test
    public void withTheApiDownCategoriesStopLoadingAndBrowseShowsOneErrorDialog() throws Exception {
        String base = Config.BASE_URL;
        // Port 0 takes a free port; the socket is closed when the try block ends, so nothing
        // listens there and every request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            Config.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            SwipeRefreshLayout progress = activity.findViewById(R.id.category_refresh);
            // Waits until the refresh spinner stops and an alert dialog exists.
            assertTrue(TestHost.waitFor(() -> !progress.isRefreshing() && ShadowAlertDialog.getLatestAlertDialog() != null));
            assertEquals(app.getString(R.string.error_loading), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // A second error request while that dialog shows adds no dialog and only marks the
            // session pending, as SessionState.showDialog does.
            MyApplication.Companion.showErrorDialog(activity);
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertTrue(MyApplication.Companion.getSessionState().getPending());
        } finally {
            // Restored in finally so that later tests reach the local server again.
            Config.BASE_URL = base;
        }
    }

    @Test
    public void aRefusedKeyStopsCategoriesLoadingWithoutACrash() throws Exception {
        String key = RadioApiServer.apiKey;
        // The server does not accept requests sent with the app's key now; the test only requires
        // that loading stops without a crash.
        RadioApiServer.apiKey = "other-key";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            SwipeRefreshLayout progress = activity.findViewById(R.id.category_refresh);
            assertTrue(TestHost.waitFor(() -> !progress.isRefreshing()));
        } finally {
            // Restored so that other tests are accepted again.
            RadioApiServer.apiKey = key;
        }
    }

    @Test
    public void aDuplicateRequestWaitsForTheFirst() throws Exception {
        List<String> answers = new ArrayList<>();
        // Both requests use the same URL, so the queue holds the second one waiting behind the
        // first, as one entry under that URL.
        String url = Config.BASE_URL + "index.php/endpoint/categories/get?&X-API-KEY=" + Config.API_KEY;
        app.addToRequestQueue(new CategoryRequest(url, response -> answers.add("first"), error -> answers.add("error")));
        app.addToRequestQueue(new CategoryRequest(url, response -> answers.add("second"), error -> answers.add("error")));
        assertEquals(1, app.getRequestQueue().waitingRequests.get(url).size());
        assertTrue(TestHost.waitFor(() -> answers.size() == 2));
        // Both callbacks run in order of adding, and neither gets an error.
        assertEquals(List.of("first", "second"), answers);
    }

    @Test
    public void detailsListRowsAndAdSlotsAndARowTapPlays() throws Exception {
        RecyclerView list = openCategoryOne();
        // Row 3 is an ad slot; with no testAd the ad loader stub reports no fill, and the slot is
        // hidden (GONE).
        assertTrue(TestHost.waitFor(() -> list.getChildAt(3).getVisibility() == View.GONE));
        // Tapping row 1 stores 1 as new_position and sets the current radio to that row's station.
        list.getChildAt(1).performClick();
        assertEquals(1, new StoreUserData(app).getInt("new_position"));
        assertEquals("Rema FM", RadioPlayerService.currentRadio.title);
    }

    @Test
    public void aDeliveredAdShowsInItsSlot() throws Exception {
        // A non-null testAd makes the ad loader stub deliver it on the main looper instead of
        // failing.
        zzbn.testAd = new NativeAd("Local ad");
        try {
            RecyclerView list = openCategoryOne();
            FrameLayout slot = (FrameLayout) list.getChildAt(3);
            assertTrue(TestHost.waitFor(() -> slot.getChildCount() == 1));
            // The slot must hold the adapter's shared static templateView.
            assertTrue(slot.getChildAt(0) == AdRadioAdapter.templateView && slot.getChildAt(0) instanceof TemplateView);
        } finally {
            // Cleared so that later tests get the no-fill path again.
            zzbn.testAd = null;
        }
    }

    @Test
    public void aBrowseRowTapPingsAndPlaysAndASecondTapDoesNotRestart() throws Exception {
        MainActivity activity = startMain();
        RecyclerView radios = activity.findViewById(R.id.radio_list);
        radios.getChildAt(0).performClick();
        // Playback starts asynchronously, so the test waits for isPlaying.
        assertTrue(TestHost.waitFor(RadioPlayerService::isPlaying));
        assertEquals("Isanganiro FM", RadioPlayerService.currentRadio.title);
        assertEquals(activity.getString(R.string.stop), ((Button) activity.findViewById(R.id.player_button)).getText().toString());
        // A second tap on the radio that is playing must leave it playing.
        radios.getChildAt(0).performClick();
        assertTrue(RadioPlayerService.isPlaying());
        // The tap also pings the server; the RadioDetails log records "ping 200" once the answer
        // arrives.
        assertTrue(TestHost.waitFor(() -> ShadowLog.getLogsForTag("RadioDetails").stream().anyMatch(log -> log.msg.equals("ping 200"))));
    }

    /**
     * Tapping a row's default art opens the options dialog; this returns that dialog's favourite
     * label.
     */
    private TextView openOptionsOfTheFirstRadio(MainActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.radio_list)).getChildAt(0).findViewById(R.id.radio_default_art).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.option_dialog_fav_txt);
    }

    @Test
    public void theOptionsKeepTheFavouriteShareAndReloadOnDismiss() throws Exception {
        // Theme choice 1 is stored before start, so the activity and its colours use that theme.
        new StoreUserData(app).setInt(1, "select_theme_new");
        MainActivity activity = startMain();
        TextView favourite = openOptionsOfTheFirstRadio(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Isanganiro FM", ((TextView) dialog.findViewById(R.id.radio_option_broadcast_name)).getText().toString());
        assertEquals("News and talk", ((TextView) dialog.findViewById(R.id.radio_option_content)).getText().toString());
        // Before anything is added, the favourite label uses the theme's iconcolor.
        assertEquals(activity.getColor(R.color.iconcolor), favourite.getCurrentTextColor());
        // Adding a favourite changes the label to remove_fav and stores radio "1" in the database.
        dialog.findViewById(R.id.item_radio_fav_layout).performClick();
        assertEquals(activity.getString(R.string.remove_fav), favourite.getText().toString());
        DatabaseHandler database = new DatabaseHandler(app);
        assertEquals(1, database.findById("1").size());

        // Share opens a chooser around a text intent whose text ends with the radio's stream path.
        dialog.findViewById(R.id.item_radio_share_layout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/stream/1.mp3"));

        BrowseFragment browse = (BrowseFragment) activity.getFragmentManager().findFragmentById(R.id.browse_container);
        // Emptying the browse adapter before dismissing shows that the dismiss reloads the list:
        // it must fill to six radios again.
        browse.adapter.radios.clear();
        dialog.dismiss();
        assertTrue(TestHost.waitFor(() -> browse.adapter.getItemCount() == 6 &&
                ((RecyclerView) activity.findViewById(R.id.radio_list)).getChildCount() > 0));
        // After the reload the favourite is still shown; tapping again removes it from both the
        // label and the database.
        favourite = openOptionsOfTheFirstRadio(activity);
        assertEquals(activity.getString(R.string.remove_fav), favourite.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.item_radio_fav_layout).performClick();
        assertEquals(activity.getString(R.string.add_fav), favourite.getText().toString());
        assertEquals(0, database.findById("1").size());
    }

    @Test
    public void searchFiltersByNameAndARowTappedBeforeBindingPlaysOnceBound() throws Exception {
        // Binding is refused, so the activity runs without a player service and a tapped row has
        // to wait.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, RadioPlayerService.class));
        ActivitySearch activity = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        SearchFragment fragment = (SearchFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Unfiltered, the search list holds eight radios.
        assertTrue(TestHost.waitFor(() -> fragment.adapter.getItemCount() == 8));
        SearchView box = activity.findViewById(R.id.search_box);
        // "fm" leaves two radios, among them "Rema FM", so the match ignores case; an empty query
        // brings back all eight.
        box.setQuery("fm", false);
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("Rema FM", ((Radio) fragment.adapter.radios.get(1)).title);
        box.setQuery("", false);
        assertEquals(8, fragment.adapter.getItemCount());

        RecyclerView list = activity.findViewById(R.id.search_list);
        assertTrue(TestHost.waitFor(() -> list.getChildCount() > 0));
        // With no service, RadioItemHandler stores the radio as current and sets playPending
        // instead of playing.
        list.getChildAt(0).performClick();
        assertTrue(activity.playPending);
        // Connecting by hand with type 2 and the service's binder plays the pending radio.
        new ServiceConnectionDispatcher(2, activity).onServiceConnected(null, RadioPlayerService.instance.onBind(null));
        assertTrue(TestHost.waitFor(RadioPlayerService::isPlaying));
        assertEquals("Isanganiro FM", RadioPlayerService.currentRadio.title);
    }
}
