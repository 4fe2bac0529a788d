/*
 * Starts the app: loads bundled languages, settles a persistent device identifier, asks the portal
 * through SplashViewModel for the device's licence and playlists, then checks the chosen
 * playlist's account before opening HomeActivity. Results come back through three LiveData fields
 * observed in onCreate: showToast, initalProcess for the portal answer and checkUserProcess for
 * the account check. onPortalAnswer and loadPlaylist copy the answer and the selected playlist
 * into static Params fields that later screens read for server URLs and credentials. Each stopping
 * point uses showPage to show one panel of messages and buttons.
 */
package com.norlelor.iptv.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.APIUrls;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.SplashEnum;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.ViewModal.MyViewModelFactory;
import com.norlelor.iptv.ViewModal.SplashViewModel;
import com.norlelor.iptv.databinding.ActivitySplashBinding;
import com.norlelor.iptv.models.Language.Language;
import com.norlelor.iptv.models.PlayListData;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {
    private ActivitySplashBinding binding;
    private SplashViewModel splashViewModel;
    private PrefUtils prefUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefUtils = new PrefUtils(this);
        splashViewModel = new ViewModelProvider(this, new MyViewModelFactory(this)).get(SplashViewModel.class);
        // Must run before the observers below can fire, since the checkUserProcess handler reads
        // Params.selectedLanguage without a null check.
        loadLanguages();

        Params.MAC_ADDRESS = prefUtils.getSharedPreferenceMacAddress();
        // A stored identifier wins; only the first launch derives one with Params.getDeviceId and
        // saves it, so later starts send the same value.
        if (Params.MAC_ADDRESS == null) {
            Params.MAC_ADDRESS = Params.getDeviceId(this);
            prefUtils.setSharedPreferenceMacAddress(Params.MAC_ADDRESS);
        }
        binding.tvYourMacAddress.setText(Params.MAC_ADDRESS);

        // Retry and Reload both restart the whole portal request.
        binding.btnRetry.setOnClickListener(view -> askPortal());
        binding.btnReload.setOnClickListener(view -> askPortal());
        binding.btnExit.setOnClickListener(view -> finish());

        splashViewModel.showToast.observe(this, message -> {
            if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
        // On ACTIVE_HAS_DATA the answer is read from splashViewModel.responseData at the moment
        // the state arrives; FAILED offers only retry or exit.
        splashViewModel.initalProcess.observe(this, state -> {
            if (state == SplashEnum.ACTIVE_HAS_DATA) {
                onPortalAnswer(splashViewModel.responseData);
            } else if (state == SplashEnum.FAILED) {
                showPage(binding.btnRetry, binding.btnExit);
            }
        });
        splashViewModel.checkUserProcess.observe(this, state -> {
            if (state == SplashEnum.EXPIRE_ACC) {
                Toast.makeText(this, Params.selectedLanguage.getWords().account_expired, Toast.LENGTH_SHORT).show();
            } else if (state == SplashEnum.ACC_STATUS_NOT_ACTVIE) {
                Toast.makeText(this, Params.selectedLanguage.getWords().account_ended, Toast.LENGTH_SHORT).show();
            } else if (state == SplashEnum.REDIRECT_HOME) {
                // finish removes the splash from the back stack, so Back from Home does not return
                // here.
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        });
        askPortal();
    }

    // The languages ship with the app; the saved choice is restored, else the first
    private void loadLanguages() {
        try (InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.languages), StandardCharsets.UTF_8)) {
            Params.languageList = new Gson().fromJson(reader, new TypeToken<ArrayList<Language>>() {}.getType());
        } catch (IOException e) {
            // An unreadable bundled file is rethrown unchecked, which stops startup.
            throw new UncheckedIOException(e);
        }
        // The bundled list must hold at least one entry; entry 0 is used when nothing is saved or
        // the saved code matches none.
        Params.selectedLanguage = Params.languageList.get(0);
        Language saved = prefUtils.getObject(Consts.SharedPrefs.SELECTED_LANGUAGE_DATA, Language.class);
        for (Language language : Params.languageList) {
            // Matching is by code only, so the selected Language is the instance from the freshly
            // loaded list, not the saved copy.
            if (saved != null && language.getCode().equals(saved.getCode())) {
                Params.selectedLanguage = language;
            }
        }
    }

    private void askPortal() {
        // Hides any earlier message panel and shows the loader while the request runs.
        binding.llExpirePage.setVisibility(View.GONE);
        binding.lyAppLoader.setVisibility(View.VISIBLE);
        splashViewModel.getPlaylistInformation(Params.MAC_ADDRESS);
    }

    // The licence check: only an active, activated or trial device goes on
    private void onPortalAnswer(JSONObject response) {
        // optString keeps the current identifier when the answer has no mac_address; the other
        // missing fields become empty strings or 0.
        Params.MAC_ADDRESS = response.optString("mac_address", Params.MAC_ADDRESS);
        Params.DEVICE_KEY = response.optString("device_key");
        Params.APP_STATUS = response.optString("app_status");
        Params.IS_TRIAL = response.optInt("is_trial");
        Params.EXPIRE_DATE = response.optString("expire_date");
        // With no playlists array, optJSONArray gives null, String.valueOf turns it into "null",
        // and Gson parses that to null, which the next check replaces with an empty list.
        Params.playListData = new Gson().fromJson(String.valueOf(response.optJSONArray("playlists")),
                new TypeToken<ArrayList<PlayListData>>() {}.getType());
        if (Params.playListData == null) {
            Params.playListData = new ArrayList<>();
        }
        Params.HAS_OWN_PLAYLIST = !Params.playListData.isEmpty();
        binding.tvYourMacAddress.setText(Params.MAC_ADDRESS);
        binding.tvDeviceKey.setText(Params.DEVICE_KEY);

        // Any other status, including a missing one, shows the trial-ended panel with reload and
        // exit.
        if (Params.APP_STATUS.equals(Params.APP_STATUS_ACTIVE) || Params.APP_STATUS.equals(Params.APP_STATUS_ACTIVATED)
                || Params.APP_STATUS.equals(Params.APP_STATUS_TRIAL)) {
            loadPlaylist();
        } else {
            showPage(binding.tvTrialEnded, binding.btnReload, binding.btnExit);
        }
    }

    // Behind the licence check: the saved playlist, else the first, is checked and loaded, then Home opens
    public void loadPlaylist() {
        // With no playlists the user is shown where to upload one; Reload repeats the portal
        // request to pick it up.
        if (Params.playListData == null || Params.playListData.isEmpty()) {
            binding.tvLinks.setText(APIUrls.PLAYLIST_MY_LIST_URL);
            showPage(binding.tvNotUploadPlaylist, binding.tvLinks, binding.btnReload, binding.btnExit);
            return;
        }
        PlayListData playlist = Params.playListData.get(0);
        // The saved selection is matched by id; without a match the first playlist stays chosen.
        PlayListData saved = prefUtils.getObject(Consts.SharedPrefs.SELECTED_PLAYLIST_DATA, PlayListData.class);
        for (PlayListData item : Params.playListData) {
            if (saved != null && item.getId().equals(saved.getId())) {
                playlist = item;
            }
        }
        playlist.setSelected(true);
        Params.selectedPlaylist = playlist;
        Params.PLAYLIST_ID = playlist.getId();
        Params.PLAYLIST_NAME = playlist.getPlaylistName();
        Params.PLAYLIST_URL = playlist.getUrl();
        // These static fields feed later requests; SeriesDetailActivity, for one, builds its API
        // and stream URLs from DOMAIN, USER_NAME and PASSWORD.
        Params.DOMAIN = playlist.getDomain();
        Params.USER_NAME = playlist.getUsername();
        Params.PASSWORD = playlist.getPassword();
        binding.lyAppLoader.setVisibility(View.VISIBLE);
        // The outcome arrives on checkUserProcess; only REDIRECT_HOME leaves this screen.
        splashViewModel.checkUserState(Params.USER_NAME, Params.PASSWORD, Params.DOMAIN);
    }

    private void showPage(View... views) {
        binding.lyAppLoader.setVisibility(View.GONE);
        binding.llExpirePage.setVisibility(View.VISIBLE);
        // All seven panel views are hidden first, so only those passed in end up visible;
        // showPage(btnRetry, btnExit) leaves exactly those two shown.
        View[] all = {binding.tvTrialEnded, binding.tvNotUploadPlaylist, binding.tvLinks, binding.btnContinue,
                binding.btnRetry, binding.btnReload, binding.btnExit};
        for (View view : all) {
            view.setVisibility(View.GONE);
        }
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
