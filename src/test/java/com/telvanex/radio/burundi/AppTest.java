/*
 * Robolectric tests of the app-level wiring. They check how the stored theme choice sets night
 * mode and how the connection dispatcher handles the player binder and other connection types.
 * They also check the banned-word test.
 */
package com.telvanex.radio.burundi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.os.Binder;

import com.telvanex.radio.burundi.activities.MainActivity;
import com.telvanex.radio.burundi.activities.MyApplication;
import com.telvanex.radio.burundi.models.Radio;
import com.telvanex.radio.burundi.services.RadioPlayerService;
import com.telvanex.radio.burundi.utilities.Constants;
import com.telvanex.radio.burundi.utilities.StoreUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import connection.RoomInvalidationClient;
import connection.ServiceConnectionDispatcher;
import player.PlayerBinder;
import remote.RemoteServiceClient;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The Robolectric application, cast so that app methods such as onCreate can be called.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void nightModeFollowsTheStoredTheme() {
        UiModeManager modes = app.getSystemService(UiModeManager.class);
        // After the first start with no stored theme, the mode is 1, day.
        assertEquals(1, shadowOf(modes).getApplicationNightMode());
        // With 1 stored under select_theme_new, rerunning onCreate switches the mode to 2, night.
        new StoreUserData(app).setInt(1, "select_theme_new");
        app.onCreate();
        assertEquals(2, shadowOf(modes).getApplicationNightMode());
    }

    @Test
    public void mainActivityIsBoundToThePlayerAndStartsAPendingPlay() throws Exception {
        TestHost.boot();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs the bind, and the shadow returns the service that TestHost.boot registered.
        assertSame(RadioPlayerService.instance, MainActivity.playerService);
        assertTrue(Constants.isServiceBound);
        assertSame(activity, app.getCurrentActivity());

        RadioPlayerService.currentRadio = new Radio("9", "Test FM", "", "", "");
        activity.playPending = true;
        // Type 3 with the activity: a direct connect call with a radio pending clears playPending
        // before playback begins.
        ServiceConnectionDispatcher dispatcher = new ServiceConnectionDispatcher(3, activity);
        dispatcher.onServiceConnected(null, new PlayerBinder(RadioPlayerService.instance));
        assertFalse(activity.playPending);
        // Playback starts from posted work, so the looper must idle before isPlaying holds.
        shadowOf(getMainLooper()).idle();
        assertTrue(RadioPlayerService.isPlaying());

        // A disconnect clears both the activity's service reference and the bound flag.
        dispatcher.onServiceDisconnected(null);
        assertNull(MainActivity.playerService);
        assertFalse(Constants.isServiceBound);
    }

    @Test
    public void otherConnectionsPostTheirTasksAndTypeZeroThrows() {
        RemoteServiceClient client = new RemoteServiceClient();
        // Type 5 posts its work, so client.binder stays null until the main looper idles, for
        // connect and disconnect alike.
        ServiceConnectionDispatcher dispatcher = new ServiceConnectionDispatcher(5, client);
        Binder binder = new Binder();
        dispatcher.onServiceConnected(null, binder);
        assertNull(client.binder);
        shadowOf(getMainLooper()).idle();
        assertSame(binder, client.binder);
        dispatcher.onServiceDisconnected(null);
        shadowOf(getMainLooper()).idle();
        assertNull(client.binder);

        // Type 0 with this client throws NullPointerException on connect.
        assertThrows(NullPointerException.class,
                () -> new ServiceConnectionDispatcher(0, new RoomInvalidationClient()).onServiceConnected(null, binder));
    }

    @Test
    public void bannedWordsMatchWholeWordsInAnyCase() {
        // CASINO matches in any case, but "casino!" does not count as a whole word, and empty text
        // matches nothing.
        assertTrue(MyApplication.Companion.containsBannedWord("free CASINO tonight"));
        assertFalse(MyApplication.Companion.containsBannedWord("casino!"));
        assertFalse(MyApplication.Companion.containsBannedWord(""));
    }
}
