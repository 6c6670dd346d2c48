/*
 * Turns the queued GET's string body into a JSONArray and routes the outcome to one of two
 * callbacks given at construction.
 */
package app.radio.request;

import app.radio.network.LoadCallback;
import app.radio.network.RequestCallback;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;

import requests.QueuedRequest;

/**
 * A GET on the app's request queue whose answer is a JSON array.
 */
public class CategoryRequest extends QueuedRequest {
    private final RequestCallback callback;
    private final LoadCallback errorCallback;

    public CategoryRequest(String url, RequestCallback callback, LoadCallback errorCallback) {
        super(url);
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    protected void deliverResponse(String body) {
        JSONArray array;
        try {
            array = new JSONArray(body);
        } catch (JSONException e) {
            // A body that isn't a JSON array takes the error path as a ParseError; the return
            // keeps the success callback from also running.
            deliverError(new ParseError(e));
            return;
        }
        // Passed as Object; the receivers call toString to get the JSON text back.
        callback.onCategoriesLoaded(array);
    }

    @Override
    protected void deliverError(VolleyError error) {
        errorCallback.onLoadError(error);
    }
}
