package com.norlelor.iptv.remote;

import android.os.Handler;
import android.os.Looper;

import com.norlelor.iptv.Utils.APIUrls;
import com.norlelor.iptv.Utils.common.Consts;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static Retrofit retrofit;

    // Every call passes its full panel URL (@Url), so the base URL only has to be a valid one.
    // Callbacks run on the main thread, as the view model's LiveData needs (Retrofit's Android default)
    public static Retrofit getClient() {
        // Built once on the first call and then reused, so later changes to the timeout constants
        // never reach it.
        if (retrofit == null) {
            // Each Consts.ApiTimeout value is read as a number of seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Consts.ApiTimeout.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(Consts.ApiTimeout.READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(Consts.ApiTimeout.WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(APIUrls.PLAYLIST_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
