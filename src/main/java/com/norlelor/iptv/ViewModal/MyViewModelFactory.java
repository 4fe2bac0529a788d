/*
 * ViewModel factory that builds one application context, preference helper and API service up
 * front and hands them to every SplashViewModel it creates.
 */
package com.norlelor.iptv.ViewModal;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.remote.APIClient;
import com.norlelor.iptv.remote.APIInterface;

public class MyViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final APIInterface apiService;
    private final PrefUtils sharedPreferenceHelper;

    public MyViewModelFactory(Context context) {
        // Keeping the application context rather than the passed one stops the ViewModel from
        // holding an Activity beyond its lifecycle.
        this.context = context.getApplicationContext();
        sharedPreferenceHelper = new PrefUtils(context.getApplicationContext());
        apiService = APIClient.getClient().create(APIInterface.class);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SplashViewModel(context, sharedPreferenceHelper, apiService);
    }
}
