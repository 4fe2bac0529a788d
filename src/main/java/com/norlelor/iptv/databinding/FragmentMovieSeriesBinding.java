/*
 * Holds the views of the fragment_movie_series layout: a ConstraintLayout root with a search
 * EditText, two RecyclerViews, a loader container, a RelativeLayout and a plain View. The inflate
 * overloads inflate the layout and defer to bind. bind checks six child ids in order and either
 * returns a fully populated instance or throws naming the first id it could not find.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class FragmentMovieSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Filled by casting the root view itself, not by an id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout fragmentMovieSeries;

  @NonNull
  public final LinearLayout lyLoader;

  @NonNull
  public final RecyclerView movieSeriesContentRv;

  @NonNull
  public final RelativeLayout playerRl;

  @NonNull
  public final RecyclerView rvLiveTvCategories;

  @NonNull
  public final View vwBlackBackground;

  /**
   * Only bind calls this, and only after all six lookups have succeeded, so no field can be null.
   */
  private FragmentMovieSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ConstraintLayout fragmentMovieSeries,
      @NonNull LinearLayout lyLoader, @NonNull RecyclerView movieSeriesContentRv,
      @NonNull RelativeLayout playerRl, @NonNull RecyclerView rvLiveTvCategories,
      @NonNull View vwBlackBackground) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fragmentMovieSeries = fragmentMovieSeries;
    this.lyLoader = lyLoader;
    this.movieSeriesContentRv = movieSeriesContentRv;
    this.playerRl = playerRl;
    this.rvLiveTvCategories = rvLiveTvCategories;
    this.vwBlackBackground = vwBlackBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here. Attaching is done separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_movie_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieSeriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. If
    // movie_series_content_rv is absent, et_search and ly_loader are found first and the error
    // names movie_series_content_rv.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // This cast comes after the et_search lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here only when et_search was found; otherwise the missing-view error
      // comes first.
      ConstraintLayout fragmentMovieSeries = (ConstraintLayout) rootView;

      id = R.id.ly_loader;
      LinearLayout lyLoader = ViewBindings.findChildViewById(rootView, id);
      if (lyLoader == null) {
        break missingId;
      }

      id = R.id.movie_series_content_rv;
      RecyclerView movieSeriesContentRv = ViewBindings.findChildViewById(rootView, id);
      if (movieSeriesContentRv == null) {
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

      id = R.id.vw_black_background;
      View vwBlackBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBlackBackground == null) {
        break missingId;
      }

      return new FragmentMovieSeriesBinding((ConstraintLayout) rootView, etSearch,
          fragmentMovieSeries, lyLoader, movieSeriesContentRv, playerRl, rvLiveTvCategories,
          vwBlackBackground);
    }
    // Converts the numeric id left by the break into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
