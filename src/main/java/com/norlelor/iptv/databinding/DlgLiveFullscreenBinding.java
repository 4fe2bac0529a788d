/*
 * Binds the dlg_live_fullscreen layout's views, among them a StyledPlayerView and a
 * DefaultTimeBar, to typed fields. inflate passes the new root to bind, which searches for each
 * child by id and throws a NullPointerException naming the first required one it cannot find.
 * Unlike the other ids, vw_bottom_line may be absent; its field is then null, so code reading
 * vwBottomLine must check it first. The root must be a ConstraintLayout and is held as both
 * rootView and lyLiveFullscreen.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class DlgLiveFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final StyledPlayerView dlgVideoView;

  /**
   * A ConstraintLayout Group; changing its visibility changes that of every view it references in
   * the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPrevious;

  /**
   * Same object as the root, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout lyLiveFullscreen;

  @NonNull
  public final DefaultTimeBar progressBar;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvChannelName2;

  @NonNull
  public final AppCompatTextView tvChannelName3;

  @NonNull
  public final AppCompatTextView tvChannelTime2;

  @NonNull
  public final AppCompatTextView tvChannelTime3;

  /**
   * The only nullable field: it is null whenever the inflated layout lacks vw_bottom_line, so
   * callers must check it before use.
   */
  @Nullable
  public final View vwBottomLine;

  @NonNull
  public final View vwTopLine;

  /**
   * Private so that instances come only from bind; vwBottomLine is the one argument allowed to be
   * null.
   */
  private DlgLiveFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull StyledPlayerView dlgVideoView,
      @NonNull Group group, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChannel,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivPrevious, @NonNull ConstraintLayout lyLiveFullscreen,
      @NonNull DefaultTimeBar progressBar, @NonNull AppCompatTextView tvChannelName,
      @NonNull AppCompatTextView tvChannelName2, @NonNull AppCompatTextView tvChannelName3,
      @NonNull AppCompatTextView tvChannelTime2, @NonNull AppCompatTextView tvChannelTime3,
      @Nullable View vwBottomLine, @NonNull View vwTopLine) {
    this.rootView = rootView;
    this.clData = clData;
    this.dlgVideoView = dlgVideoView;
    this.group = group;
    this.ivBack = ivBack;
    this.ivChannel = ivChannel;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.lyLiveFullscreen = lyLiveFullscreen;
    this.progressBar = progressBar;
    this.tvChannelName = tvChannelName;
    this.tvChannelName2 = tvChannelName2;
    this.tvChannelName3 = tvChannelName3;
    this.tvChannelTime2 = tvChannelTime2;
    this.tvChannelTime3 = tvChannelTime3;
    this.vwBottomLine = vwBottomLine;
    this.vwTopLine = vwTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLiveFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLiveFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; attaching by hand below keeps the returned view as
    // the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.dlg_live_fullscreen, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLiveFullscreenBinding bind(@NonNull View rootView) {
    // Tracks the id of the required view being looked up, so the exception below names the one
    // that was missing.
    int id;
    // Any failed required lookup breaks out to the throw; only a full set of required views
    // reaches the constructor.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.dlg_video_view;
      StyledPlayerView dlgVideoView = ViewBindings.findChildViewById(rootView, id);
      if (dlgVideoView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_channel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById looks only below the root; a root of
      // another type throws ClassCastException.
      ConstraintLayout lyLiveFullscreen = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      DefaultTimeBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_name2;
      AppCompatTextView tvChannelName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName2 == null) {
        break missingId;
      }

      id = R.id.tv_channel_name3;
      AppCompatTextView tvChannelName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName3 == null) {
        break missingId;
      }

      id = R.id.tv_channel_time2;
      AppCompatTextView tvChannelTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTime2 == null) {
        break missingId;
      }

      id = R.id.tv_channel_time3;
      AppCompatTextView tvChannelTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTime3 == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View vwBottomLine = ViewBindings.findChildViewById(rootView, R.id.vw_bottom_line);

      // id is not updated for vw_bottom_line, since that lookup cannot fail; if vw_top_line is
      // then missing, the message names vw_top_line.
      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // vwBottomLine passes through as found, possibly null; every other argument has passed its
      // null check.
      return new DlgLiveFullscreenBinding((ConstraintLayout) rootView, clData, dlgVideoView, group,
          ivBack, ivChannel, ivNext, ivPlay, ivPrevious, lyLiveFullscreen, progressBar,
          tvChannelName, tvChannelName2, tvChannelName3, tvChannelTime2, tvChannelTime3,
          vwBottomLine, vwTopLine);
    }
    // Resolves id to its resource name for the message; for example, a layout with no
    // tv_channel_time2 fails after tv_channel_name3 is found and reports tv_channel_time2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
