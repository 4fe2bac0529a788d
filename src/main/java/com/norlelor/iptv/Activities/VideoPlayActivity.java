/*
 * Plays one video stream full screen with ExoPlayer and draws its own control overlay instead of
 * the player's built-in controller. onCreate reads the stream URL, title, list position and
 * content type from the launching Intent. It then wires the controls and starts playback, and
 * setExoPlayer relies on uri having been set first. Next and previous step through a movie list or
 * an episode list taken from shared Params, rebuild the URL and restart the same player. Player
 * callbacks keep the time bar, labels, icons and the audio and subtitle lists current. A
 * java.util.Timer hides the overlay group after a delay, and most user actions restart it.
 */
package com.norlelor.iptv.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Adapter.TrackAdapter;
import com.norlelor.iptv.Listner.ItemClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.Utils.common.Consts;
import com.norlelor.iptv.models.Content;
import com.norlelor.iptv.models.Language.Words;
import com.norlelor.iptv.models.SeriesDetails.EpisodeData;
import com.norlelor.iptv.models.TrackData;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayActivity extends AppCompatActivity implements Player.Listener, TimeBar.OnScrubListener, View.OnFocusChangeListener {
    Context context;
    private StyledPlayerView videoView;
    private AppCompatImageView ivBack, ivPlay, ivPause, ivRew, ivFfwd, ivNext, ivPrev, ivSubtitle, ivAudioTrack;
    private TimeBar timeBar;
    private TrackNameProvider trackNameProvider;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private Words words;
    private ProgressBar loadingProgress;
    private AppCompatTextView tvPosition, tvDuration;
    /**
     * Lower bound, in milliseconds, for the delay between progress refreshes; it is copied into
     * timeBarMinUpdateIntervalMs and used as the lower clamp in updateProgress.
     */
    public static final int DEFAULT_TIME_BAR_MIN_UPDATE_INTERVAL_MS = 200;
    /**
     * Upper bound for the delay between progress refreshes, and the fixed poll interval used while
     * the player is buffering or ready but not playing.
     */
    private static final int MAX_UPDATE_INTERVAL_MS = 1_000;
    // immersive full-screen system UI flags
    private static final int FULL_TRANSPARENT_MODE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
    /**
     * Overlay of on-screen controls that the auto-hide timer sets to GONE and that clicks and
     * focus changes make visible again.
     */
    private Group group;
    private int timeBarMinUpdateIntervalMs;
    /**
     * Offset added to every position in updateProgress; updateTimeline resets it to zero each time
     * it runs.
     */
    private long currentWindowOffset;
    private AppCompatTextView tv_video_resolution;
    private ExoPlayer exoPlayer;
    private Uri uri;
    private TextView tvName;

    private String name;
    private Runnable updateProgressAction;

    /**
     * True while the user drags the time bar, so updateProgress leaves tvPosition showing the drag
     * position instead of the playback position.
     */
    private boolean scrubbing;

    /**
     * Rebuilt from the player's current tracks on every track change; the dialogs mark entries in
     * it and read the chosen entry back.
     */
    private ArrayList<TrackData> subtitleTrackData = new ArrayList<>();
    private ArrayList<TrackData> audioTrackData = new ArrayList<>();
    /**
     * A cancelled java.util.Timer cannot schedule again, so every restart of the auto-hide delay
     * replaces this field with a new instance.
     */
    private Timer timer = new Timer();
    private List<Content> listMovieContents = new ArrayList<>();
    private List<EpisodeData> episodeDataList = new ArrayList<>();
    private int selectedPosition = 0;
    /**
     * Content type from the Intent, defaulting to 1; values 1 and 3 make next and previous walk
     * listMovieContents, and any other value walks episodeDataList.
     */
    private int selectedType;

    // positions picked in the track dialogs
    int subtitlePrePosition = -1;
    /**
     * Both values stay -1 when no entry is marked, and the OK handlers then dismiss without
     * touching track selection.
     */
    int audioPrePosition = -1;

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can only be requested before
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        context = getApplicationContext();
        setContentView(R.layout.activity_video_play);
        // Applies the immersive flags to the root layout so that playback starts without system
        // bars.
        findViewById(R.id.activity_video_play).setSystemUiVisibility(FULL_TRANSPARENT_MODE);
        if (Params.selectedLanguage != null) {
            words = Params.selectedLanguage.getWords();
        }

        AppCompatImageView iv_background = findViewById(R.id.iv_background);

        if (Params.selectedThemes == null) {
            Picasso.get().load(R.drawable.bg).into(iv_background);
        } else {
            Picasso.get().load(Params.selectedThemes.getUrl()).into(iv_background);
        }
        // Order matters: initComponent builds the player and sets uri from the Intent,
        // initListeners needs the views it finds, and setExoPlayer plays that uri.
        initComponent();
        initListeners();
        setExoPlayer();
    }

    @SuppressLint("RestrictedApi")
    private void initComponent() {
        formatBuilder = new StringBuilder();
        // One builder and formatter are shared by all time labels; Util.getStringForTime clears
        // the builder before formatting, so reuse does not mix values.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // Kept as a single Runnable instance so that updateProgress can remove a pending post
        // before it posts again.
        updateProgressAction = VideoPlayActivity.this::updateProgress;
        timeBarMinUpdateIntervalMs = DEFAULT_TIME_BAR_MIN_UPDATE_INTERVAL_MS;
        trackNameProvider = new DefaultTrackNameProvider(getResources());
        loadingProgress = findViewById(R.id.loading_progress);
        ivBack = findViewById(R.id.iv_back);
        ivPlay = findViewById(R.id.iv_play);
        ivPause = findViewById(R.id.iv_pause);
        ivRew = findViewById(R.id.iv_rew);
        ivFfwd = findViewById(R.id.iv_ffwd);
        ivNext = findViewById(R.id.iv_next);
        ivPrev = findViewById(R.id.iv_prev);
        ivSubtitle = findViewById(R.id.iv_subtitle);
        ivAudioTrack = findViewById(R.id.iv_audio_track);
        group = findViewById(R.id.group);
        tv_video_resolution = findViewById(R.id.tv_video_resolution);
        DefaultTimeBar timeBar = findViewById(R.id.progress_bar);
        tvName = findViewById(R.id.tv_video_name);
        tvPosition = findViewById(R.id.tv_position);
        tvDuration = findViewById(R.id.tv_duration);
        videoView = findViewById(R.id.video_view);
        videoView.setUseController(false);
        exoPlayer = new ExoPlayer.Builder(this).build();
        exoPlayer.addListener(this);
        tv_video_resolution.setText("");
        Intent intent = getIntent();
        if (intent.hasExtra(Consts.BundleExtras.VIDEO_URL)) {
            uri = Uri.parse(intent.getStringExtra(Consts.BundleExtras.VIDEO_URL));
        }

        if (intent.hasExtra(Consts.BundleExtras.NAME)) {
            this.name = intent.getStringExtra(Consts.BundleExtras.NAME);
            tvName.setText(this.name);
        }

        // Position of the current item in whichever list is chosen below; the default 0 is the
        // first item.
        selectedPosition = intent.getIntExtra(Consts.BundleExtras.POSITION, 0);
        selectedType = intent.getIntExtra(Consts.BundleExtras.SELECTED_TYPE, 1);

        if (intent.hasExtra(Consts.BundleExtras.CATEGORY)) {
            if (selectedType == 1) {
                listMovieContents = Params.currentMoviesLatestList;
            } else {
                // Episode titles append the one-based position to the passed name, so a name of
                // "Episode " at position 2 shows "Episode 3".
                tvName.setText(this.name + "" + (selectedPosition + 1));
                episodeDataList = Params.currentSeriesEpisodeLatestList;
            }
        } else {
            if (selectedType == 1) {
                listMovieContents = Params.currentMoviesLatestList;
            } else {
                tvName.setText(this.name + "" + (selectedPosition + 1));
                episodeDataList = Params.currentSeriesEpisodeLatestList;
            }
        }


        if (timeBar != null) {
            this.timeBar = timeBar;
            timeBar.addListener(this);
        }

        ivPlay.setFocusable(true);
        // The play button takes focus first so that key navigation starts on the overlay.
        ivPlay.requestFocus();
        timer = new Timer();
        // TimerTask runs on the timer's background thread, so the view change is posted back to
        // the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> group.setVisibility(View.GONE));
            }
        }, Consts.Other.PLAYER_CONTROLLER_VIEW_DELAY);

        // Every control, including the time bar, shares onFocusChange, so moving focus between
        // them keeps the overlay on screen.
        ivPlay.setOnFocusChangeListener(this);

        ivPause.setOnFocusChangeListener(this);

        ivRew.setOnFocusChangeListener(this);

        ivFfwd.setOnFocusChangeListener(this);

        ivNext.setOnFocusChangeListener(this);

        ivPrev.setOnFocusChangeListener(this);

        ivSubtitle.setOnFocusChangeListener(this);

        ivAudioTrack.setOnFocusChangeListener(this);

        timeBar.setOnFocusChangeListener(this);
    }

    /**
     * Sets click handlers for the back, play, pause, next, previous, seek and track buttons and
     * for the video surface. Play and pause move focus to the button that onIsPlayingChanged will
     * make visible next.
     */
    private void initListeners() {
        ivBack.setOnClickListener(view -> finish());
        ivPlay.setOnClickListener(view -> {
            if (exoPlayer != null) {
                if (!exoPlayer.isPlaying()) {
                    exoPlayer.play();
                    ivPause.setFocusable(true);
                    ivPause.requestFocus();
                }
            }
        });
        ivPause.setOnClickListener(view -> {
            if (exoPlayer != null) {
                if (exoPlayer.isPlaying()) {
                    exoPlayer.pause();
                    ivPlay.setFocusable(true);
                    ivPlay.requestFocus();
                }
            }
        });

        ivNext.setOnClickListener(view -> {
            // Pausing first also moves focus to the play button; because the player is then not
            // playing, setExoPlayer skips its stop call and only swaps the media item.
            ivPause.performClick();
            if (selectedType != 1 && selectedType != 3) {
                // Steps forward with wrap-around: with 5 episodes, position 2 becomes 3, and
                // position 4 (the last) becomes 0. The list needs at least one entry for get to
                // find an item.
                if (selectedPosition >= 0 && selectedPosition != (episodeDataList.size() - 1)) {
                    selectedPosition++;
                    if (selectedPosition > episodeDataList.size()) {
                        selectedPosition = episodeDataList.size() - 1;
                    }
                } else {
                    selectedPosition = 0;
                }
                EpisodeData data = episodeDataList.get(selectedPosition);
                // Episodes are always built with the series stream type, using the episode id and
                // container extension.
                uri = Uri.parse(getMovieUrl(data.getId(), Consts.Other.SERIES_TYPE, data.getContainer_extension()));
                clearTextField();
                tvName.setText(this.name + "" + (selectedPosition + 1));
                setExoPlayer();

            } else {
                // Same wrap-around rule over the movie list, and here the title comes from the
                // content's own name.
                if (selectedPosition >= 0 && selectedPosition != (listMovieContents.size() - 1)) {
                    selectedPosition++;
                    if (selectedPosition > listMovieContents.size()) {
                        selectedPosition = listMovieContents.size() - 1;
                    }
                } else {
                    selectedPosition = 0;
                }
                Content content = listMovieContents.get(selectedPosition);
                uri = Uri.parse(getMovieUrl("" + content.getStream_id(), content.getStream_type(), content.getContainer_extension()));
                clearTextField();
                tvName.setText("" + content.getName());
                setExoPlayer();
            }
        });

        ivPrev.setOnClickListener(view -> {
            ivPause.performClick();
            if (selectedType != 1 && selectedType != 3) {
                // Steps back with wrap-around: position 3 becomes 2, and position 0 jumps to the
                // last index, for example 4 in a list of 5.
                if (selectedPosition >= 0 && selectedPosition != 0) {
                    selectedPosition--;
                    if (selectedPosition < 0) {
                        selectedPosition = 0;
                    }
                } else {
                    selectedPosition = episodeDataList.size() - 1;
                }
                EpisodeData data = episodeDataList.get(selectedPosition);
                clearTextField();
                tvName.setText(this.name + "" + (selectedPosition + 1));
                uri = Uri.parse(getMovieUrl(data.getId(), Consts.Other.SERIES_TYPE, data.getContainer_extension()));
                setExoPlayer();
            } else {
                if (selectedPosition >= 0 && selectedPosition != 0) {
                    selectedPosition--;
                    if (selectedPosition < 0) {
                        selectedPosition = 0;
                    }
                } else {
                    selectedPosition = listMovieContents.size() - 1;
                }
                Content content = listMovieContents.get(selectedPosition);
                uri = Uri.parse(getMovieUrl("" + content.getStream_id(), content.getStream_type(), content.getContainer_extension()));
                clearTextField();
                tvName.setText("" + content.getName());
                setExoPlayer();
            }
        });

        // seekForward and seekBack move by the player's seek increments; the overlay is shown
        // again and its hide delay restarts.
        ivFfwd.setOnClickListener(view -> {
            if (exoPlayer != null) {
                timer.cancel();
                scheduleNewTimer();
                exoPlayer.seekForward();
            }
        });

        ivRew.setOnClickListener(view -> {
            if (exoPlayer != null) {
                timer.cancel();
                scheduleNewTimer();
                exoPlayer.seekBack();
            }
        });
        ivAudioTrack.setOnClickListener(view -> {
            // With no listed tracks the button does nothing and no dialog opens.
            if (!audioTrackData.isEmpty()) {
                showAudioTrackDialog();
            }
        });

        ivSubtitle.setOnClickListener(view -> {
            if (!subtitleTrackData.isEmpty()) {
                showSubtitleDialog();
            }
        });

        videoView.setOnClickListener(view -> {
            // Cancels first so that a pending hide cannot fire right after the overlay is shown.
            // When shown, focus goes to pause or play, matching the icon that is visible.
            timer.cancel();
            if (group.getVisibility() == View.VISIBLE) {
                group.setVisibility(View.GONE);
            } else {
                group.setVisibility(View.VISIBLE);
                if (exoPlayer != null && exoPlayer.isPlaying()) {
                    ivPause.setFocusable(true);
                    ivPause.requestFocus();
                } else {
                    ivPlay.setFocusable(true);
                    ivPlay.requestFocus();
                }
                scheduleNewTimer();
            }
        });
    }

    /**
     * Resets labels when switching streams so the previous item's time and resolution do not show
     * until new player events arrive.
     */
    private void clearTextField() {
        tvPosition.setText("00:00");
        tvDuration.setText("00:00");
        tv_video_resolution.setText("");
    }

    /**
     * Joins parts with no separator after DOMAIN, so DOMAIN must end with "/". For example, type
     * "movie", id "42" and extension "mp4" give DOMAIN + "movie/" + user + "/" + password +
     * "/42.mp4".
     */
    private String getMovieUrl(String stream_id, String stream_type, String extension) {
        return Params.DOMAIN + stream_type + "/" + Params.USER_NAME + "/" + Params.PASSWORD + "/" + stream_id + "." + extension;
    }

    /**
     * Shows the overlay and schedules a fresh hide after PLAYER_CONTROLLER_VIEW_DELAY; the old
     * timer is cancelled so only one hide stays pending.
     */
    private void scheduleNewTimer() {
        timer.cancel();
        timer = null;
        timer = new Timer();
        group.setVisibility(View.VISIBLE);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> group.setVisibility(View.GONE));
            }
        }, Consts.Other.PLAYER_CONTROLLER_VIEW_DELAY);
    }

    @SuppressLint("SetTextI18n")
    private void showSubtitleDialog() {
        timer.cancel();
        Dialog dialog = new Dialog(VideoPlayActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_track);
        // The dialog takes half the screen width, for example 960 pixels on a 1920-pixel display.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_track_name = dialog.findViewById(R.id.tv_track_name);
        RecyclerView rV_tracks = dialog.findViewById(R.id.rv_tracks);
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        if (words != null) {
            tv_track_name.setText(words.subtitle);
            btn_ok.setText(words.ok);
            btn_cancel.setText(words.cancel);
        }

        // mark the currently selected track
        subtitlePrePosition = -1;
        // Copies the player's current choice into localSelected, so the list opens with only the
        // active track marked.
        for (int i = 0; i < subtitleTrackData.size(); i++) {
            if (subtitleTrackData.get(i).isSelected()) {
                subtitlePrePosition = i;
                subtitleTrackData.get(i).localSelected = true;
            } else {
                subtitleTrackData.get(i).localSelected = false;
            }
        }

        TrackAdapter adapter = new TrackAdapter(subtitleTrackData, VideoPlayActivity.this, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unmarks the previous row and marks the clicked one, then notifies both rows, so
                // at most one row is marked at any time.
                if (subtitlePrePosition != -1) {
                    subtitleTrackData.get(subtitlePrePosition).localSelected = false;
                    if (rV_tracks.getAdapter() != null) {
                        rV_tracks.getAdapter().notifyItemChanged(subtitlePrePosition);
                    }
                }
                subtitlePrePosition = position;
                subtitleTrackData.get(subtitlePrePosition).localSelected = true;
                if (rV_tracks.getAdapter() != null) {
                    rV_tracks.getAdapter().notifyItemChanged(subtitlePrePosition);
                }
            }
        });
        rV_tracks.setLayoutManager(new LinearLayoutManager(VideoPlayActivity.this));
        rV_tracks.setAdapter(adapter);

        btn_ok.setOnClickListener(view -> {
            // Checks that the marked index still fits the list, since a track change may have
            // rebuilt it while the dialog was open.
            if ((exoPlayer != null) && subtitlePrePosition >= 0 && (subtitleTrackData.size() > subtitlePrePosition)) {
                if (!exoPlayer.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    return;
                }
                TrackSelectionParameters parameters = exoPlayer.getTrackSelectionParameters();
                TrackData trackData = subtitleTrackData.get(subtitlePrePosition);
                // setOverrideForType replaces any earlier override of this track type with the
                // single chosen track, and the type is re-enabled in case it was turned off.
                exoPlayer.setTrackSelectionParameters(parameters.buildUpon().setOverrideForType(new TrackSelectionOverride(trackData.trackGroup.getMediaTrackGroup(), ImmutableList.of(trackData.trackIndex))).setTrackTypeDisabled(trackData.trackGroup.getType(), false).build());
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                scheduleNewTimer();
            }
        });
        dialog.show();
        // The dialog has its own window, so the immersive flags are set on it after show; clearing
        // FLAG_NOT_FOCUSABLE lets that window take focus.
        dialog.getWindow().getDecorView().setSystemUiVisibility(FULL_TRANSPARENT_MODE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @SuppressLint("SetTextI18n")
    private void showAudioTrackDialog() {
        timer.cancel();
        Dialog dialog = new Dialog(VideoPlayActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_track);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_track_name = dialog.findViewById(R.id.tv_track_name);
        RecyclerView rV_tracks = dialog.findViewById(R.id.rv_tracks);
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        if (words != null) {
            tv_track_name.setText(words.audio_track);
            btn_ok.setText(words.ok);
            btn_cancel.setText(words.cancel);
        }

        // mark the currently selected track
        audioPrePosition = -1;
        for (int i = 0; i < audioTrackData.size(); i++) {
            if (audioTrackData.get(i).isSelected()) {
                audioPrePosition = i;
                audioTrackData.get(i).localSelected = true;
            } else {
                audioTrackData.get(i).localSelected = false;
            }
        }

        TrackAdapter adapter = new TrackAdapter(audioTrackData, VideoPlayActivity.this, position -> {
            if (audioPrePosition != -1) {
                audioTrackData.get(audioPrePosition).localSelected = false;
                if (rV_tracks.getAdapter() != null) {
                    rV_tracks.getAdapter().notifyItemChanged(audioPrePosition);
                }
            }
            audioPrePosition = position;
            audioTrackData.get(audioPrePosition).localSelected = true;
            if (rV_tracks.getAdapter() != null) {
                rV_tracks.getAdapter().notifyItemChanged(audioPrePosition);
            }
        });
        rV_tracks.setLayoutManager(new LinearLayoutManager(VideoPlayActivity.this));
        rV_tracks.setAdapter(adapter);

        btn_ok.setOnClickListener(view -> {
            // Same bounds check as in the subtitle dialog, because the audio list can be rebuilt
            // while this dialog is open.
            if ((exoPlayer != null) && audioPrePosition >= 0 && (audioTrackData.size() > audioPrePosition)) {
                if (!exoPlayer.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    return;
                }
                TrackSelectionParameters parameters = exoPlayer.getTrackSelectionParameters();
                TrackData trackData = audioTrackData.get(audioPrePosition);
                exoPlayer.setTrackSelectionParameters(parameters.buildUpon().setOverrideForType(new TrackSelectionOverride(trackData.trackGroup.getMediaTrackGroup(), ImmutableList.of(trackData.trackIndex))).setTrackTypeDisabled(trackData.trackGroup.getType(), false).build());
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                scheduleNewTimer();
            }
        });
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(FULL_TRANSPARENT_MODE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Each call replaces the player's media item with the current uri, prepares it and starts
     * playback, reusing the single ExoPlayer created in initComponent.
     */
    private void setExoPlayer() {
        if (exoPlayer.isPlaying()) {
            exoPlayer.stop();
        }
        videoView.setPlayer(exoPlayer);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.play();
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // Shows the decoded size, for example "1280 ✖ 720px"; clearTextField blanks it whenever
        // the stream changes.
        if (videoSize != null) {
            try {
                String resolution = videoSize.width + " ✖ " + videoSize.height + "px";
                tv_video_resolution.setText(resolution);
            } catch (Exception e) {
                tv_video_resolution.setText("");
                Log.d("TAG", "onVideoSizeChanged: " + e.getMessage());
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    protected void onPause() {
        // Pauses when the activity leaves the foreground; playback does not resume by itself on
        // return.
        if (exoPlayer.isPlaying()) {
            exoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the hide timer and releases the player when the activity is destroyed.
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
        // Shows exactly one of the play and pause icons, matching the player state.
        if (isPlaying) {
            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Spinner is visible only in STATE_BUFFERING and hidden in idle, ready and ended.
        if (playbackState == ExoPlayer.STATE_BUFFERING) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        try {
            // error is null when a player error clears, and the catch then logs that case instead.
            Log.d("TAG", "onPlayerErrorChanged: " + error.getLocalizedMessage());
        } catch (Exception e) {
            Log.d("TAG", "onPlayerErrorChanged: exception" + e.getMessage());
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Log.d("TAG", "onPlayerErrorChanged: " + error.getMessage());
    }

    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
        Player.Listener.super.onEvents(player, events);

        if (events.containsAny(Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED, Player.EVENT_AVAILABLE_COMMANDS_CHANGED)) {
            updateTimeline();
        }
        if (events.containsAny(Player.EVENT_TRACKS_CHANGED, Player.EVENT_AVAILABLE_COMMANDS_CHANGED)) {
            updateTrackLists();
        }
    }

    private void updateTrackLists() {
        initTrackSelectionAdapter();
    }

    private void initTrackSelectionAdapter() {
        // Both lists are cleared and refilled only when the player can report tracks and accept
        // selections; otherwise they keep their previous entries.
        if (exoPlayer != null && exoPlayer.isCommandAvailable(Player.COMMAND_GET_TRACKS) && exoPlayer.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
            audioTrackData.clear();
            subtitleTrackData.clear();
            Tracks currentTracks = exoPlayer.getCurrentTracks();
            gatherSupportedTrackInfoOfType(currentTracks, C.TRACK_TYPE_AUDIO);
            gatherSupportedTrackInfoOfType(currentTracks, C.TRACK_TYPE_TEXT);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void gatherSupportedTrackInfoOfType(Tracks tracks, int trackType) {
        for (int i = 0; i < tracks.getGroups().size(); i++) {
            Tracks.Group trackGroup = tracks.getGroups().get(i);
            if (trackGroup.getType() != trackType) {
                continue;
            }
            for (int j = 0; j < trackGroup.length; j++) {
                boolean trackSupported = trackGroup.isTrackSupported(j);
                if (trackSupported) {
                    Format trackFormat = trackGroup.getTrackFormat(j);

                    if ((trackFormat.selectionFlags & C.SELECTION_FLAG_FORCED) != 0) {
                        // Forced-only tracks are not listed.
                        continue;
                    }
                    String trackName = trackNameProvider.getTrackName(trackFormat);

                    if (trackType == C.TRACK_TYPE_AUDIO) {
                        audioTrackData.add(new TrackData(tracks, i, j, trackName));
                    } else if (trackType == C.TRACK_TYPE_TEXT) {
                        subtitleTrackData.add(new TrackData(tracks, i, j, trackName));
                    }
                }
            }
        }
    }

    /**
     * Sets the duration label and time bar from the content duration, then refreshes the position.
     * An unknown duration (TIME_UNSET) stays 0 and shows as "00:00".
     */
    private void updateTimeline() {
        Player player = exoPlayer;
        if (player == null) {
            return;
        }
        long durationUs = 0;
        currentWindowOffset = 0;
        if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            long contentDurationMs = player.getContentDuration();

            if (contentDurationMs != C.TIME_UNSET) {
                durationUs = Util.msToUs(contentDurationMs);
            }
        }
        long durationMs = Util.usToMs(durationUs);

        if ((tvDuration != null)) {
            // Util.getStringForTime gives "mm:ss" under an hour and "h:mm:ss" above, for example
            // 65,000 ms as "01:05" and 3,725,000 ms as "1:02:05".
            tvDuration.setText(Util.getStringForTime(formatBuilder, formatter, durationMs));
        }
        if (timeBar != null) {
            timeBar.setDuration(durationMs);
        }
        updateProgress();
    }

    @Override
    public void onScrubStart(@NonNull TimeBar timeBar, long position) {
        scrubbing = true;
        if ((tvPosition != null)) {
            tvPosition.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
    }

    @Override
    public void onScrubMove(@NonNull TimeBar timeBar, long position) {
        if ((tvPosition != null)) {
            tvPosition.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
    }

    @Override
    public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
        scrubbing = false;
        // A cancelled drag leaves playback where it was, though the label keeps the drag time
        // until the next refresh.
        if (!canceled && exoPlayer != null) {
            seekToTimeBarPosition(exoPlayer, position);
        }
    }

    private void seekToTimeBarPosition(Player player, long positionMs) {
        player.seekTo(positionMs);
        // Refreshes at once so the bar and label show the target position without waiting for the
        // next scheduled update.
        this.updateProgress();
    }

    /**
     * Pushes position and buffered position to the label and bar, then posts itself on videoView
     * to form a refresh loop. While playing, it runs again at the start of the next second or
     * sooner; while buffering or ready it runs every second; in ended or idle the loop stops.
     */
    private void updateProgress() {
        Player player = exoPlayer;
        long position = 0;
        long bufferedPosition = 0;
        if (player != null && player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            position = currentWindowOffset + player.getContentPosition();
            bufferedPosition = currentWindowOffset + player.getContentBufferedPosition();
        }
        if (tvPosition != null && !scrubbing) {
            tvPosition.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
        if (timeBar != null) {
            timeBar.setPosition(position);
            timeBar.setBufferedPosition(bufferedPosition);
        }
        // Remove scheduled updates.
        videoView.removeCallbacks(updateProgressAction);
        // Schedule an update if necessary.
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (player != null && player.isPlaying()) {
            long mediaTimeDelayMs = timeBar != null ? timeBar.getPreferredUpdateDelay() : MAX_UPDATE_INTERVAL_MS;

            // Limit delay to the start of the next full second to ensure position display is smooth.
            long mediaTimeUntilNextFullSecondMs = 1000 - (position % 1000);
            mediaTimeDelayMs = Math.min(mediaTimeDelayMs, mediaTimeUntilNextFullSecondMs);

            // Calculate the delay until the next update in real time, taking playback speed into
            // account.
            float playbackSpeed = player.getPlaybackParameters().speed;
            // Converts media time to real time; for example at position 12,345 ms with a preferred
            // delay of 200, the next-second gap is 655 ms, min gives 200, and at 2x speed that is
            // 100 ms.
            long delayMs = playbackSpeed > 0 ? (long) (mediaTimeDelayMs / playbackSpeed) : MAX_UPDATE_INTERVAL_MS;

            // Constrain the delay to avoid too frequent / infrequent updates.
            delayMs = Util.constrainValue(delayMs, timeBarMinUpdateIntervalMs, MAX_UPDATE_INTERVAL_MS);
            videoView.postDelayed(updateProgressAction, delayMs);
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            videoView.postDelayed(updateProgressAction, MAX_UPDATE_INTERVAL_MS);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Replaces the window's flags with only immersive-sticky and hide-navigation each time
        // focus changes, for example after a dialog closes.
        hideSystemUI();
    }

    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            timer.cancel();
            scheduleNewTimer();
        }
    }
}
