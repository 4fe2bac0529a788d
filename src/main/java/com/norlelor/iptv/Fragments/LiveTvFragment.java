/*
 * Runs a live TV screen with a category list, a channel list and an inline video player; a double
 * tap on the player opens a full-screen dialog. Categories and channels are copied from the shared
 * Params lists and filtered by the selected category id. Ids "-1" and "-2" stand for favourites
 * and recents, which Room LiveData observers keep current. Picking a channel records it as recent
 * on a worker thread, fetches its short EPG with Volley and plays its "live" .ts URL. One
 * ExoPlayer is moved between the inline view and the dialog view, and D-pad keys go through
 * myOnKeyDown to move focus or change channel. In onCreateView, initAdapterCategory must run
 * before initListeners and initObservers, because it creates the lists and adapters they fill.
 */
package com.norlelor.iptv.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.norlelor.iptv.Activities.HomeActivity;
import com.norlelor.iptv.Activities.SplashActivity;
import com.norlelor.iptv.Adapter.CategoryAdapter;
import com.norlelor.iptv.Adapter.ContentAdapter;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.Favourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.Recent;
import com.norlelor.iptv.Database.RoomDatabase.RoomDb;
import com.norlelor.iptv.Listner.VolleyCallBack;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.UI_Helper.MyFragment;
import com.norlelor.iptv.Utils.click.DoubleClick;
import com.norlelor.iptv.Utils.click.DoubleClickListener;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.databinding.FragmentLiveBinding;
import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.Content;
import com.norlelor.iptv.models.EpgDetails.EpgData;
import com.norlelor.iptv.models.EpgDetails.EpgListing;
import com.norlelor.iptv.models.Language.Words;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Serves as the click listener for both adapters and as the player listener; onCreateView
 * registers it with the ExoPlayer, so playback errors arrive in onPlayerError and
 * onPlayerErrorChanged.
 */
public class LiveTvFragment extends MyFragment implements CategoryAdapter.OnItemClickListener, ContentAdapter.OnContentClickListener, View.OnKeyListener, Player.Listener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Inflated in onCreateView; every view of the main layout is reached through it.
     */
    FragmentLiveBinding binding;
    /**
     * Host activity, cast to HomeActivity; worker threads use it for runOnUiThread, and it is used
     * as the toast context.
     */
    HomeActivity activity;
    /**
     * Set to 0 by loadLiveTv and showLiveTvPage; the observers refill the list, and DPAD_RIGHT
     * from a category row jumps to the channel list, only while it is 0.
     */
    private int selectedMode = 0;

    private CategoryAdapter categoryAdapter;
    private ContentAdapter contentAdapter;

    /**
     * Id of the shown category as a string; "-1" selects favourites and "-2" recents, matching the
     * ids that loadLiveTv renames. It starts as "-2".
     */
    private String currentSelectedCategoryId = "-2";
    private String category_type = "";


    /**
     * Number of entries of allCategories already examined for the visible list; it starts at up to
     * 18 and grows by 20 per loadMoreCategory call.
     */
    private int lastLoadedCategoryIndex = 0;
    /**
     * Set to the size of the list just loaded, or to the stop index when a count of zero cuts a
     * loop short.
     */
    private int lastLoadedContentIndex = 0;
    /**
     * Last visible category position at which loadMoreCategory was triggered, so repeated scroll
     * callbacks at the same bottom do not load twice.
     */
    private int lastCategoryCalledAt = 0;
    /**
     * First and last visible channel positions recorded by the channel scroll listener;
     * onCategoryItemClick resets the last one.
     */
    private int firstContentCalledAt = 0, lastContentCalledAt = 0;

    /**
     * Recent row built for the channel last opened; the favourite button copies it into a
     * Favourite, and null means nothing is selected.
     */
    private Recent recent;
    /**
     * Stream URL currently given to the player; onItemClick compares against it to tell a second
     * click on the playing channel from a new one.
     */
    private Uri uri;
    /**
     * Indexes into categories and contents; -1 means no selection, and key handlers and paging
     * check for it.
     */
    private int selectedCategory = -1, selectedContent = -1;
    private ExoPlayer exoPlayer;
    /**
     * Set by onPause only when it stopped a playing stream, so onResume restarts playback just in
     * that case.
     */
    private boolean stoppedOnPause;
    /**
     * Full-screen player dialog; closeDailog sets it back to null, and key handlers test it to
     * decide whether Up and Down change channel.
     */
    private Dialog dialog;
    /**
     * Overlay views of the dialog, looked up again each time it is built and reused by
     * playNextPrevOnFullScreen to refresh the overlay.
     */
    private AppCompatImageView ivChannel;
    private AppCompatTextView tvChannelName, tvCurrentTime, tvChannelName2, tvChannelName3;
    /**
     * Hides the dialog overlay after a delay; restDialogTimer makes a new Timer each time because
     * a cancelled Timer cannot schedule again.
     */
    private Timer timer = new Timer();
    /**
     * countDownTimer ticks the clock in the dialog; progressTimer moves the EPG time bar once per
     * second for the current programme.
     */
    private CountDownTimer countDownTimer, progressTimer;
    private StyledPlayerView spvVideoViewDialog;
    private DefaultTimeBar defaultTimeBar;
    /**
     * Read from the player's video format when the dialog opens, with width and height swapped for
     * 90 and 270 degree rotation.
     */
    private int videoWidth, videoHeight, rotationDegrees;
    /**
     * Overlay views that restDialogTimer shows and then hides.
     */
    private Group group;
    private Words words;
    private RoomDb roomDb;

    /**
     * Content copies of the Room rows for recents and favourites, rebuilt by the observers.
     */
    private ArrayList<Content> recents;
    private ArrayList<Content> favourites;

    /**
     * allCategories is the shared list from Params; categories is the visible, non-hidden subset
     * bound to CategoryAdapter.
     */
    private ArrayList<Category> allCategories, categories;
    /**
     * contents is the list bound to ContentAdapter and is only assigned in initAdapterCategory;
     * code clears and refills it in place so the adapter keeps seeing the same list.
     */
    private ArrayList<Content> allContents, contents;

    private String mParam1, mParam2;
    private String categoryName;

    /**
     * Step of the page buttons: the selection moves forward or back by this many rows.
     */
    int PageSetNum = 10;
    private int currentSetCount = 0;
    /**
     * Shown in the "Total Channels" label.
     */
    private int totalChannelInSelectedCategory = 0;
    /**
     * Unfiltered channels of the shown category; search filters from it, and paging and
     * full-screen stepping do nothing while it is empty.
     */
    private ArrayList<Content> listCurrentChannels = new ArrayList<>();
    /**
     * Scrolls a target row to the top of the channel list; set up in initAdapterCategory.
     */
    private LinearSmoothScroller smoothScroller;




    /**
     * Debounced search: each keystroke cancels the pending timer, and 600 ms after the last change
     * setSearchData runs on the main thread. Clearing the text reloads the category. Nothing
     * happens while the current category has no channels.
     */
    private final TextWatcher searchTextWatcher = new TextWatcher() {
        // Separate from the dialog's timer field, so search typing never cancels the overlay
        // timer.
        private Timer timer = new Timer();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Cancelling here means only the last change within 600 ms runs a search; typing "n",
        // "ne", "new" quickly searches once for "new".
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // With no channels in the category there is nothing to filter, so text changes are
            // ignored.
            if (listCurrentChannels != null && !listCurrentChannels.isEmpty()) {
                final String query = s.toString();
                // New Timer each time, since the previous one was cancelled in onTextChanged and
                // cannot be reused.
                timer = new Timer();
                if (!query.isEmpty()) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, while setSearchData
                            // changes views and the adapter, so it is posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                setSearchData(query);
                            });
                        }
                    }, 600);
                } else {
                    // An empty query rebuilds the whole category; with position -1,
                    // onCategoryItemClick only stops playback and hides the loader without
                    // reloading.
                    if (selectedCategory != -1) {
                        onCategoryItemClick(currentSelectedCategoryId, selectedCategory);
                    } else {
                        onCategoryItemClick(currentSelectedCategoryId, -1);
                    }
                }
            }
        }
    };


    /**
     * Room LiveData callback for favourites of the current account. It rebuilds favourites and, if
     * the favourites category is on screen, also refills contents, selects the first row and
     * updates the total.
     */
    private Observer<List<Favourite>> favouritesObserver = new Observer<List<Favourite>>() {
        @Override
        public void onChanged(List<Favourite> updatedFavourites) {
            // Cleared before refilling, so rows deleted in the database disappear here too.
            favourites.clear();
            for (Favourite favourite : updatedFavourites) {
                favourites.add(new Content(favourite));
            }

            if (selectedMode == 0 && currentSelectedCategoryId.equals("-1")) {
                contents.clear();
                // With Params.count_num at 0 the loop stops after the first row and records index
                // 0; with any other value every row is copied and the index becomes the size, e.g.
                // 5 favourites give 5.
                int count = Params.count_num;
                for (int i = 0; i < favourites.size(); i++) {
                    contents.add(favourites.get(i));
                    if (count == 0) {
                        lastLoadedContentIndex = i;
                        break;
                    }
                }
                if (count != 0){
                    lastLoadedContentIndex = favourites.size();
                }


                // listCurrentChannels is replaced by a copy of the new contents, so search and
                // paging work on the refreshed favourites.
                if (listCurrentChannels != null) {
                    listCurrentChannels.clear();
                }
                listCurrentChannels = new ArrayList<>();
                listCurrentChannels.addAll(contents);


                // The first row is marked selected for the list highlight; an empty list sets -1,
                // so key handlers and paging skip selection.
                if (contents != null && contents.size() != 0) {
                    selectedContent = 0;
                    Content recentObject = contents.get(selectedContent);
                    recentObject.setSelected(true);
                    contents.set(selectedContent, recentObject);
                } else {
                    selectedContent = -1;
                }
                // Full refresh, because the whole list was replaced.
                contentAdapter.notifyDataSetChanged();
                totalChannelInSelectedCategory = contents.size();
                binding.tvTotalChannels.setText("Total Channels: " + totalChannelInSelectedCategory);

            }

        }
    };

    /**
     * Same flow as the favourites observer, for recents and the "-2" category.
     */
    private Observer<List<Recent>> recentsObserver = new Observer<List<Recent>>() {
        @Override
        public void onChanged(List<Recent> updatedRecents) {
            recents.clear();
            for (Recent recent : updatedRecents) {
                recents.add(new Content(recent));
            }
            // Only refills the channel list while the recents category is shown; otherwise only
            // the cached recents list changes.
            if (selectedMode == 0 && currentSelectedCategoryId.equals("-2")) {
                contents.clear();
                // Count of 0 keeps just the first recent; any other value copies all of them.
                int count = Params.count_num;
                for (int i = 0; i < recents.size(); i++) {
                    contents.add(recents.get(i));
                    if (count == 0) {
                        lastLoadedContentIndex = i;
                        break;
                    }
                }
                if (count != 0){
                    lastLoadedContentIndex = recents.size();
                }


                if (listCurrentChannels != null) {
                    listCurrentChannels.clear();
                }
                listCurrentChannels = new ArrayList<>();
                listCurrentChannels.addAll(contents);


                // Highlights the first recent, or sets -1 when there are none.
                if (contents != null && contents.size() != 0) {
                    selectedContent = 0;
                    Content recentObject = contents.get(selectedContent);
                    recentObject.setSelected(true);
                    contents.set(selectedContent, recentObject);
                } else {
                    selectedContent = -1;
                }
                contentAdapter.notifyDataSetChanged();
                totalChannelInSelectedCategory = contents.size();
                binding.tvTotalChannels.setText("Total Channels: " + totalChannelInSelectedCategory);
            }
        }
    };


    public LiveTvFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle so they survive when the system recreates the fragment; onCreate
     * reads them back.
     */
    public static LiveTvFragment newInstance(String param1, String param2) {
        LiveTvFragment fragment = new LiveTvFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was built with the plain constructor.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before anything below touches its views.
        binding = FragmentLiveBinding.inflate(inflater, container, false);

        // The cast throws ClassCastException if the host is not a HomeActivity.
        activity = (HomeActivity) getActivity();
        // Requires Params.selectedLanguage to be set before the screen opens.
        words = Params.selectedLanguage.getWords();

        roomDb = RoomDb.getInstance(getContext());

        favourites = new ArrayList<>();
        recents = new ArrayList<>();
        // One player serves the whole fragment life and moves between views; onDestroy releases
        // it.
        exoPlayer = new ExoPlayer.Builder(getContext()).build();
        exoPlayer.addListener(this);
        // The built-in controls are off; taps go through the DoubleClick handler below.
        binding.videoView.setUseController(false);


        // A single tap toggles play and pause; a double tap opens full screen, but only once
        // playChannel has attached the player to this view.
        binding.videoView.setOnClickListener(new DoubleClick(new DoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (binding.videoView.getPlayer() != null) {
                    if (binding.videoView.getPlayer() != null && binding.videoView.getPlayer().isPlaying()) {
                        binding.videoView.getPlayer().pause();
                    } else {
                        binding.videoView.getPlayer().play();
                    }
                }
            }

            @Override
            public void onDoubleClick(View view) {
                if (binding.videoView.getPlayer() != null) {
                    setOnFullScreenDialog();
                }
            }
        }));

        // showLoadingBar also stops playback. The setup waits LOADER_VIEW_DELAY, and
        // initAdapterCategory comes first because the listeners and loadLiveTv use the lists and
        // adapters it creates.
        showLoadingBar();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            initAdapterCategory();
            initListeners();
            initObservers();
        }, Consts.Other.LOADER_VIEW_DELAY);

        // Focus starts on the channel list so the D-pad works at once.
        binding.rvLiveTvChannels.requestFocus();

        return binding.getRoot();
    }

    /**
     * Wires the page buttons, the favourite button and the search field.
     */
    private void initListeners() {
        // Paging forward needs a selected category and a non-empty channel list, otherwise a toast
        // is shown.
        binding.pageUp.setOnClickListener(v -> {
            if (selectedCategory != -1 && listCurrentChannels.size() != 0) {
                if (contentAdapter != null) {
                    onLoadMoreData();
                }
            } else {
                Toast.makeText(getContext(), "No channel list found!", Toast.LENGTH_SHORT).show();
            }
        });

        // Paging back goes through onLoadPreviousData once the adapter exists.
        binding.pageDown.setOnClickListener(v -> {
            if (contentAdapter != null) {
                onLoadPreviousData();
            }else {
                Toast.makeText(getContext(), "No previous channel list found!", Toast.LENGTH_SHORT).show();
            }
        });


        // Uses the Recent built by the last channel click, so a channel must have been opened
        // first.
        binding.favouriteLbt.setOnClickListener(v -> {
            if(recent == null){
                Toast.makeText(getContext(), "Nothing is selected!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The Room lookup and write run on a worker thread, off the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Adult categories, as judged by checkAdult, are never added to favourites.
                    if (!checkAdult()) {
                        Favourite favourite;
                        // Lookup by stream id: a missing row is inserted with the account key
                        // (domain, user and password) used by initObservers, and an existing row
                        // only gets a new timestamp.
                        Favourite favouriteObj = roomDb.getFavouriteDao().getByStreamId(String.valueOf(recent.getStream_id()));
                        if (favouriteObj == null) {
                            favourite = new Favourite(recent.getStream_id(), recent.getNum(), recent.getName(),
                                    recent.getStream_type(), recent.getStream_icon(), recent.getEpg_channel_id(),
                                    System.currentTimeMillis(), recent.getIs_adult(), recent.getCategory_id(),
                                    recent.getCustom_sid(), recent.getTv_archive(), recent.getDirect_source(),
                                    (Params.DOMAIN + Params.USER_NAME + Params.PASSWORD));
                            roomDb.getFavouriteDao().insert(favourite);
                            // Toasts must be shown from the UI thread, so they are posted from the
                            // worker.
                            activity.runOnUiThread(() -> Toast.makeText(activity, "Added To Favourite successfully.", Toast.LENGTH_SHORT).show());
                            Log.v("TAG", "initListeners: favourite added");
                        } else {
                            roomDb.getFavouriteDao().updateByStreamId(System.currentTimeMillis(), recent.getStream_id());
                            activity.runOnUiThread(() -> Toast.makeText(activity, "Updated To Favourite successfully", Toast.LENGTH_SHORT).show());
                            Log.v("TAG", "initListeners: favourite updated");
                        }
                    }

                }
            }).start();

        });
        // Attached last so the search field only reacts once the lists exist.
        binding.etSearch.addTextChangedListener(searchTextWatcher);
    }


    /**
     * Builds a new full-screen dialog, moves the shared player into it and shows an overlay with
     * channel name, logo, clock and EPG progress. Its buttons and keys step channels, toggle
     * playback or close it.
     */
    private void setOnFullScreenDialog() {
        dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back reaches the key listener below, which calls closeDailog to move
        // the player back before dismissing.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dlg_live_fullscreen);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        spvVideoViewDialog = dialog.findViewById(R.id.dlg_video_view);

        AppCompatImageView ivBack = dialog.findViewById(R.id.iv_back);
        AppCompatImageView ivPrevious = dialog.findViewById(R.id.iv_previous);
        AppCompatImageView ivPlay = dialog.findViewById(R.id.iv_play);
        AppCompatImageView ivNext = dialog.findViewById(R.id.iv_next);

        defaultTimeBar = dialog.findViewById(R.id.progress_bar);
        ivChannel = dialog.findViewById(R.id.iv_channel);
        tvChannelName = dialog.findViewById(R.id.tv_channel_name);
        tvCurrentTime = dialog.findViewById(R.id.tv_channel_time2);
        tvChannelName2 = dialog.findViewById(R.id.tv_channel_name2);
        tvChannelName3 = dialog.findViewById(R.id.tv_channel_name3);
        group = dialog.findViewById(R.id.group);

        // The time bar is display-only and starts empty until setPlayerData knows the current
        // programme.
        defaultTimeBar.hideScrubber(true);
        defaultTimeBar.setEnabled(false);
        defaultTimeBar.setDuration(0);
        defaultTimeBar.setPosition(0);

        setCurrentTime(tvCurrentTime);

        // Example: a 1920x1080 stream with rotation 90 is stored as 1080 wide and 1920 high.
        if (exoPlayer.getVideoFormat() != null) {
            Format videoInputFormat = exoPlayer.getVideoFormat();
            videoWidth = videoInputFormat.width;
            videoHeight = videoInputFormat.height;
            rotationDegrees = videoInputFormat.rotationDegrees;
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                videoWidth = exoPlayer.getVideoFormat().height;
                videoHeight = exoPlayer.getVideoFormat().width;
            }
        }

        // Fills the overlay and plays the selected channel in the dialog's view.
        setPlayerData(tvChannelName, tvChannelName2, tvChannelName3, ivChannel, spvVideoViewDialog, defaultTimeBar);
        spvVideoViewDialog.setUseController(false);

        // onKey returns false, so key events on the search field keep their normal handling.
        binding.etSearch.setOnKeyListener(this);

        if (exoPlayer != null) {
            // Detaches the player from the inline view and attaches it to the dialog view without
            // rebuilding it.
            StyledPlayerView.switchTargetView(exoPlayer, binding.videoView, spvVideoViewDialog);
        }

        // Shows the overlay now and hides it after PLAYER_CONTROLLER_VIEW_DELAY.
        restDialogTimer();

        // Play gets focus so the centre key acts on it first.
        ivPlay.setFocusable(true);
        ivPlay.requestFocus();

        // Both a single and a double tap close the dialog: timers stop and the player is moved
        // back to the inline view.
        spvVideoViewDialog.setOnClickListener(new DoubleClick(new DoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                timer.cancel();
                if (timer != null) {
                    timer.cancel();
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
                if (exoPlayer != null) {
                    StyledPlayerView.switchTargetView(exoPlayer, spvVideoViewDialog, binding.videoView);
                }
                dialog.dismiss();
            }

            @Override
            public void onDoubleClick(View view) {
                if (timer != null) {
                    timer.cancel();
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
                if (exoPlayer != null) {
                    StyledPlayerView.switchTargetView(exoPlayer, spvVideoViewDialog, binding.videoView);
                }
                dialog.dismiss();
            }
        }));

        // Steps to the previous channel inside the dialog.
        ivPrevious.setOnClickListener(view -> {
            playNextPrevOnFullScreen(false);
        });

        // Toggles playback and swaps the icon to show the action the next press will take.
        ivPlay.setOnClickListener(view -> {
            if (spvVideoViewDialog.getPlayer() != null) {
                if (spvVideoViewDialog.getPlayer().isPlaying()) {
                    ivPlay.setImageResource(R.drawable.ic_play);
                    spvVideoViewDialog.getPlayer().pause();
                } else {
                    ivPlay.setImageResource(R.drawable.ic_pause);
                    spvVideoViewDialog.getPlayer().play();
                }
            }
        });

        // Steps to the next channel inside the dialog.
        ivNext.setOnClickListener(view -> {
            playNextPrevOnFullScreen(true);
        });
        ivBack.setOnClickListener(view -> closeDailog());

        // Handles only ACTION_DOWN, so a key press, which also sends ACTION_UP, acts once.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return myOnKeyDown(event);
                }
                return false;
            }
        });

        dialog.show();
        // Hides the system bars for full screen; clearing FLAG_NOT_FOCUSABLE lets the dialog
        // window take key focus for the D-pad.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Cancels any pending hide, shows the overlay group and schedules it to hide after
     * PLAYER_CONTROLLER_VIEW_DELAY; the task runs on the Timer thread, so the hide is posted to
     * the UI thread.
     */
    private void restDialogTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        group.setVisibility(View.VISIBLE);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(() -> {
                    group.setVisibility(View.GONE);
                });
            }
        }, Consts.Other.PLAYER_CONTROLLER_VIEW_DELAY);
    }


    /**
     * Fills the overlay from epgListings and the selected channel, starts a progress timer for the
     * current programme, then plays the channel in the given view. selectedContent must be a valid
     * index into contents.
     */
    private void setPlayerData(AppCompatTextView tvChannelName, AppCompatTextView tvChannelName2, AppCompatTextView tvChannelName3, AppCompatImageView ivChannel, StyledPlayerView spvVideoView, DefaultTimeBar defaultTimeBar) {
        // Only one progress timer ticks at a time.
        if (progressTimer != null) progressTimer.cancel();
        Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // EPG timestamps are Unix seconds, so the current epoch time is divided by 1000 to
        // compare.
        long currentTime = rightNow.getTimeInMillis() / 1000;
        // Progress is shown only with at least two listings and once the first has started.
        // Example: start 1000, stop 4600, now 2800 gives duration 3600 and elapsed 1800, so the
        // timer runs 1,800,000 ms, ticking every second.
        if (epgListings.size() > 1) {
            if (epgListings.get(0).start_timestamp != null && !epgListings.get(0).start_timestamp.isEmpty() && currentTime > Long.parseLong(epgListings.get(0).start_timestamp)) {
                long duration = Long.parseLong(epgListings.get(0).stop_timestamp) - Long.parseLong(epgListings.get(0).start_timestamp);
                long elapsed = currentTime - Long.parseLong(epgListings.get(0).start_timestamp);
                defaultTimeBar.setDuration(duration);
                defaultTimeBar.setPosition(elapsed);

                // When the programme ends, onFinish fetches the EPG again, and setPlayerData then
                // runs for the next programme, so the bar follows programme after programme.
                progressTimer = new CountDownTimer(((duration - elapsed) * 1000), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            long currentTime = rightNow.getTimeInMillis() / 1000;
                            long elapsed = currentTime - Long.parseLong(epgListings.get(0).start_timestamp);
                            defaultTimeBar.setPosition(elapsed);
                        } catch (Exception e) {
                            // A parse failure during a tick shows the error and opens
                            // SplashActivity.
                            Toast.makeText(getContext(), "E 0 : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getContext(), SplashActivity.class);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onFinish() {
                        callApiAndSetData(tvChannelName, tvChannelName2, tvChannelName3, ivChannel, spvVideoView, defaultTimeBar);
                    }
                }.start();
            } else {
                defaultTimeBar.setDuration(0);
                defaultTimeBar.setPosition(0);
            }
        } else {
            defaultTimeBar.setDuration(0);
            defaultTimeBar.setPosition(0);
        }

        // Label is the 1-based position and name, e.g. selectedContent 4 gives "5: name".
        tvChannelName.post(new Runnable() {
            @Override
            public void run() {
                if (contents.get(selectedContent).getName() != null && !contents.get(selectedContent).getName().isEmpty()) {
                    tvChannelName.setText(String.format("%d: %s", (selectedContent + 1), (contents.get(selectedContent).getName())));
                } else {
                    tvChannelName.setText("");
                }
            }
        });

        // Uses the channel icon when it has one, otherwise the app logo.
        if (contents.get(selectedContent).getStream_icon() != null && !contents.get(selectedContent).getStream_icon().isEmpty()) {
            Picasso.get()
                    .load(contents.get(selectedContent).getStream_icon())
                    .into(ivChannel);
        } else {
            Picasso.get()
                    .load(R.drawable.app_logo)
                    .into(ivChannel);
        }


        // The first two listings are shown as 12-hour start time and decoded title; missing ones
        // leave the line blank.
        if (epgListings.size() >= 1) {
            tvChannelName2.setText(String.format("%s %s", epgListings.get(0).startTime12, epgListings.get(0).decodeTitle));
        } else {
            tvChannelName2.setText("");
        }
        if (epgListings.size() >= 2) {
            tvChannelName3.setText(String.format("%s %s", epgListings.get(1).startTime12, epgListings.get(1).decodeTitle));
        } else {
            tvChannelName3.setText("");
        }

        // Stops the old stream before the new media item is set.
        if (exoPlayer.isPlaying()) {
            exoPlayer.stop();
        }

        // For stream 1234 this gives DOMAIN + "live/<user>/<password>/1234.ts".
        uri = Uri.parse(getMovieUrl(String.valueOf(contents.get(selectedContent).getStream_id()), "live", "ts"));

        playChannel(spvVideoView);

    }

    /**
     * Replaces the clock timer: every second for 10,000,000 ms it formats the local time as "hh:mm
     * a". It is restarted each time the dialog opens or changes channel.
     */
    private void setCurrentTime(AppCompatTextView tvCurrentTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(10000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String pattern = "hh:mm a";
                String dateInString = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
                tvCurrentTime.setText(dateInString);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Fetches the EPG of the selected channel again and refreshes the overlay when the request
     * finishes; getEpgData calls back on error too.
     */
    private void callApiAndSetData(AppCompatTextView tvChannelName, AppCompatTextView tvChannelName2, AppCompatTextView tvChannelName3, AppCompatImageView ivChannel, StyledPlayerView spvVideoView, DefaultTimeBar defaultTimeBar) {
        getEpgData(contents.get(selectedContent), () -> {
            setPlayerData(tvChannelName, tvChannelName2, tvChannelName3, ivChannel, spvVideoView, defaultTimeBar);
        });
    }


    /**
     * Observes with the view lifecycle, so the observers stop when the view is destroyed; both
     * queries are keyed by domain, user and password, the same key written with each row.
     */
    private void initObservers() {
        roomDb.getFavouriteDao().getFavouritesByDomain(Params.DOMAIN + Params.USER_NAME + Params.PASSWORD).observe(getViewLifecycleOwner(), favouritesObserver);
        roomDb.getRecentDao().getRecentByDomain(Params.DOMAIN + Params.USER_NAME + Params.PASSWORD).observe(getViewLifecycleOwner(), recentsObserver);

        // Loads the first page only after the observers are registered.
        showLiveTvPage();
    }

    private void showLiveTvPage() {
        // Clears the search without letting the watcher reload a category.
        emptySearchField();
        loadLiveTv();
        selectedMode = 0;
    }

    /**
     * Resets both visible lists, copies up to 18 non-hidden categories from Params, renames the
     * recents and favourites entries, selects the first category and loads its channels.
     */
    private void loadLiveTv() {
        binding.rvLiveTvChannels.setVisibility(View.VISIBLE);
        binding.playerRl.setVisibility(View.VISIBLE);
        categories.clear();
        contents.clear();
        String favoritesTxt = Params.TXT_FAVORITES;
        String recentlyViewedTxt = Params.TXT_RECENTLY_VIEWED;
        // These are the shared Params lists; the name and selection changes below are made to the
        // shared objects.
        allCategories = Params.liveCategoryArrayList;
        allContents = Params.liveContentsArrayList;

        if (allCategories != null && !allCategories.isEmpty()) {
            // First batch is min(size, 18): 7 categories load 7, 50 load 18 and loadMoreCategory
            // adds the rest while scrolling.
            lastLoadedCategoryIndex = Math.min(allCategories.size(), 18);
            for (int i = 0; i < lastLoadedCategoryIndex; i++) {
                try {
                    Category category = allCategories.get(i);
                    // Ids -2 and -1 mark the recents and favourites entries; their names come from
                    // Params.
                    if (category.getCategory_id() == -2) {
                        category.setCategory_name(recentlyViewedTxt);
                    } else if (category.getCategory_id() == -1) {
                        category.setCategory_name(favoritesTxt);
                    }
                    category.setSelected(false);
                    if (!category.isHidden()) {
                        categories.add(category);
                    }
                } catch (Exception e) {
                    // A failing entry is skipped so the rest still load.
                    e.printStackTrace();
                }
            }

            if (categories != null && !categories.isEmpty()) {
                // Reset first so setCategorySelection does not try to clear a highlight at an
                // index from an earlier list.
                selectedCategory = -1;
                setCategorySelection(0);
                currentSelectedCategoryId = String.valueOf(categories.get(0).getCategory_id());
            }
            categoryAdapter.notifyDataSetChanged();
            binding.rvLiveTvCategories.smoothScrollToPosition(0);

            selectedMode = 0;
            // Fills contents for the chosen category, which must already be stored in
            // currentSelectedCategoryId.
            setContentDataCategory();
            contentAdapter.notifyDataSetChanged();
        }
        // Runs even when there are no categories, so the loader always goes away.
        hideLoadingBar();
    }

    /**
     * Appends to contents without clearing it, so callers clear it first. The ids "-1" and "-2"
     * load favourites and recents; any other id scans allContents for channels whose category_id
     * string matches. Nothing is loaded when allContents is empty, including favourites and
     * recents.
     */
    private void setContentDataCategory() {
        if (allContents != null && !allContents.isEmpty()) {
            // count is PageSetNum, never 0, so the check below always sets lastLoadedContentIndex
            // to the number of matching channels.
            int count = PageSetNum;
            if (currentSelectedCategoryId.equals("-1")) {
                setFavouriteData(Params.count_num);
            } else if (currentSelectedCategoryId.equals("-2")) {
                setRecentData(Params.count_num);
            } else {
                currentSetCount = 0;
                totalChannelInSelectedCategory = 0;
                // A fresh list, so the previous category's list is left as it was.
                listCurrentChannels = new ArrayList<>();
                for (int i = 0; i < allContents.size(); i++) {
                    try {
                        Content object = allContents.get(i);
                        object.setSelected(false);
                        // Category ids are compared as strings; channels with no category are
                        // skipped.
                        if (object.getCategory_id() != null && object.getCategory_id().equals(currentSelectedCategoryId)) {
                            contents.add(object);
                            totalChannelInSelectedCategory++;
                            listCurrentChannels.add(object);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (count != 0){
                    lastLoadedContentIndex = listCurrentChannels.size();
                }
                binding.tvTotalChannels.setText("Total Channels: " + totalChannelInSelectedCategory);

            }
        }
    }

    /**
     * Appends recents to contents with their highlight cleared, mirrors them into
     * listCurrentChannels and selects row 0 if any. A count of 0 keeps only the first recent,
     * though the label still shows the full number of recents.
     */
    private void setRecentData(int count) {
        for (int i = 0; i < recents.size(); i++) {
            recents.get(i).setSelected(false);
            contents.add(recents.get(i));
            if (count == 0) {
                lastLoadedContentIndex = i;
                break;
            }
        }
        if (count != 0){
            lastLoadedContentIndex = recents.size();
        }


        // listCurrentChannels becomes a copy of contents, which callers clear before this runs.
        if (listCurrentChannels != null) {
            listCurrentChannels.clear();
        }
        listCurrentChannels = new ArrayList<>();
        listCurrentChannels.addAll(contents);


        if (listCurrentChannels != null && listCurrentChannels.size() != 0) {
            selectedContent = 0;
        }
        binding.tvTotalChannels.setText("Total Channels: " + recents.size());
    }

    /**
     * Same as setRecentData, for favourites.
     */
    private void setFavouriteData(int count) {
        for (int i = 0; i < favourites.size(); i++) {
            favourites.get(i).setSelected(false);
            contents.add(favourites.get(i));
            if (count == 0) {
                lastLoadedContentIndex = i;
                break;
            }
        }
        if (count != 0){
            lastLoadedContentIndex = favourites.size();
        }


        if (listCurrentChannels != null) {
            listCurrentChannels.clear();
        }
        listCurrentChannels = new ArrayList<>();
        listCurrentChannels.addAll(contents);


        if (listCurrentChannels != null && listCurrentChannels.size() != 0) {
            selectedContent = 0;
        }
        binding.tvTotalChannels.setText("Total Channels: " + favourites.size());
    }

    /**
     * Moves the category highlight and refreshes only the old and new rows; position must be a
     * valid index into categories.
     */
    private void setCategorySelection(int position) {
        int oldSelected = selectedCategory;
        if (oldSelected != -1) {
            categories.get(oldSelected).setSelected(false);
            categoryAdapter.notifyItemChanged(selectedCategory);
        }
        selectedCategory = position;
        categories.get(position).setSelected(true);
        categoryAdapter.notifyItemChanged(selectedCategory);
    }

    /**
     * The watcher is detached while the text is cleared, so clearing does not trigger its
     * empty-query reload; nothing is done if the field is already empty.
     */
    private void emptySearchField() {
        if (!binding.etSearch.getText().toString().isEmpty()) {
            binding.etSearch.removeTextChangedListener(searchTextWatcher);
            binding.etSearch.setText("");
            binding.etSearch.addTextChangedListener(searchTextWatcher);
        }
    }

    /**
     * Stores the name of the category being opened; onCategoryItemClick calls it on every switch.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Shows the loader, which also stops playback, and moves the highlight at once. After
     * LOADER_VIEW_DELAY it resets the channel state and loads the new category. Position -1 only
     * stops playback and hides the loader.
     */
    @Override
    public void onCategoryItemClick(String id, int position) {
        showLoadingBar();

        if (position != -1) {
            setCategorySelection(position);
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.tvChannelData.setText("");
            binding.ivNoSignal.setVisibility(View.VISIBLE);

            if (exoPlayer.isPlaying()) {
                exoPlayer.stop();
            }

            if (position == -1) {
                hideLoadingBar();
                return;
            }

            // Resets per-category state: recent null makes the favourite button warn, and
            // Uri.EMPTY makes the next channel click play rather than open full screen.
            setCategoryName(categories.get(position).getCategory_name());
            emptySearchField();
            contents.clear();
            recent = null;
            lastLoadedContentIndex = 0;
            lastContentCalledAt = 0;
            uri = Uri.EMPTY;

            currentSelectedCategoryId = id;
            currentSetCount = 0;
            totalChannelInSelectedCategory = 0;
            // Cleared here; for normal categories setContentDataCategory also gives it a new list.
            listCurrentChannels.clear();

            setContentDataCategory();

            binding.rvLiveTvChannels.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.VISIBLE);


            // The first channel is highlighted but not played until clicked.
            if (contents != null && !contents.isEmpty()) {
                selectedContent = 0;
                Content object = contents.get(selectedContent);
                object.setSelected(true);
                contentAdapter.notifyDataSetChanged();
            } else {
                contentAdapter.notifyDataSetChanged();
            }
            binding.rvLiveTvChannels.scrollToPosition(0);

            // For an adult category the lists and player stay hidden until the right password is
            // entered.
            if (checkAdult()) {
                showAdultPasswordDialog();
                binding.rvLiveTvChannels.setVisibility(View.INVISIBLE);
                binding.videoView.setVisibility(View.INVISIBLE);
            }
            hideLoadingBar();

        }, Consts.Other.LOADER_VIEW_DELAY);
    }

    /**
     * A null content just clears the selection. Otherwise the channel is recorded as recent,
     * unless the category is adult or recents is shown. When play is true it fetches EPG and
     * starts the stream, or opens full screen if this channel is already loaded.
     */
    @Override
    public void onItemClick(Content content, boolean play, int position) {
        if (content == null) {
            recent = null;
            return;
        }

        if (!checkAdult() && !Objects.equals(currentSelectedCategoryId, "-2")) {

            recent = new Recent(content.getStream_id(), content.getNum(), content.getName(),
                    content.getStream_type(), content.getStream_icon(), content.getEpg_channel_id(),
                    System.currentTimeMillis(), content.getIs_adult(), content.getCategory_id(),
                    content.getCustom_sid(), content.getTv_archive(), content.getDirect_source(),
                    (Params.DOMAIN + Params.USER_NAME + Params.PASSWORD));


            // Copies the field into a local so the thread writes this Recent even if the field
            // changes before it runs.
            Recent finalRecent = recent;
            // The lookup and write run on a worker thread: a missing row is inserted, and an
            // existing one only gets a new timestamp.
            new Thread(() -> {
                Recent recentObject = roomDb.getRecentDao().getByStreamId(String.valueOf(content.getStream_id()));
                if (recentObject == null) {
                    roomDb.getRecentDao().insert(finalRecent);
                    Log.v("TAG", "onItemClick: recent added");
                } else {
                    roomDb.getRecentDao().updateByStreamId(System.currentTimeMillis(), content.getStream_id());
                    Log.v("TAG", "onItemClick: recent updated");
                }
            }).start();
        }


        // With play false only the recent is recorded.
        if (!play) {
            return;
        }

        // The empty callback means the EPG only fills the label under the player here.
        getEpgData(content, () -> {

        });

        if (exoPlayer.isPlaying()) {
            exoPlayer.stop();
        }

        // Example: the first click on stream 1234 plays it and stores its URL; a second click
        // finds the same URL and opens full screen.
        if (Uri.parse(getMovieUrl(String.valueOf(content.getStream_id()), "live", "ts")).equals(uri) && binding.videoView.getPlayer() != null) {
            setOnFullScreenDialog();
        } else {
            uri = Uri.parse(getMovieUrl(String.valueOf(content.getStream_id()), "live", "ts"));
            playChannel(binding.videoView);
            setContentSelection(position);
        }

    }

    /**
     * Asks for the parental password and compares it with the one stored under "password" in the
     * TXT_PARENTAL_CONTROL preferences, using a built-in default when none is stored. A match
     * reveals the channel list and player; a mismatch shows a toast. Either way the dialog closes,
     * and Cancel leaves them hidden.
     */
    private void showAdultPasswordDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.NoBackgroundDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_adult_password);
        Button yesDialogBtn = dialog.findViewById(R.id.btn_ok);
        Button noDialogBtn = dialog.findViewById(R.id.btn_cancel);

        TextView tvPasswordLbl = dialog.findViewById(R.id.tv_password_lbl);
        TextView tvParentalControlLbl = dialog.findViewById(R.id.tv_parental_control_lbl);

        EditText etPassword = dialog.findViewById(R.id.et_password);
        etPassword.setText("");

        // Localised labels are used when a language is loaded; otherwise the layout text stays.
        if (words != null) {
            yesDialogBtn.setText(words.ok);
            noDialogBtn.setText(words.cancel);
            tvPasswordLbl.setText(words.parent_pass);
            tvParentalControlLbl.setText(words.parent_control);

        }

        yesDialogBtn.setOnClickListener(view -> {
            boolean isCorrect = false;
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(Params.TXT_PARENTAL_CONTROL, Context.MODE_PRIVATE);
            String password = sharedPreferences.getString("password", "");
            if (password.equals("")) {
                password = "0000";
            }
            if (etPassword.getText().toString().equals(password)) {
                isCorrect = true;
            }

            if (isCorrect) {
                binding.rvLiveTvChannels.setVisibility(View.VISIBLE);
                binding.videoView.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.txt_wrong_password), Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
        });

        noDialogBtn.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * True when the lower-cased Params.categoryName contains any entry of adultTextArray; entries
     * are matched as they are, so only lower-case entries can match.
     */
    private boolean checkAdult() {
        boolean isAdult = false;
        for (int i = 0; i < Params.adultTextArray.length; i++) {
            if (Params.categoryName.toLowerCase().contains(Params.adultTextArray[i])) {
                isAdult = true;
            }
        }
        return isAdult;
    }

    /**
     * Rebuilds contents from listCurrentChannels, keeping names that contain the query, ignoring
     * case; favourites and recents are searched in their own lists. The first match is highlighted
     * and the list scrolls to the top.
     */
    private void setSearchData(String query) {
        contents.clear();
        // count is PageSetNum and never 0, so the loop never stops early and
        // lastLoadedContentIndex becomes the size of listCurrentChannels.
        int count = PageSetNum;

        if (currentSelectedCategoryId.equals("-1")) {
            setFavouriteSearchData(Params.count_num, query);
        } else if (currentSelectedCategoryId.equals("-2")) {
            setRecentSearchData(Params.count_num, query);
        } else {
            for (int i = 0; i < listCurrentChannels.size(); i++) {
                try {
                    Content object = listCurrentChannels.get(i);
                    object.setSelected(false);
                    if (object.getCategory_id() != null && object.getCategory_id().equals(currentSelectedCategoryId)) {
                        // Case-insensitive substring match: "news" finds "World News HD".
                        if (object.getName().toLowerCase().contains(query.toLowerCase())) {
                            contents.add(object);
                        }
                    }
                    if (count == 0) {
                        lastLoadedContentIndex = i;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (count != 0){
            lastLoadedContentIndex = listCurrentChannels.size();
        }

        if (contents != null && !contents.isEmpty()) {
            selectedContent = 0;
            Content object = contents.get(selectedContent);
            object.setSelected(true);
            contentAdapter.notifyDataSetChanged();
            binding.rvLiveTvChannels.smoothScrollToPosition(0);
        } else {
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends recents whose names contain the query; a count of 0 stops after checking only the
     * first recent.
     */
    private void setRecentSearchData(int count, String query) {
        for (int i = 0; i < recents.size(); i++) {
            if (recents.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                contents.add(recents.get(i));
            }
            if (count == 0) {
                lastLoadedContentIndex = i;
                break;
            }
        }
        if (count != 0){
            lastLoadedContentIndex = recents.size();
        }
    }

    /**
     * Same as setRecentSearchData, for favourites, and also clears the highlight flag on each
     * match.
     */
    private void setFavouriteSearchData(int count, String query) {
        for (int i = 0; i < favourites.size(); i++) {
            if (favourites.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                favourites.get(i).setSelected(false);
                contents.add(favourites.get(i));
            }
            if (count == 0) {
                lastLoadedContentIndex = i;
                break;
            }
        }
        if (count != 0){
            lastLoadedContentIndex = favourites.size();
        }
    }


    /**
     * Creates the two backing lists and binds them to their adapters once; later code refills
     * these same lists. It also adds lazy category loading and records channel scroll positions.
     */
    private void initAdapterCategory() {
        categories = new ArrayList<>();
        contents = new ArrayList<>();

        categoryAdapter = new CategoryAdapter(getContext(), categories, this);
        contentAdapter = new ContentAdapter(getContext(), contents, this);

        LinearLayoutManager categoryRvLayoutManager = new LinearLayoutManager(getContext());
        binding.rvLiveTvCategories.setLayoutManager(categoryRvLayoutManager);
        binding.rvLiveTvCategories.setNestedScrollingEnabled(false);
        binding.rvLiveTvCategories.setAdapter(categoryAdapter);

        LinearLayoutManager contentRvLayoutManager = new LinearLayoutManager(getContext());
        binding.rvLiveTvChannels.setLayoutManager(contentRvLayoutManager);
        binding.rvLiveTvChannels.setNestedScrollingEnabled(false);
        binding.rvLiveTvChannels.setAdapter(contentAdapter);

        // Snapping to start places the target row at the top of the list.
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // When the last visible row is the adapter's last item, the next batch of categories
        // loads. Example: with 18 rows, reaching position 17 loads more, and later callbacks at 17
        // are ignored until the last visible position changes.
        binding.rvLiveTvCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getAdapter().getItemCount() == categoryRvLayoutManager.findLastVisibleItemPosition() + 1) {
                    if (lastCategoryCalledAt != categoryRvLayoutManager.findLastVisibleItemPosition()) {
                        lastCategoryCalledAt = categoryRvLayoutManager.findLastVisibleItemPosition();
                        loadMoreCategory();
                    }
                }
            }
        });


        // Only records the first and last visible channel positions; no loading happens here.
        binding.rvLiveTvChannels.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (contentRvLayoutManager.findFirstVisibleItemPosition() == 0) {
                        if (firstContentCalledAt != contentRvLayoutManager.findFirstVisibleItemPosition()) {
                            firstContentCalledAt = contentRvLayoutManager.findFirstVisibleItemPosition();
                        }
                    }
                }

                if (recyclerView.getAdapter().getItemCount() == contentRvLayoutManager.findLastVisibleItemPosition() + 1) {
                    if (lastContentCalledAt != contentRvLayoutManager.findLastVisibleItemPosition()) {
                        lastContentCalledAt = contentRvLayoutManager.findLastVisibleItemPosition();
                    }
                }

            }
        });
    }

    /**
     * After CATEGORY_LOADING_DELAY, copies the next 20 entries of allCategories, skipping hidden
     * ones. Example: with 50 categories and 18 loaded it copies entries 18 to 37, then 38 to 49,
     * and later calls add nothing.
     */
    private void loadMoreCategory() {
        if (allCategories != null && !allCategories.isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                int start = lastLoadedCategoryIndex;
                int oldSize = categories.size();
                lastLoadedCategoryIndex += 20;
                lastLoadedCategoryIndex = Math.min(allCategories.size(), lastLoadedCategoryIndex);

                for (int i = start; i < lastLoadedCategoryIndex; i++) {
                    try {
                        Category object = allCategories.get(i);
                        object.setSelected(false);
                        if (!object.isHidden()) {
                            categories.add(allCategories.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The inserted count is what was actually added after skipping hidden entries, so
                // the range matches the list.
                categoryAdapter.notifyItemRangeInserted(oldSize, categories.size() - oldSize);
            }, Consts.Other.CATEGORY_LOADING_DELAY);
        }
    }


    /**
     * With an empty search field it pages through the category, otherwise through the search
     * results; both move by PageSetNum.
     */
    private void onLoadMoreData() {
        String query = binding.etSearch.getText().toString();
        if (query.isEmpty()) {
            loadMoreContent();
        } else {
            loadMoreSearchContent(query);
        }
    }

    private void onLoadPreviousData() {
        String query = binding.etSearch.getText().toString();
        if (query.isEmpty()) {
            loadPreviousContent();
        } else {
            loadPreviousSearchContent(query);
        }
    }

    /**
     * Moves the selection back by PageSetNum and scrolls to the start of its block of ten.
     * Example: selection 23 goes to 13 and scrolls to 10. With selection 5, -5 % 10 is -5 in Java,
     * so the scroll target is 0 while the move is rejected.
     */
    private void loadPreviousContent() {
        try {
            if(listCurrentChannels != null && !listCurrentChannels.isEmpty()){
                if (contentAdapter != null) {
                    int selectedPosition = selectedContent;
                    int nextPosition = selectedPosition - PageSetNum;
                    int scrollPosition = nextPosition - nextPosition % 10;
                    scrollToPreviousOrNextSet(nextPosition, scrollPosition);
                    // Also jumps straight to the aligned position after the smooth scroll starts.
                    binding.rvLiveTvChannels.scrollToPosition(scrollPosition);
                }
                hideLoadingBar();

            }else{
                hideLoadingBar();
            }

        } catch (Exception exception) {
            Log.d("TAG", "loadPreviousContent: " + exception.getMessage());
            hideLoadingBar();
        }

    }

    /**
     * Moves the highlight from selectedContent to nextPosition and smooth-scrolls to
     * scrollPosition when nextPosition is a valid index; position 0 counts as valid, so the
     * "previous" toast only appears for negative positions. selectedContent must be a valid index.
     * closeDailog passes the current index to re-highlight it.
     */
    private void scrollToPreviousOrNextSet(int nextPosition,  int scrollPosition) {
        if (nextPosition >= 0 && nextPosition < contents.size()) {
            Content object = contents.get(selectedContent);
            object.setSelected(false);
            contents.set(selectedContent, object);
            selectedContent = nextPosition;

            Content nextObject = contents.get(nextPosition);
            nextObject.setSelected(true);
            contents.set(nextPosition, nextObject);


            smoothScroller.setTargetPosition(scrollPosition);
            binding.rvLiveTvChannels.getLayoutManager().startSmoothScroll(smoothScroller);
            contentAdapter.notifyDataSetChanged();

        } else if(nextPosition <= 0){
            Toast.makeText(activity, "No previous channel list found !", Toast.LENGTH_SHORT).show();
        }else if( nextPosition >= contents.size()){
            Toast.makeText(activity, "No more channel list found !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves the selection forward by PageSetNum. Example: selection 7 goes to 17 and scrolls to
     * 10; with 15 channels, 17 is past the end and a toast appears.
     */
    private void loadMoreContent() {
        if(listCurrentChannels != null && !listCurrentChannels.isEmpty()){
            if (contentAdapter != null) {
                int selectedPosition = selectedContent;
                int nextPosition = selectedPosition + PageSetNum;
                int scrollPosition = nextPosition - nextPosition % 10;
                scrollToPreviousOrNextSet(nextPosition, scrollPosition);
            }
            hideLoadingBar();

        }else{
            hideLoadingBar();
        }

    }

    /**
     * Same move as loadPreviousContent, but it then jumps to the new row itself rather than to the
     * start of its block.
     */
    private void loadPreviousSearchContent(String query) {

        if(listCurrentChannels != null && !listCurrentChannels.isEmpty()){
            if (contentAdapter != null) {
                int selectedPosition = selectedContent;
                int nextPosition = selectedPosition - PageSetNum;
                int scrollPosition = nextPosition - nextPosition % 10;
                scrollToPreviousOrNextSet(nextPosition, scrollPosition);
                binding.rvLiveTvChannels.scrollToPosition(nextPosition);
            }
            hideLoadingBar();

        }else{
            hideLoadingBar();
        }
    }

    /**
     * Same as loadMoreContent, but run after CONTENT_LOADING_DELAY.
     */
    private void loadMoreSearchContent(String query) {
        if(listCurrentChannels != null && !listCurrentChannels.isEmpty()){
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (contentAdapter != null) {
                    int selectedPosition = selectedContent;
                    int nextPosition = selectedPosition + PageSetNum;
                    int scrollPosition = nextPosition - nextPosition % 10;
                    scrollToPreviousOrNextSet(nextPosition, scrollPosition);
                }
                hideLoadingBar();
            }, Consts.Other.CONTENT_LOADING_DELAY);
        }else{
            hideLoadingBar();
        }

    }

    /**
     * Stops playback while the loader covers the screen.
     */
    private void showLoadingBar() {
        if (exoPlayer.isPlaying()) {
            exoPlayer.stop();
        }
        binding.vwBlackBackground.setVisibility(View.VISIBLE);
        binding.lyLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loader and black background 100 ms after the call.
     */
    private void hideLoadingBar() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.vwBlackBackground.setVisibility(View.GONE);
            binding.lyLoader.setVisibility(View.GONE);
        }, 100);
    }

    /**
     * Clears the old highlight and marks the row at position. If position is past the end, only a
     * full refresh happens and selectedContent stays as it was.
     */
    private void setContentSelection(int position) {
        if (contents != null && !contents.isEmpty()) {
            int oldSelected = selectedContent;
            if (oldSelected != -1) {
                Content object = contents.get(selectedContent);
                object.setSelected(false);
                contentAdapter.notifyItemChanged(selectedContent);
            }
            if (contents != null && contents.size() > position) {
                selectedContent = position;
                Content object = contents.get(selectedContent);
                object.setSelected(true);
                contentAdapter.notifyItemChanged(selectedContent);
            } else {
                contentAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Builds DOMAIN + type/user/password/id.extension; no separator is added after DOMAIN.
     */
    private String getMovieUrl(String stream_id, String stream_type, String extension) {
        return Params.DOMAIN + stream_type + "/" + Params.USER_NAME + "/" + Params.PASSWORD + "/" + stream_id + "." + extension;
    }

    /**
     * Listings of the channel last fetched; each getEpgData response replaces them, and
     * setPlayerData treats the first entry as the current programme.
     */
    private ArrayList<EpgListing> epgListings = new ArrayList<>();

    /**
     * Requests up to 10 short-EPG entries for the channel. Titles are Base64-decoded, times
     * formatted, entries with the same start time as the one before are skipped, and the current
     * programme is shown. The callback runs after a success, a parse failure or a network error.
     */
    private void getEpgData(Content content, VolleyCallBack callback) {
        // User name and password are URL-encoded for the query string.
        String url = Params.DOMAIN + "player_api.php?username=" + Uri.encode(Params.USER_NAME) + "&password=" + Uri.encode(Params.PASSWORD) + "&action=" + Params.TXT_GET_SHORT_EPG + "&stream_id=" + content.getStream_id() + "&limit=10";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url
                , null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    EpgData epgData = gson.fromJson(response.toString(), EpgData.class);
                    // The label is cleared first, so a channel without EPG shows nothing.
                    binding.tvChannelData.setText("");
                    epgListings.clear();
                    if (epgData != null) {
                        if (!epgData.epg_listings.isEmpty()) {
                            EpgListing epgListingPrev = null;
                            for (EpgListing epgListing : epgData.epg_listings) {
                                if (epgListing.title != null) {
                                    // Titles arrive Base64-encoded and are decoded as UTF-8 text.
                                    byte[] data = Base64.decode(epgListing.title, Base64.DEFAULT);
                                    epgListing.decodeTitle = new String(data, StandardCharsets.UTF_8);
                                }
                                epgListing.startTime = getTimeFrame(epgListing.start, false);
                                epgListing.endTime = getTimeFrame(epgListing.end, false);
                                epgListing.startTime12 = getTimeFrame(epgListing.start, true);

                                // Example: two entries that both start at 20:00 keep only the
                                // first.
                                if (epgListingPrev != null) {
                                    if (Objects.equals(epgListingPrev.startTime, epgListing.startTime)) {
                                        continue;
                                    }
                                }

                                epgListings.add(epgListing);
                                epgListingPrev = epgListing;
                            }

                            if (epgListings != null && epgListings.size() != 0) {
                                // With the dialog open, the current programme goes to the
                                // overlay's third line; otherwise it goes under the inline player
                                // as "start ~ end   title".
                                if (dialog != null && dialog.isShowing() && tvChannelName3 != null) {
                                    tvChannelName3.setText(String.format("%s ~ %s   %s", epgListings.get(0).startTime,
                                            epgListings.get(0).endTime, epgListings.get(0).decodeTitle));
                                } else {
                                    binding.tvChannelData.setText(String.format("%s ~ %s   %s", epgListings.get(0).startTime,
                                            epgListings.get(0).endTime, epgListings.get(0).decodeTitle));
                                }

                            }


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called after the catch, so the chain continues even when parsing fails.
                callback.onSuccess();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the listings are emptied, so setPlayerData shows an empty bar and blank
                // programme lines.
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.check_user_state_error), Toast.LENGTH_SHORT).show();
                epgListings.clear();
                callback.onSuccess();
            }
        }) {
            // The request is sent with no extra headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        // Each request gets its own queue, which is stopped once the request finishes so its
        // threads end.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.addRequestEventListener((finished, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop();
        });
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" UTC time and formats it in the device zone, as "HH:mm" or as
     * 12-hour "hh:mm a". Example: 18:30 UTC on a UTC+2 device gives "20:30" or "08:30 PM".
     * Unparseable input gives an empty string.
     */
    private String getTimeFrame(String start, boolean is12Hrs) {
        SimpleDateFormat startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = "";
        try {
            Date date = startDate.parse(start);
            SimpleDateFormat startTime;
            if (!is12Hrs) {
                startTime = new SimpleDateFormat("HH:mm");
            } else {
                startTime = new SimpleDateFormat("hh:mm a");
            }
            startTime.setTimeZone(TimeZone.getDefault());
            if (date != null) {
                time = startTime.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Plays the stored uri in the given view, so uri must be set first; hiding the no-signal icon
     * marks that a stream is loading.
     */
    private void playChannel(StyledPlayerView videoView) {
        binding.ivNoSignal.setVisibility(View.GONE);
        videoView.setPlayer(exoPlayer);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /**
     * The error is null when it is cleared; the NullPointerException that follows is caught and
     * logged.
     */
    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        try {
            Log.d("TAG", "onPlayerErrorChanged: " + error.getLocalizedMessage());
        } catch (Exception e) {
            Log.d("TAG", "onPlayerErrorChanged: exception" + e.getMessage());
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Log.d("TAG", "onPlayerErrorChanged: " + error.getMessage());
    }

    /**
     * Consumes nothing, so key events keep their normal handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Returns 0 when there is no view or the layout manager is not linear.
     */
    public int getFirstVisiblePosition(RecyclerView recyclerView) {
        //gets the index of the item in the top-left corner
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                return linearLayoutManager.findFirstVisibleItemPosition();
            }
        }
        return 0;
    }


    /**
     * Routes D-pad and Back presses by the resource name of the focused view; true means the key
     * was consumed. Any exception, such as no focused view, a view without an id or a row that is
     * not laid out, is logged and the key is left unhandled.
     */
    @Override
    public boolean myOnKeyDown(KeyEvent event) {
        try {
            View currentFocus = getActivity().getCurrentFocus();
            // getResourceEntryName throws for views without an id; the catch below handles that.
            String currentFocusName = getResources().getResourceEntryName(currentFocus.getId());
            Log.d("TAG", this.getClass().getSimpleName() + " myOnKeyDown: " + currentFocusName);

            if (event != null) {
                switch (event.getKeyCode()) {
                    // In full screen Up plays the previous channel; otherwise, on the top category
                    // row it moves focus to the search field.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (dialog != null && dialog.isShowing()) {
                            playNextPrevOnFullScreen(false);
                            return true;
                        } else {
                            if (currentFocusName.equals("rl_main_category")) {
                                TextView positionTv = ((RelativeLayout) currentFocus).findViewById(R.id.positionTv);
                                if (positionTv != null) {
                                    // positionTv holds the row index as text inside the item
                                    // layout.
                                    int index = Integer.parseInt(positionTv.getText().toString());
                                    if (index == 0) {
                                        binding.etSearch.requestFocus();
                                        return true;

                                    }
                                }
                            }
                        }

                        return false;

                    // From a channel row, Left goes to the selected category row, or the first
                    // visible one if it is off screen; from the favourite button it goes back to
                    // the selected channel row.
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        ViewParent parent = currentFocus.getParent();

                        if (parent instanceof RecyclerView) {
                            RecyclerView parentList = (RecyclerView) parent;
                            String parentName = getResources().getResourceEntryName(parentList.getId());
                            if (selectedCategory != -1) {
                                if (parentName.equals("rv_live_tv_channels")) {
                                    if (binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(selectedCategory) != null) {
                                        binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(selectedCategory).requestFocus();
                                    } else {
                                        int first = getFirstVisiblePosition(binding.rvLiveTvCategories);
                                        binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(first).requestFocus();
                                    }
                                    return true;
                                }
                            }
                        } else {
                            if (currentFocusName.equals("favourite_lbt")) {
                                if (selectedContent != -1) {
                                    if (binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(selectedContent) != null) {
                                        binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(selectedContent).requestFocus();
                                    } else {
                                        int first = getFirstVisiblePosition(binding.rvLiveTvChannels);
                                        binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(first).requestFocus();
                                    }
                                    return true;
                                }
                            }
                        }
                        return false;

                    // From a channel row, Right goes to the favourite button; from a category row
                    // it goes to the selected channel, or the first visible one. It is swallowed
                    // on the page-down button.
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        ViewParent parent2 = currentFocus.getParent();
                        if (parent2 instanceof RecyclerView) {
                            RecyclerView parentList = (RecyclerView) parent2;
                            String parentName = getResources().getResourceEntryName(parentList.getId());

                            if (parentName.equals("rv_live_tv_channels")) {
                                binding.favouriteLbt.requestFocus();
                                return true;

                            } else if (currentFocusName.equals("rl_main_category")) {

                                if (selectedContent != -1 && selectedMode == 0) {
                                    if (binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(selectedContent) != null) {
                                        binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(selectedContent).requestFocus();
                                    } else {
                                        int first = getFirstVisiblePosition(binding.rvLiveTvChannels);
                                        binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(first).requestFocus();
                                    }
                                    return true;
                                }
                                if (parentName.equals("rv_live_tv_categories")) {
                                    // An empty channel list consumes the key, so focus stays on
                                    // the category.
                                    if (binding.rvLiveTvChannels.getLayoutManager().getItemCount() == 0) {
                                        return true;
                                    } else {
                                        binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(0).requestFocus();
                                        return true;
                                    }
                                }
                            } else if (currentFocusName.equals("rv_live_tv_categories")) {
                                if (selectedContent != -1) {
                                    binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(selectedContent).requestFocus();
                                } else {
                                    binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(0).requestFocus();
                                }
                            }
                        } else if (binding.pageDown.hasFocus()) {
                            return true;
                        }

                        return false;

                    // In full screen Down plays the next channel. Otherwise it moves into the
                    // lists from the search field or the nav buttons, is swallowed while the
                    // loader shows, and is consumed on the last category or channel row so focus
                    // stays there.
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (dialog != null && dialog.isShowing()) {
                            playNextPrevOnFullScreen(true);
                            return true;

                        } else {
                            if (currentFocusName.equals("rv_live_tv_categories")) {
                                if (binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(0) != null) {
                                    binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(0).requestFocus();
                                }
                                return true;
                            } else if (currentFocusName.equals("rv_live_tv_channels")) {
                                if (binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(0) != null) {
                                    binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(0).requestFocus();
                                }
                                return true;
                            } else if (currentFocusName.equals("ly_loader")) {
                                return true;
                            } else if (currentFocusName.equals("btn_live_tv")) {
                                if (binding.rvLiveTvCategories.getLayoutManager() != null) {
                                    int first = getFirstVisiblePosition(binding.rvLiveTvCategories);
                                    binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(first).requestFocus();
                                    return true;
                                }
                            } else if (currentFocusName.equals("btn_home")) {
                                if (binding.rvLiveTvCategories.getLayoutManager() != null) {
                                    int first = getFirstVisiblePosition(binding.rvLiveTvCategories);
                                    if (binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(first) != null) {
                                        binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(first).requestFocus();
                                    }
                                    return true;
                                }
                            } else if (currentFocusName.equals("et_search")) {
                                if (binding.rvLiveTvCategories.getLayoutManager() != null) {
                                    int first = getFirstVisiblePosition(binding.rvLiveTvCategories);
                                    if (binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(first) != null) {
                                        binding.rvLiveTvCategories.getLayoutManager().findViewByPosition(first).requestFocus();
                                    }
                                    return true;
                                }
                            } else if (currentFocusName.equals("rl_main_category")) {
                                if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                                    return true;
                                } else {
                                    TextView positionTv = ((RelativeLayout) currentFocus).findViewById(R.id.positionTv);
                                    if (positionTv != null) {
                                        int index = Integer.parseInt(positionTv.getText().toString());
                                        if (index == binding.rvLiveTvCategories.getLayoutManager().getItemCount() - 1) {
                                            return true;
                                        }
                                    }
                                }
                            } else if (currentFocusName.equals("rl_main")) {
                                if (binding.lyLoader.getVisibility() == View.VISIBLE) {
                                    return true;
                                } else {
                                    TextView positionTv = ((RelativeLayout) currentFocus).findViewById(R.id.positionTv);
                                    if (positionTv != null) {
                                        {
                                            int index = Integer.parseInt(positionTv.getText().toString());
                                            if (index == binding.rvLiveTvChannels.getLayoutManager().getItemCount() - 1) {
                                                return true;
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        return false;

                    // When a dialog view has focus, centre is left to it, e.g. the play button;
                    // otherwise it falls through to Back.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (dialog != null && dialog.getCurrentFocus() != null) {
                            return false;
                        }
                    // Back closes the dialog if it is open; otherwise closeDailog returns false
                    // and the key goes on to default handling.
                    case KeyEvent.KEYCODE_BACK:
                        if (closeDailog()) return true;

                }
            }

        } catch (Exception e) {
            Log.d("TAG", "dispatchKeyEvent: " + e);
        }
        return false;

    }

    /**
     * Steps one channel back or forward, bounded by both contents and listCurrentChannels. It
     * clears the old highlight, records the new channel as recent under the same rules as
     * onItemClick, and refreshes the overlay and its timers. The new stream starts when the EPG
     * request completes.
     */
    private void playNextPrevOnFullScreen(boolean isNext) {
        if (contents == null || contents.size() == 0) {
            return;
        }
        Log.d("TAG", "playNextPrevOnFullScreen: " + selectedContent);
        if (listCurrentChannels != null && listCurrentChannels.size() != 0) {

            int contentToScrollAt = 0;
            if (!isNext) {
                contentToScrollAt = selectedContent - 1;
                // Already on the first channel, so previous does nothing.
                if (contentToScrollAt < 0) {
                    return;
                }
                Content recentObject = contents.get(selectedContent);
                recentObject.setSelected(false);
                contents.set(selectedContent, recentObject);
            } else {
                contentToScrollAt = selectedContent + 1;
                // Already on the last channel, so next does nothing.
                if (contentToScrollAt >= listCurrentChannels.size() || contentToScrollAt >= contents.size()) {
                    return;
                }
                Content recentObject = contents.get(selectedContent);
                recentObject.setSelected(false);
                contents.set(selectedContent, recentObject);
            }

            Log.d("TAG", "playNextPrevOnFullScreen: " + contentToScrollAt);

            Content content = contents.get(contentToScrollAt);
            if (content == null) {
                return;
            }
            selectedContent = contentToScrollAt;
            if (!checkAdult() && !Objects.equals(currentSelectedCategoryId, "-2")) {

                recent = new Recent(content.getStream_id(), content.getNum(), content.getName(),
                        content.getStream_type(), content.getStream_icon(), content.getEpg_channel_id(),
                        System.currentTimeMillis(), content.getIs_adult(), content.getCategory_id(),
                        content.getCustom_sid(), content.getTv_archive(), content.getDirect_source(),
                        (Params.DOMAIN + Params.USER_NAME + Params.PASSWORD));


                Recent finalRecent = recent;
                new Thread(() -> {
                    Recent recentObject = roomDb.getRecentDao().getByStreamId(String.valueOf(content.getStream_id()));
                    if (recentObject == null) {
                        roomDb.getRecentDao().insert(finalRecent);
                        Log.v("TAG", "onItemClick: recent added");
                    } else {
                        roomDb.getRecentDao().updateByStreamId(System.currentTimeMillis(), content.getStream_id());
                        Log.v("TAG", "onItemClick: recent updated");
                    }
                }).start();
            }

            // setPlayerData runs after the EPG request, on success or error, and it starts the new
            // stream; the stop below silences the old one until then.
            getEpgData(content, () -> {
                setPlayerData(tvChannelName, tvChannelName2, tvChannelName3, ivChannel, spvVideoViewDialog, defaultTimeBar);
            });
            if (exoPlayer.isPlaying()) {
                exoPlayer.stop();
            }
            uri = Uri.parse(getMovieUrl(String.valueOf(content.getStream_id()), "live", "ts"));
            // The overlay reappears for each channel change and the clock timer is restarted.
            restDialogTimer();
            setCurrentTime(tvCurrentTime);
            contentAdapter.notifyDataSetChanged();
        }
    }


    /**
     * If the dialog is showing, it stops its timers, moves the player back to the inline view and
     * resumes it, then dismisses the dialog and restores focus on the selected channel. It returns
     * true only when it closed the dialog, so Back is otherwise passed on.
     */
    private boolean closeDailog() {
        if (dialog != null && dialog.isShowing()) {
            Log.d("TAG", "closeDailog: selectedContent " + selectedContent);
            if (timer != null) {
                timer.cancel();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            if (exoPlayer != null) {
                StyledPlayerView.switchTargetView(exoPlayer, spvVideoViewDialog, binding.videoView);
                if (exoPlayer != null && !exoPlayer.isPlaying()) {
                    exoPlayer.play();
                }
            }
            dialog.dismiss();
            dialog = null;
            // Nulled so key handlers treat full screen as closed.
            spvVideoViewDialog = null;

            // Posted so the list has been laid out again after the dialog closes.
            binding.rvLiveTvChannels.post(new Runnable() {
                @Override
                public void run() {
                    binding.rvLiveTvChannels.requestFocus();
                    int selectedPosition = selectedContent;
                    // Aligns to the start of its block of ten, e.g. selection 27 scrolls to 20;
                    // passing the same index re-highlights the current row.
                    int scrollPosition = selectedPosition - selectedPosition % 10;

                    Log.d("TAG", "closeDailog: selectedContent " + selectedContent + " firstPosition:" + scrollPosition);
                    scrollToPreviousOrNextSet(selectedPosition, scrollPosition);

                    // The 30 ms delay gives the scroll time to lay out the row; if it still is not
                    // laid out, focus stays on the list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View childAt = binding.rvLiveTvChannels.getLayoutManager().findViewByPosition(selectedContent);
                            if (childAt != null) {
                                childAt.requestFocus();
                            }

                        }
                    }, 30);

                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Only a playing stream is stopped and remembered, so a paused one stays paused after
        // resume.
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.stop();
            stoppedOnPause = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stoppedOnPause) {
            stoppedOnPause = false;
            // A stopped player has to be prepared again before it can play.
            exoPlayer.prepare();
            exoPlayer.play();
        }
    }

    @Override
    public void onDestroy() {
        // Release frees the decoder and network resources; the player cannot be used after this.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        super.onDestroy();
    }

}
