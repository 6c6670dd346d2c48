package com.telvanex.radio.burundi.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer settings kept in the app's shared preferences; an unset key reads as 0.
 */
public class StoreUserData {
    private final SharedPreferences preferences;

    public StoreUserData(Context context) {
        preferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * The value comes before the key here, unlike SharedPreferences. apply() writes to disk in the
     * background, so a failed write is not reported.
     */
    public void setInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }
}
