// Stand-in for the geo-IP lookup library: makes no lookup; see README.
package com.nitesh.ipinfo.lib;

public class GeoServices {
    public static final GeoServices instance = new GeoServices();

    public void getGeoIp(Callback callback) {
        callback.onFailure("No geo lookup in this build");
    }

    public interface Callback {
        void onSuccess(String countryCode);

        void onFailure(String message);
    }
}
