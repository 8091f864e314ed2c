package com.drarevel.school.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the school server. The base URL comes from the system property
 * "school.server", so one setting points the app at a server.
 */
public class ApiClient {

    public static String getBaseUrl() {
        return System.getProperty("school.server", "http://localhost:8080/");
    }

    public RestClient getClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(RestClient.class);
    }
}
