/*
 * Gives final, typed references to the views of the activity_movie layout. inflate builds the
 * layout, optionally adds it to a parent, and hands the root to bind. bind can also be called on
 * its own for a tree that already exists. bind resolves twelve required ids one after another and
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class ActivityMovieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Is the root view itself, held here under its layout id as well as in rootView.
   */
  @NonNull
  public final RelativeLayout activityMovie;

  @NonNull
  public final Button btnAddFavorite;

  @NonNull
  public final Button btnWatchMovie;

  @NonNull
  public final Button btnWatchTrailer;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llLiveTv;

  @NonNull
  public final LinearLayout lyLoader;

  /**
   * Declared as LinearLayout, so player_rl must be a LinearLayout or a subclass in the layout, or
   * bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout playerRl;

  @NonNull
  public final TextView tvMovieDescription;

  @NonNull
  public final TextView tvMovieTitle;

  @NonNull
  public final View vwBlackBackground;

  @NonNull
  public final View vwTransBg;

  /**
   * Stores the references without checking them, since bind, its only caller, has already
   * confirmed that each one is non-null.
   */
  private ActivityMovieBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMovie, @NonNull Button btnAddFavorite,
      @NonNull Button btnWatchMovie, @NonNull Button btnWatchTrailer,
      @NonNull AppCompatImageView ivBackground, @NonNull ImageView ivCover,
      @NonNull LinearLayout llLiveTv, @NonNull LinearLayout lyLoader,
      @NonNull LinearLayout playerRl, @NonNull TextView tvMovieDescription,
      @NonNull TextView tvMovieTitle, @NonNull View vwBlackBackground, @NonNull View vwTransBg) {
    this.rootView = rootView;
    this.activityMovie = activityMovie;
    this.btnAddFavorite = btnAddFavorite;
    this.btnWatchMovie = btnWatchMovie;
    this.btnWatchTrailer = btnWatchTrailer;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.llLiveTv = llLiveTv;
    this.lyLoader = lyLoader;
    this.playerRl = playerRl;
    this.tvMovieDescription = tvMovieDescription;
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
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout parameters, and the attach decision is left
    // to the check below, not to the inflater.
    View root = inflater.inflate(R.layout.activity_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws while the root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMovieBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failure path can report the last id tried.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException, not with the missing-view error.
      RelativeLayout activityMovie = (RelativeLayout) rootView;

      // Lookups stop at the first miss: if btn_add_favorite is found but btn_watch_movie is
      // absent, id still holds R.id.btn_watch_movie when the block is left, and the later ids are
      // never checked.
      id = R.id.btn_add_favorite;
      Button btnAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavorite == null) {
        break missingId;
      }

      id = R.id.btn_watch_movie;
      Button btnWatchMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchMovie == null) {
        break missingId;
      }

      id = R.id.btn_watch_trailer;
      Button btnWatchTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchTrailer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Declared as plain ImageView, so an AppCompatImageView with this id also matches.
      // iv_background above needs an AppCompatImageView, and a plain ImageView there fails the
      // cast.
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

      id = R.id.tv_movie_description;
      TextView tvMovieDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDescription == null) {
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

      // Only reachable when every lookup above returned a view, so each argument is non-null.
      return new ActivityMovieBinding((RelativeLayout) rootView, activityMovie, btnAddFavorite,
          btnWatchMovie, btnWatchTrailer, ivBackground, ivCover, llLiveTv, lyLoader, playerRl,
          tvMovieDescription, tvMovieTitle, vwBlackBackground, vwTransBg);
    }
    // getResourceName turns the id into its full resource name for the message, and it throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
