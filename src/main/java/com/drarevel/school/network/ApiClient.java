package com.drarevel.school.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the school server. The base URL comes from the system property
 * "school.server", so one setting points the app at a server. The client is built once per base
 * URL and shared by every call.
 */
public class ApiClient {
    private static String sBaseUrl;
    private static RestClient sRestClient;

    public static String getBaseUrl() {
        return System.getProperty("school.server", "http://localhost:8080/");
    }

    public RestClient getClient() {
        synchronized (ApiClient.class) {
            if (!getBaseUrl().equals(sBaseUrl)) {
                sBaseUrl = getBaseUrl();
                sRestClient = build(sBaseUrl);
            }
            return sRestClient;
        }
    }

    private static RestClient build(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(RestClient.class);
    }
}
