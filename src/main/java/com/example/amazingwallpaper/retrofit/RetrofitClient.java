/*
 * Provides a Retrofit instance for the wallpaper API that converts JSON bodies with Gson.
 */
package com.example.amazingwallpaper.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit = null;
    /**
     * Retrofit requires a base URL ending in a slash, which the relative paths in
     * RetrofitInterface are resolved against.
     */
    public static final String BASE_URL = "https://wallpaper-api.example:8001/api/";


    public static Retrofit getClient()
    {
            // A new instance is built and replaces the static field on every call.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        return retrofit;


    }

}
