/*
 * Gives final, typed references to the views of the activity_series layout. Callers either inflate
 * the layout, which then goes through bind, or call bind on a root that has already been inflated.
 * bind looks up eleven required ids in a fixed order under the root, and it returns a fully filled
 * binding or throws on the first id that is missing.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class ActivitySeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Is the same object as rootView, since bind uses the root view as this field.
   */
  @NonNull
  public final RelativeLayout activitySeries;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llLiveTv;

  @NonNull
  public final LinearLayout lyLoader;

  @NonNull
  public final LinearLayout playerRl;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Bound exactly as found: nothing here sets an adapter or a layout manager on either
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvSeasons;

  @NonNull
  public final TextView tvMovieTitle;

  @NonNull
  public final View vwBlackBackground;

  @NonNull
  public final View vwTransBg;

  /**
   * Does no checks of its own, relying on bind to pass only views it has found.
   */
  private ActivitySeriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySeries, @NonNull AppCompatImageView ivBackground,
      @NonNull ImageView ivCover, @NonNull LinearLayout llLiveTv, @NonNull LinearLayout lyLoader,
      @NonNull LinearLayout playerRl, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvEpisode, @NonNull RecyclerView rvSeasons,
      @NonNull TextView tvMovieTitle, @NonNull View vwBlackBackground, @NonNull View vwTransBg) {
    this.rootView = rootView;
    this.activitySeries = activitySeries;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.llLiveTv = llLiveTv;
    this.lyLoader = lyLoader;
    this.playerRl = playerRl;
    this.ratingBar = ratingBar;
    this.rvEpisode = rvEpisode;
    this.rvSeasons = rvSeasons;
    this.tvMovieTitle = tvMovieTitle;
    this.vwBlackBackground = vwBlackBackground;
    this.vwTransBg = vwTransBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only shapes the root's layout parameters, and
    // adding is done below.
    View root = inflater.inflate(R.layout.activity_series, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it still sees the id that was last tried.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // exception.
    missingId: {
      RelativeLayout activitySeries = (RelativeLayout) rootView;

      // id changes before every lookup, so after a break it names the missing view. For example,
      // if iv_background and iv_cover are found but ll_live_tv is not, id holds R.id.ll_live_tv
      // and the remaining eight lookups are skipped.
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_live_tv;
      LinearLayout llLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTv == null) {
        break missingId;
      }

      id = R.id.ly_loader;
      LinearLayout lyLoader = ViewBindings.findChildViewById(rootView, id);
      if (lyLoader == null) {
        break missingId;
      }

      id = R.id.player_rl;
      LinearLayout playerRl = ViewBindings.findChildViewById(rootView, id);
      if (playerRl == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.rv_seasons;
      RecyclerView rvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasons == null) {
        break missingId;
      }

      id = R.id.tv_movie_title;
      TextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = R.id.vw_black_background;
      View vwBlackBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBlackBackground == null) {
        break missingId;
      }

      id = R.id.vw_trans_bg;
      View vwTransBg = ViewBindings.findChildViewById(rootView, id);
      if (vwTransBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed, and rootView fills both the root and
      // activitySeries.
      return new ActivitySeriesBinding((RelativeLayout) rootView, activitySeries, ivBackground,
          ivCover, llLiveTv, lyLoader, playerRl, ratingBar, rvEpisode, rvSeasons, tvMovieTitle,
          vwBlackBackground, vwTransBg);
    }
    // getResourceName gives the full resource name for the message, and it throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
