/*
 * Runs the splash screen's startup network work and reports each outcome through public LiveData
 * fields that a screen observes. A Volley POST fetches playlist information for a MAC address and
 * reports on initalProcess. A separate Volley GET checks an account's auth and status and reports
 * on checkUserProcess. When the account is active, six Retrofit calls run strictly one after
 * another: series categories, series contents, VOD categories, VOD streams, live categories, then
 * live contents. Each call is started from the previous one's callback whether that call succeeded
 * or failed, and each fills a static list on Params. The chain ends by emitting REDIRECT_HOME, so
 * that value is the signal that the Params lists have been filled.
 */
package com.norlelor.iptv.ViewModal;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.APIUrls;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.SplashEnum;
import com.norlelor.iptv.Utils.Utils;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.Utils.preferences.PrefUtils;
import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.Content;
import com.norlelor.iptv.models.StoredCategory;
import com.norlelor.iptv.remote.APIInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class SplashViewModel extends ViewModel {
    private final APIInterface apiInterface;
    private final Context context;
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
    /**
     * Text for the screen to show as a toast: the Volley error message on a failed playlist
     * request, or a string resource when the request body can't be built.
     */
    public MutableLiveData<String> showToast = new MutableLiveData<>();
    /**
     * Account-check states in emission order: EXPIRE_ACC or ACC_STATUS_NOT_ACTVIE followed at once
     * by REDIRECT_HOME, or ACTIVE_HAS_DATA followed by REDIRECT_HOME only after the whole loading
     * chain has run.
     */
    public MutableLiveData<SplashEnum> checkUserProcess = new MutableLiveData<>();
    /**
     * Outcome of the playlist request: ACTIVE_HAS_DATA once responseData has been set, otherwise
     * FAILED.
     */
    public MutableLiveData<SplashEnum> initalProcess = new MutableLiveData<>();
    public PrefUtils sharedPreferenceHelper;
    /**
     * Holds the last playlist response. It stays null until initalProcess reports ACTIVE_HAS_DATA,
     * so read it only after that.
     */
    public JSONObject responseData;

    /**
     * The Context is kept to build Volley queues and read string resources; the preference helper
     * supplies stored category visibility; apiInterface issues every Retrofit call in the loading
     * chain.
     */
    public SplashViewModel(Context context, PrefUtils sharedPreferenceHelper, APIInterface apiInterface) {
        this.context = context;
        this.sharedPreferenceHelper = sharedPreferenceHelper;
        this.apiInterface = apiInterface;
    }

    /**
     * Posts the device's MAC address, app type and version to the playlist endpoint and reports
     * the result on initalProcess; the response JSON itself is left in responseData.
     */
    public void getPlaylistInformation(String macAddress) {
        final JSONObject jsonBodyObj = new JSONObject();
        final JSONObject postParams = new JSONObject();
        try {
            postParams.put(Params.TXT_MAC_ADDRESS, macAddress);
            postParams.put(Params.TXT_APP_TYPE, "android");
            postParams.put(Params.TXT_VERSION, "1.0.6");

            jsonBodyObj.put(Params.TXT_PLAYLIST_DATA, postParams);
            jsonBodyObj.put(Params.TXT_NON_ENCRYPTED, 1);

            // The POST body is postParams, and the overridden getHeaders supplies an empty header
            // map.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, APIUrls.PLAYLIST_BASE_URL + "api/playlist_information", postParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Volley's default queue delivers this callback on the main thread,
                            // which is why setValue can be used here rather than postValue.
                            try {
                                if (response != null) {
                                    responseData = response;
                                    initalProcess.setValue(SplashEnum.ACTIVE_HAS_DATA);
                                } else {
                                    initalProcess.setValue(SplashEnum.FAILED);
                                }
                            } catch (Exception e) {
                                initalProcess.setValue(SplashEnum.FAILED);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On any network or HTTP error the screen gets the error's message as
                            // a toast and the playlist outcome becomes FAILED.
                            showToast.setValue(error.getMessage());
                            initalProcess.setValue(SplashEnum.FAILED);
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return new HashMap<>();
                }
            };
            // Every request gets its own queue. The listener stops that queue once its single
            // request finishes, so the queue's worker threads don't outlive the request.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.addRequestEventListener((finished, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop();
            });
            requestQueue.add(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
            initalProcess.setValue(SplashEnum.FAILED);
            showToast.setValue(context.getResources().getString(R.string.json_body_error));
        }
    }

    /**
     * Validates the account against domainUrl's player_api.php. domainUrl is concatenated
     * directly, so it must already end with a slash. Username and password are URI-encoded; for
     * example "a b" becomes "a%20b".
     */
    public void checkUserState(String username, String password, String domainUrl) {
        String url = domainUrl  + "player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password);
        // The flag is set to invalid up front and cleared only on the active-account path, so
        // every failure or rejection leaves it true.
        Params.isInvalidURL = true;
        // All cached content lists are nulled before the check, so a screen reading them after a
        // failed or rejected check finds null rather than an earlier account's data.
        Params.liveCategoryArrayList = null;
        Params.liveContentsArrayList = null;
        Params.defaultLiveContentsArrayList = null;
        Params.vodCategoryArrayList = null;
        Params.vodContentsArrayList = null;
        Params.seriesCategoryArrayList = null;
        Params.seriesContentsArrayList = null;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // If user_info is missing or isn't an object, this throws JSONException and
                    // the catch below emits REDIRECT_HOME.
                    jsonObject = response.getJSONObject("user_info");
                    // Defaults cover missing keys. With no "auth" key the value stays -1, which
                    // fails the equals(1) test and is treated like an expired account.
                    Integer auth = -1;
                    String status = "";
                    if (jsonObject.has("auth")) {
                         auth = jsonObject.getInt("auth");
                    }
                    if (jsonObject.has("status")) {
                         status = jsonObject.getString("status");
                    }
                    // user_info carries the account credentials, so only auth and status are logged
                    Log.e("user_info", "auth=" + auth + ", status=" + status);
                    boolean isRedirectToSignInPage = false;
                    // Example: auth 0 emits EXPIRE_ACC and then, through the flag below,
                    // REDIRECT_HOME. Only auth 1 reaches the status check.
                    if(!auth.equals(1)){
                        isRedirectToSignInPage = true;
                        checkUserProcess.setValue(SplashEnum.EXPIRE_ACC);
                    } else {
                        // The comparison is case-sensitive, so a status of "active" or "Expired"
                        // emits ACC_STATUS_NOT_ACTVIE and then REDIRECT_HOME.
                        if (status.equals("Active")) {
                            // ACTIVE_HAS_DATA is emitted before loading starts. The matching
                            // REDIRECT_HOME for this path is emitted only at the end of the chain
                            // in getLiveContents.
                            checkUserProcess.setValue(SplashEnum.ACTIVE_HAS_DATA);
                            Params.isInvalidURL = false;
                            updateLoadingData(domainUrl, username, password, context);
                        } else {
                            isRedirectToSignInPage = true;
                            checkUserProcess.setValue(SplashEnum.ACC_STATUS_NOT_ACTVIE);
                        }
                    }
                    // Both rejection branches share this step, so observers always receive the
                    // specific rejection state first and REDIRECT_HOME right after it.
                    if (isRedirectToSignInPage){
                        checkUserProcess.setValue(SplashEnum.REDIRECT_HOME);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    checkUserProcess.setValue(SplashEnum.REDIRECT_HOME);
                }
        }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error, REDIRECT_HOME is posted to the main looper after a
                // 500 ms delay, with the URL still marked invalid.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    Params.isInvalidURL = true;
                    checkUserProcess.setValue(SplashEnum.REDIRECT_HOME);
                }, 500);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return new HashMap<>();
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.addRequestEventListener((finished, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop();
        });
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Entry point of the loading chain. Starting at series categories fixes the order of the six
     * calls that follow.
     */
    private void updateLoadingData(String domainUrl, String username, String password, Context context) {
        getSeriesCategories(domainUrl, username, password, context);

    }

    /**
     * Fetches series categories and rebuilds Params.seriesCategoryArrayList, then always continues
     * to getSeriesContents, whether through a response, a failure, or an exception thrown while
     * enqueuing.
     */
    private void getSeriesCategories(String domainUrl, String username, String password, Context context) {
        final String url = domainUrl + "player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&action=" + Params.TXT_GET_SERIES_CATEGORIES;
        try {
            Call<ArrayList<Category>> call = apiInterface.getSeriesCategories(url);
            call.enqueue(new Callback<ArrayList<Category>>() {
                @Override
                public void onResponse(Call<ArrayList<Category>> call, retrofit2.Response<ArrayList<Category>> response) {
                    // The list is replaced before the body is checked. A null body (for example an
                    // HTTP error) therefore leaves an empty list without even the two built-in
                    // categories.
                    Params.seriesCategoryArrayList = new ArrayList<>();

                    if (response.body() != null) {
                        // Reads the user's saved category visibility for series from preferences.
                        // Visibility is applied only when something has been saved.
                        ArrayList<StoredCategory> storedCategories = Utils.getFilteredCategoriesFromPref(sharedPreferenceHelper,Consts.SharedPrefs.SERIES_CATEGORY_DATA);
                        Params.seriesCategoryArrayList = new ArrayList<>();
                        // Two built-in categories are added ahead of the server's ones: recently
                        // viewed with id -2 first, then favorites with id -1, so server categories
                        // start at index 2.
                        Category recentlyViewedCategory = new Category(-2, Params.TXT_RECENTLY_VIEWED, -2);
                        if (!storedCategories.isEmpty()) {
                            recentlyViewedCategory.setHidden(Utils.isDataAvailable(storedCategories, recentlyViewedCategory));
                        }
                        Params.seriesCategoryArrayList.add(recentlyViewedCategory);
                        Category favoriteCategory = new Category(-1, Params.TXT_FAVORITES, -1);
                        if (!storedCategories.isEmpty()) {
                            favoriteCategory.setHidden(Utils.isDataAvailable(storedCategories, favoriteCategory));
                        }
                        Params.seriesCategoryArrayList.add(favoriteCategory);
                        ArrayList<Category> categoryBody = response.body();
                        // With saved visibility, each server Category object is given its hidden
                        // flag before being added. With none saved, the server list is appended as
                        // it came.
                        if (!storedCategories.isEmpty()) {
                            for (int i = 0; i < categoryBody.size(); i++) {
                                categoryBody.get(i).setHidden(Utils.isDataAvailable(storedCategories, categoryBody.get(i)));
                                Params.seriesCategoryArrayList.add(categoryBody.get(i));
                            }
                        } else {
                            Params.seriesCategoryArrayList.addAll(categoryBody);
                        }
                    }
                    // The next call uses the same domainUrl and credentials whatever this response
                    // contained.
                    getSeriesContents(domainUrl, username, password, context);
                }

                @Override
                public void onFailure(Call<ArrayList<Category>> call, Throwable t) {
                    // On failure the chain still continues, leaving this list null, as
                    // checkUserState set it.
                    call.cancel();
                    getSeriesContents(domainUrl, username, password, context);
                }
            });
        } catch (Exception ex) {
            // Covers exceptions thrown while building or enqueuing the call. The chain continues
            // so the final REDIRECT_HOME is still reached.
            ex.printStackTrace();
            getSeriesContents(domainUrl, username, password, context);
        }
    }

    /**
     * Fetches all series items into Params.seriesContentsArrayList, then continues to
     * getVodCategories on response, failure or exception alike.
     */
    private void getSeriesContents(String domainUrl, String username, String password, Context context) {
        final String url = domainUrl + "player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&action=" + Params.TXT_GET_SERIES;
        try {
            Call<ArrayList<Content>> call = apiInterface.getSeriesContents(url);
            call.enqueue(new Callback<ArrayList<Content>>() {
                @Override
                public void onResponse(Call<ArrayList<Content>> call, retrofit2.Response<ArrayList<Content>> response) {
                    // An empty list is stored even for a null body, so after any response this
                    // list is non-null.
                    Params.seriesContentsArrayList = new ArrayList<>();
                    if (response.body() != null) {
                        Params.seriesContentsArrayList.addAll(response.body());
                    }
                    getVodCategories(domainUrl, username, password, context);
                }

                @Override
                public void onFailure(Call<ArrayList<Content>> call, Throwable t) {
                    call.cancel();
                    getVodCategories(domainUrl, username, password, context);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            getVodCategories(domainUrl, username, password, context);
        }
    }

    /**
     * Builds Params.vodCategoryArrayList the same way as the series categories: ids -2 and -1
     * first, then the server categories with saved VOD visibility applied. It then continues to
     * getVODStreamContents.
     */
    private void getVodCategories(String domainUrl, String username, String password, Context context) {
        final String url = domainUrl + "player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&action=" + Params.TXT_GET_VOD_CATEGORIES;
        try {
            Call<ArrayList<Category>> call = apiInterface.getVODCategories(url);
            call.enqueue(new Callback<ArrayList<Category>>() {
                @Override
                public void onResponse(Call<ArrayList<Category>> call, retrofit2.Response<ArrayList<Category>> response) {
                    // As with series, a null body leaves an empty list without the built-in
                    // categories.
                    Params.vodCategoryArrayList = new ArrayList<>();
                    if (response.body() != null) {
                        ArrayList<StoredCategory> storedCategories = Utils.getFilteredCategoriesFromPref(sharedPreferenceHelper,Consts.SharedPrefs.VOD_CATEGORY_DATA);
                        Category recentlyViewedCategory = new Category(-2, Params.TXT_RECENTLY_VIEWED, -2);
                        if (!storedCategories.isEmpty()) {
                            recentlyViewedCategory.setHidden(Utils.isDataAvailable(storedCategories, recentlyViewedCategory));
                        }
                        Params.vodCategoryArrayList.add(recentlyViewedCategory);
                        Category favoriteCategory = new Category(-1, Params.TXT_FAVORITES, -1);
                        if (!storedCategories.isEmpty()) {
                            favoriteCategory.setHidden(Utils.isDataAvailable(storedCategories, favoriteCategory));
                        }
                        Params.vodCategoryArrayList.add(favoriteCategory);
                        ArrayList<Category> categoryBody = response.body();
                        if (!storedCategories.isEmpty()) {
                            for (int i = 0; i < categoryBody.size(); i++) {
                                categoryBody.get(i).setHidden(Utils.isDataAvailable(storedCategories, categoryBody.get(i)));
                                Params.vodCategoryArrayList.add(categoryBody.get(i));
                            }
                        } else
                            Params.vodCategoryArrayList.addAll(categoryBody);
                    }
                    // Reached only after a response; the failure and exception paths below also
                    // continue to the VOD streams.
                    getVODStreamContents(domainUrl, username, password, context);
                }

                @Override
                public void onFailure(Call<ArrayList<Category>> call, Throwable t) {
                    call.cancel();
                    getVODStreamContents(domainUrl, username, password, context);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            getVODStreamContents(domainUrl, username, password, context);
        }
    }

    /**
     * Fetches VOD streams into Params.vodContentsArrayList, then continues to getLiveCategories
     * whatever the outcome.
     */
    private void getVODStreamContents(String domainUrl, String username, String password, Context context) {
        final String url = domainUrl + "player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&action=" + Params.TXT_GET_VOD_STREAM;
        try {
            Call<ArrayList<Content>> call = apiInterface.getVODStreamContents(url);
            call.enqueue(new Callback<ArrayList<Content>>() {
                @Override
                public void onResponse(Call<ArrayList<Content>> call, retrofit2.Response<ArrayList<Content>> response) {
                    // A null body still leaves an empty, non-null list.
                    Params.vodContentsArrayList = new ArrayList<>();
                    if (response.body() != null) {
                        Params.vodContentsArrayList.addAll(response.body());
                    }
                    getLiveCategories(domainUrl, username, password, context);
                }
                @Override
                public void onFailure(Call<ArrayList<Content>> call, Throwable t) {
                    call.cancel();
                    getLiveCategories(domainUrl, username, password, context);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            getLiveCategories(domainUrl, username, password, context);
        }

    }

    /**
     * Builds Params.liveCategoryArrayList from live categories using saved live visibility, with
     * the same -2 and -1 built-in categories first. It then continues to getLiveContents.
     */
    private void getLiveCategories(String domainUrl, String username, String password, Context context) {
        final String url = domainUrl + "player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&action=" + Params.TXT_GET_LIVE_CATEGORIES;
        try {
            Call<ArrayList<Category>> call = apiInterface.getLiveCategories(url);
            call.enqueue(new Callback<ArrayList<Category>>() {
                @Override
                public void onResponse(Call<ArrayList<Category>> call, retrofit2.Response<ArrayList<Category>> response) {
                    // A null body leaves an empty list without the built-in categories.
                    Params.liveCategoryArrayList = new ArrayList<>();
                    if (response.body() != null) {
                        ArrayList<StoredCategory> storedCategories = Utils.getFilteredCategoriesFromPref(sharedPreferenceHelper,Consts.SharedPrefs.LIVE_CATEGORY_DATA);
                        Category recentlyViewedCategory = new Category(-2, Params.TXT_RECENTLY_VIEWED, -2);
                        if (!storedCategories.isEmpty()) {
                            recentlyViewedCategory.setHidden(Utils.isDataAvailable(storedCategories, recentlyViewedCategory));
                        }
                        Params.liveCategoryArrayList.add(recentlyViewedCategory);

                        Category favoriteCategory = new Category(-1, Params.TXT_FAVORITES, -1);
                        if (!storedCategories.isEmpty()) {
                            favoriteCategory.setHidden(Utils.isDataAvailable(storedCategories, favoriteCategory));
                        }
                        Params.liveCategoryArrayList.add(favoriteCategory);
                        ArrayList<Category> categoryBody = response.body();

                        if (!storedCategories.isEmpty()) {
                            for (int i = 0; i < categoryBody.size(); i++) {
                                categoryBody.get(i).setHidden(Utils.isDataAvailable(storedCategories, categoryBody.get(i)));
                                Params.liveCategoryArrayList.add(categoryBody.get(i));
                            }
                        } else {
                            Params.liveCategoryArrayList.addAll(categoryBody);
                        }
                    }
                    getLiveContents(domainUrl, username, password, context);
                }

                @Override
                public void onFailure(Call<ArrayList<Category>> call, Throwable t) {
                    call.cancel();
                    getLiveContents(domainUrl, username, password, context);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            getLiveContents(domainUrl, username, password, context);
        }
    }

    /**
     * Last step of the chain: it fills the two live lists, applies the saved live sort, and emits
     * REDIRECT_HOME on every path.
     */
    private void getLiveContents(String domainUrl, String username, String password, Context context) {
        final String url = domainUrl + "player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&action=" + Params.TXT_GET_LIVE_STREAM;
        try {
            Call<ArrayList<Content>> call = apiInterface.getLiveContents(url);
            call.enqueue(new Callback<ArrayList<Content>>() {
                @Override
                public void onResponse(Call<ArrayList<Content>> call, retrofit2.Response<ArrayList<Content>> response) {
                    // Two lists are kept: defaultLiveContentsArrayList keeps the server's order,
                    // while liveContentsArrayList may be re-sorted below, so the original order
                    // can be restored later.
                    Params.liveContentsArrayList = new ArrayList<>();
                    Params.defaultLiveContentsArrayList = new ArrayList<>();
                    if (response.body() != null) {
                        Params.liveContentsArrayList.addAll(response.body());
                        Params.defaultLiveContentsArrayList.addAll(response.body());
                    }
                    // The sort choice is the index of a selected entry in Params.liveSortingList.
                    // Any other index, or no list at all, keeps the server order.
                    if (Params.liveSortingList != null) {
                        for (int i = 0; i < Params.liveSortingList.size(); i++) {
                            if (Params.liveSortingList.get(i).isSelected()) {
                                // Index 1 sorts by name ascending ignoring case, so "beta",
                                // "Alpha" becomes "Alpha", "beta"; index 2 gives the reverse. If
                                // several entries are selected, the last sort applied wins.
                                if (i == 1) {
                                    Collections.sort(Params.liveContentsArrayList, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
                                } else if (i == 2) {
                                    Collections.sort(Params.liveContentsArrayList, Collections.reverseOrder((o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName())));
                                }
                            }
                        }
                    }
                    // Signals that every step of the chain has run. Lists whose calls failed are
                    // null, and lists whose responses had no body are empty.
                    checkUserProcess.setValue(SplashEnum.REDIRECT_HOME);

                }
                @Override
                public void onFailure(Call<ArrayList<Content>> call, Throwable t) {
                    call.cancel();
                    // A failed live request still ends the chain, leaving both live lists null.
                    checkUserProcess.setValue(SplashEnum.REDIRECT_HOME);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // An exception while starting the call also ends the chain, so the screen is never
            // left waiting.
            checkUserProcess.setValue(SplashEnum.REDIRECT_HOME);
        }
    }
}
