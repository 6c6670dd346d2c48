package app.radio.config;

/**
 * Settings of the radio API, not secrets: they point at the stand-in API on this machine, and
 * the start and the tests set BASE_URL to its port.
 */
public final class Config {
    /**
     * Both values go through Decode.decode in AppUtils.radiosUrl before use.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    public static String API_KEY = "local-test-key";
}
