package app.radio.api;

import app.radio.network.AppLog;

import com.telvanex.radio.burundi.models.Radio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the radio details call; mode 2 is the browse screen's ping, whose outcome is only
 * logged.
 */
public final class RadioResponseListener implements Callback<Radio> {
    public final int mode;
    public final Object owner;

    public RadioResponseListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Other modes ignore both outcomes; for mode 2 only the HTTP status code is logged, never the
     * body.
     */
    @Override
    public void onResponse(Call<Radio> call, Response<Radio> response) {
        if (mode == 2) {
            AppLog.log("RadioDetails", "ping " + response.code());
        }
    }

    @Override
    public void onFailure(Call<Radio> call, Throwable t) {
        // Only the failure message is logged; the call is not retried.
        if (mode == 2) {
            AppLog.log("RadioDetails", "ping failed: " + t.getMessage());
        }
    }
}
