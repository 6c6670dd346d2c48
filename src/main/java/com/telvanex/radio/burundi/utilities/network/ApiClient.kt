/*
 * Lazily builds one shared Retrofit instance and hands out API service proxies from it. The base
 * URL comes from decoding a stored constant. Responses are parsed with Gson, and requests go
 * through an OkHttp client with fixed timeouts, no response cache and full body logging. Each
 * getApiService call creates a new proxy from the cached Retrofit instance.
 */
package com.telvanex.radio.burundi.utilities.network

import constants.BlockedWords
import com.telvanex.radio.burundi.utilities.encode.Decode
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    var retrofit: Retrofit? = null


    val loggingInterceptor = HttpLoggingInterceptor()


    @JvmStatic
    fun getApiService(): ApiInterface {
        // The interceptor object is shared with the client, so this level applies to every call,
        // including ones made through a client built earlier.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        if (retrofit == null) {


            retrofit = Retrofit.Builder()
                .baseUrl(Decode.decode(BlockedWords.encodedBaseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient()).build()
        }
        return retrofit!!.create(ApiInterface::class.java)

    }

    /**
     * Timeouts are 5 s to connect, 10 s to write and 30 s to read. Returns null if building
     * throws.
     */
    fun createHttpClient(): OkHttpClient? {
        var client: OkHttpClient? = null
        try {
            client = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(null)
                .addInterceptor(loggingInterceptor)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return client
    }

}
