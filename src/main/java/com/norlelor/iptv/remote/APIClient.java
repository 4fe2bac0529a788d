package com.norlelor.iptv.remote;

import com.norlelor.iptv.Utils.APIUrls;
import com.norlelor.iptv.Utils.common.Consts;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static Retrofit retrofit;

    // Every call passes its full panel URL (@Url), so the base URL only has to be a valid one
    public static Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Consts.ApiTimeout.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(Consts.ApiTimeout.READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(Consts.ApiTimeout.WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(APIUrls.PLAYLIST_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
