/*
 * Binder that holds the player service, so a bound client can reach it directly.
 */
package player;

import android.os.Binder;

import com.telvanex.radio.burundi.services.RadioPlayerService;

public final class PlayerBinder extends Binder {
    public final RadioPlayerService service;

    public PlayerBinder(RadioPlayerService service) {
        this.service = service;
    }
}
