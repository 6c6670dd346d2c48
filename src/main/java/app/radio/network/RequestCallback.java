/*
 * Receives a successful load; CategoryRequest passes a parsed JSONArray.
 */
package app.radio.network;

public interface RequestCallback {
    void onCategoriesLoaded(Object response);
}
