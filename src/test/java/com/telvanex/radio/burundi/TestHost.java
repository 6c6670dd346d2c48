package com.telvanex.radio.burundi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import app.radio.config.Config;

import com.telvanex.radio.burundi.services.RadioPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.RadioApiServer;

/**
 * The host's part for the start and the tests: the stand-in API on a free loopback port, the
 * player service that binding hands out, and a playable stream for any address.
 */
public final class TestHost {
    private static int port;

    public static void boot() throws IOException {
        // The server starts once per JVM. Later boots reuse its port and base URL.
        if (port == 0) {
            port = RadioApiServer.start();
            Config.BASE_URL = "http://127.0.0.1:" + port + "/";
        }
        Application app = RuntimeEnvironment.getApplication();
        // Each boot creates a new service and registers it as the binder for every bindService
        // call.
        RadioPlayerService service = Robolectric.setupService(RadioPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioPlayerService.class), service.onBind(null));
        // Every media source reports as playable, so playback needs no network.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Runs the main looper until the condition holds or 10 s have passed; returns the condition.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms, about 10 s plus idle time. The sleep lets network
        // threads answer.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
