package com.galvetia.patanartsincollege.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.galvetia.patanartsincollege.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {

    /**
     * Builds a new client on every call, so a "baseurl" system property set by tests takes effect;
     * Retrofit rejects a base URL whose path doesn't end in a slash.
     */
    public static Retrofit getClient() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("baseurl", BuildConfig.BASEURL))
                // Retrofit posts to the main thread only on Dalvik; do so everywhere, as on a phone
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
