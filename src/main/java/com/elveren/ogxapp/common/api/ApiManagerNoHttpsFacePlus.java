package com.elveren.ogxapp.common.api;

import com.elveren.ogxapp.common.config.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the PosApi service for the face service calls (face detect, face compare, ID card OCR).
 * Those calls carry their own api_key and api_secret, so this client keeps no session cookies.
 * The service is reached at Config.BASE_URL, where the backend answers its paths.
 */
public class ApiManagerNoHttpsFacePlus {

    private static ApiManagerNoHttpsFacePlus apiManager;

    private final PosApi posApi;

    private ApiManagerNoHttpsFacePlus() {
        // The requests carry whole photos, so reading the answer may take longer than the
        // backend calls.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        posApi = new Retrofit.Builder()
                .baseUrl(Config.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PosApi.class);
    }

    public static synchronized ApiManagerNoHttpsFacePlus getInstence() {
        if (apiManager == null) {
            apiManager = new ApiManagerNoHttpsFacePlus();
        }
        return apiManager;
    }

    public PosApi getPosService() {
        return posApi;
    }
}
