/*
 * Binds the views of the activity_video_play layout to typed, final fields so callers can reach
 * them without their own findViewById calls. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up each required child by id and stops at the first one it
 * cannot find, throwing a NullPointerException that names it; otherwise it passes every view to
 * the private constructor. The instance only holds references and keeps no other state, and the
 * layout's top element must be a ConstraintLayout because bind casts it.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * Top view handed to bind and returned by getRoot; it is the same object as activityVideoPlay.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root rather than by an id lookup, because findChildViewById only
   * searches beneath the root.
   */
  @NonNull
  public final ConstraintLayout activityVideoPlay;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so one call shows or hides them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivAudioTrack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivFfwd;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final AppCompatImageView ivRew;

  @NonNull
  public final AppCompatImageView ivSubtitle;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Despite its name, this is ExoPlayer's DefaultTimeBar, a seekable time bar; the plain
   * ProgressBar is loadingProgress, and llProgressBar is a LinearLayout.
   */
  @NonNull
  public final DefaultTimeBar progressBar;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvVideoDirector;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoResolution;

  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final View vwBottomLine;

  @NonNull
  public final View vwTopLine;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityVideoPlay, @NonNull ConstraintLayout clData,
      @NonNull Group group, @NonNull AppCompatImageView ivAudioTrack,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivFfwd, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPause, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivPrev, @NonNull AppCompatImageView ivRew,
      @NonNull AppCompatImageView ivSubtitle, @NonNull LinearLayout llProgressBar,
      @NonNull ProgressBar loadingProgress, @NonNull DefaultTimeBar progressBar,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvPosition,
      @NonNull AppCompatTextView tvVideoDirector, @NonNull AppCompatTextView tvVideoName,
      @NonNull AppCompatTextView tvVideoResolution, @NonNull StyledPlayerView videoView,
      @NonNull View vwBottomLine, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.activityVideoPlay = activityVideoPlay;
    this.clData = clData;
    this.group = group;
    this.ivAudioTrack = ivAudioTrack;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivFfwd = ivFfwd;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.ivRew = ivRew;
    this.ivSubtitle = ivSubtitle;
    this.llProgressBar = llProgressBar;
    this.loadingProgress = loadingProgress;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
    this.tvVideoDirector = tvVideoDirector;
    this.tvVideoName = tvVideoName;
    this.tvVideoResolution = tvVideoResolution;
    this.videoView = videoView;
    this.vwBottomLine = vwBottomLine;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to produce layout
   * params, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root, and
    // inflate returns the root itself rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // Attaching requires a non-null parent; with parent null and attachToParent true, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only ones made by inflate; each required id
   * is searched among the root's descendants, and the first failed lookup ends the search.
   */
  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return and falling through
    // to the exception below, so only a complete set of views reaches the constructor.
    missingId: {
      // Throws ClassCastException if the layout's top element is not a ConstraintLayout, before
      // any id is checked.
      ConstraintLayout activityVideoPlay = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is reported; for example, if cl_data is found but group is missing, id holds
      // R.id.group when the block is left.
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_audio_track;
      AppCompatImageView ivAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTrack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_ffwd;
      AppCompatImageView ivFfwd = ViewBindings.findChildViewById(rootView, id);
      if (ivFfwd == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      AppCompatImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_rew;
      AppCompatImageView ivRew = ViewBindings.findChildViewById(rootView, id);
      if (ivRew == null) {
        break missingId;
      }

      id = R.id.iv_subtitle;
      AppCompatImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitle == null) {
        break missingId;
      }

      id = R.id.ll_progress_bar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DefaultTimeBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_video_director;
      AppCompatTextView tvVideoDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDirector == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution;
      AppCompatTextView tvVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolution == null) {
        break missingId;
      }

      // The player view is required like the others; without it bind fails here, before the two
      // divider lines are checked.
      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vw_bottom_line;
      View vwBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomLine == null) {
        break missingId;
      }

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and activityVideoPlay.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, activityVideoPlay, clData,
          group, ivAudioTrack, ivBack, ivBackground, ivFfwd, ivNext, ivPause, ivPlay, ivPrev, ivRew,
          ivSubtitle, llProgressBar, loadingProgress, progressBar, tvDuration, tvPosition,
          tvVideoDirector, tvVideoName, tvVideoResolution, videoView, vwBottomLine, vwTopLine);
    }
    // Turns the integer id into its package:type/entry resource name so the message is readable;
    // in the group example, the message names the group id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view; nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
