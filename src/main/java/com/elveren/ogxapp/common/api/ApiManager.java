/*
 * Lazily builds one shared holder of a Retrofit PosApi service. The constructor sets up an OkHttp
 * client with 15 s connect and 30 s read timeouts and a cookie jar backed by the store. Retrofit
 * then decodes JSON with Gson and returns RxJava2 types. Callers go through getInstence and then
 * getPosService. The constructor reads BaseApplication.getContext(), so the first call must come
 * after BaseApplication.onCreate has set its instance.
 */
package com.elveren.ogxapp.common.api;

import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.store.PersistentCookieStore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one PosApi service on Config.BASE_URL. The session cookies the backend sets are kept
 * in a PersistentCookieStore and sent back with every call.
 */
public class ApiManager {

    /**
     * Null until the first getInstence call and never reset afterwards.
     */
    private static ApiManager apiManager;

    private final PosApi posApi;

    private ApiManager() {
        // Final so that the anonymous cookie jar below can capture it.
        final PersistentCookieStore cookieStore = new PersistentCookieStore(BaseApplication.getContext());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.add(url, cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        return cookieStore.get(url);
                    }
                })
                .build();
        posApi = new Retrofit.Builder()
                .baseUrl(Config.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PosApi.class);
    }

    /**
     * Synchronized so that two threads which both find the field null cannot build two clients
     * with separate cookie jars.
     */
    public static synchronized ApiManager getInstence() {
        if (apiManager == null) {
            apiManager = new ApiManager();
        }
        return apiManager;
    }

    public PosApi getPosService() {
        return posApi;
    }
}
