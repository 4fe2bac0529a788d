/*
 * Binds the fragment_live layout, whose ConstraintLayout root holds a StyledPlayerView, two
 * RecyclerViews, a search EditText, paging and label views, and several overlay containers, to
 * public final fields. The inflate overloads inflate the layout and call bind. bind fetches
 * seventeen children by id in a fixed sequence and returns an instance only when every one exists;
 * the first absent id ends the search with a NullPointerException carrying that id's resource
 * name. The root is exposed twice: through getRoot and through fragmentLive.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout favouriteLbt;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentLive;

  @NonNull
  public final RelativeLayout ivNoSignal;

  @NonNull
  public final LinearLayout lyLoader;

  @NonNull
  public final LinearLayout pageDown;

  @NonNull
  public final LinearLayout pageUp;

  @NonNull
  public final RelativeLayout playerRl;

  @NonNull
  public final RecyclerView rvLiveTvCategories;

  @NonNull
  public final RecyclerView rvLiveTvChannels;

  @NonNull
  public final AppCompatTextView tvChannelData;

  @NonNull
  public final TextView tvDownLbl;

  @NonNull
  public final TextView tvSortLbl;

  @NonNull
  public final TextView tvTotalChannels;

  @NonNull
  public final TextView tvUpLbl;

  /**
   * ExoPlayer UI view; only its presence and type are checked here, and no player is attached.
   */
  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final View vwBlackBackground;

  /**
   * Private, so instances come only from bind, which calls this only once all seventeen lookups
   * have succeeded. Every field is therefore non-null for the object's life.
   */
  private FragmentLiveBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull EditText etSearch, @NonNull LinearLayout favouriteLbt,
      @NonNull ConstraintLayout fragmentLive, @NonNull RelativeLayout ivNoSignal,
      @NonNull LinearLayout lyLoader, @NonNull LinearLayout pageDown, @NonNull LinearLayout pageUp,
      @NonNull RelativeLayout playerRl, @NonNull RecyclerView rvLiveTvCategories,
      @NonNull RecyclerView rvLiveTvChannels, @NonNull AppCompatTextView tvChannelData,
      @NonNull TextView tvDownLbl, @NonNull TextView tvSortLbl, @NonNull TextView tvTotalChannels,
      @NonNull TextView tvUpLbl, @NonNull StyledPlayerView videoView,
      @NonNull View vwBlackBackground) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.etSearch = etSearch;
    this.favouriteLbt = favouriteLbt;
    this.fragmentLive = fragmentLive;
    this.ivNoSignal = ivNoSignal;
    this.lyLoader = lyLoader;
    this.pageDown = pageDown;
    this.pageUp = pageUp;
    this.playerRl = playerRl;
    this.rvLiveTvCategories = rvLiveTvCategories;
    this.rvLiveTvChannels = rvLiveTvChannels;
    this.tvChannelData = tvChannelData;
    this.tvDownLbl = tvDownLbl;
    this.tvSortLbl = tvSortLbl;
    this.tvTotalChannels = tvTotalChannels;
    this.tvUpLbl = tvUpLbl;
    this.videoView = videoView;
    this.vwBlackBackground = vwBlackBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached to by the inflater.
    // Attaching happens in the next step only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being tried, so breaking out of this block leaves it on the first
    // view that was not found. Each lookup's result is cast to the declared local type, so a view
    // of another class under a matching id throws ClassCastException at that assignment rather
    // than breaking out.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.favourite_lbt;
      LinearLayout favouriteLbt = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLbt == null) {
        break missingId;
      }

      // This cast sits after the first three lookups. A root that is not a ConstraintLayout
      // therefore reports a missing bottom_bar, et_search or favourite_lbt if one of those is
      // absent, and fails with ClassCastException here only when all three exist.
      ConstraintLayout fragmentLive = (ConstraintLayout) rootView;

      id = R.id.iv_no_signal;
      RelativeLayout ivNoSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSignal == null) {
        break missingId;
      }

      id = R.id.ly_loader;
      LinearLayout lyLoader = ViewBindings.findChildViewById(rootView, id);
      if (lyLoader == null) {
        break missingId;
      }

      id = R.id.page_down;
      LinearLayout pageDown = ViewBindings.findChildViewById(rootView, id);
      if (pageDown == null) {
        break missingId;
      }

      id = R.id.page_up;
      LinearLayout pageUp = ViewBindings.findChildViewById(rootView, id);
      if (pageUp == null) {
        break missingId;
      }

      id = R.id.player_rl;
      RelativeLayout playerRl = ViewBindings.findChildViewById(rootView, id);
      if (playerRl == null) {
        break missingId;
      }

      id = R.id.rv_live_tv_categories;
      RecyclerView rvLiveTvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTvCategories == null) {
        break missingId;
      }

      id = R.id.rv_live_tv_channels;
      RecyclerView rvLiveTvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTvChannels == null) {
        break missingId;
      }

      id = R.id.tv_channel_data;
      AppCompatTextView tvChannelData = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelData == null) {
        break missingId;
      }

      id = R.id.tv_down_lbl;
      TextView tvDownLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLbl == null) {
        break missingId;
      }

      id = R.id.tv_sort_lbl;
      TextView tvSortLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSortLbl == null) {
        break missingId;
      }

      id = R.id.tv_total_channels;
      TextView tvTotalChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChannels == null) {
        break missingId;
      }

      id = R.id.tv_up_lbl;
      TextView tvUpLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLbl == null) {
        break missingId;
      }

      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vw_black_background;
      View vwBlackBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBlackBackground == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. rootView and fragmentLive are passed as
      // the same object.
      return new FragmentLiveBinding((ConstraintLayout) rootView, bottomBar, etSearch, favouriteLbt,
          fragmentLive, ivNoSignal, lyLoader, pageDown, pageUp, playerRl, rvLiveTvCategories,
          rvLiveTvChannels, tvChannelData, tvDownLbl, tvSortLbl, tvTotalChannels, tvUpLbl,
          videoView, vwBlackBackground);
    }
    // If et_search is the first view absent, id is still R.id.et_search. getResourceName then
    // yields its full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
