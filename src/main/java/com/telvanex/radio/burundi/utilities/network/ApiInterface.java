/*
 * Retrofit interface for one GET call that fetches a radio's details by id and sends the key as
 * the X-API-KEY header.
 */
package com.telvanex.radio.burundi.utilities.network;

import com.telvanex.radio.burundi.models.Radio;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("index.php/endpoint/radios/details")
    Call<Radio> getRadioDetails(@Query("id") String id, @Header("X-API-KEY") String key);
}
