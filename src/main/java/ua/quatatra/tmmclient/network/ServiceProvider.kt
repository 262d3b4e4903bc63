/*
 * Each call builds a new OkHttp client and Retrofit instance, and nothing is cached. Only callers
 * that keep the returned APIService share a connection pool.
 */
package ua.quatatra.tmmclient.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ua.quatatra.tmmclient.BuildConfig

/**
 * Builds the Retrofit client of the JSON API at BuildConfig.URL_MAIN.
 */
object ServiceProvider {

    fun provideApiService(contentType: String = "application/json"): APIService = createService(contentType)

    fun createService(contentType: String): APIService {
        // Every request through this client gets the Content-Type header set to contentType;
        // header() replaces any value already there.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Content-Type", contentType).build())
            }
            .build()
        // A base URL with a path must end in '/', or Retrofit rejects it when building.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.URL_MAIN)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(APIService::class.java)
    }
}
