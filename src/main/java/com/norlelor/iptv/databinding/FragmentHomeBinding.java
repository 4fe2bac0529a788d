/*
 * Wraps the inflated fragment_home layout as typed, non-null view fields: a FrameLayout root, two
 * RecyclerViews and two AppCompatTextViews. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the four child ids in a fixed order and builds the object only if
 * all are found; otherwise it throws, naming the first missing id.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLastestMovies;

  @NonNull
  public final RecyclerView rvLastestSeries;

  @NonNull
  public final AppCompatTextView sdasd;

  @NonNull
  public final AppCompatTextView sdasd1;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup returned
   * non-null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLastestMovies, @NonNull RecyclerView rvLastestSeries,
      @NonNull AppCompatTextView sdasd, @NonNull AppCompatTextView sdasd1) {
    this.rootView = rootView;
    this.rvLastestMovies = rvLastestMovies;
    this.rvLastestSeries = rvLastestSeries;
    this.sdasd = sdasd;
    this.sdasd1 = sdasd1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching stays
    // false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the missing view. If only
    // rv_lastest_series is absent, id is R.id.rv_lastest_series when the block exits.
    missingId: {
      id = R.id.rv_lastest_movies;
      RecyclerView rvLastestMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvLastestMovies == null) {
        break missingId;
      }

      id = R.id.rv_lastest_series;
      RecyclerView rvLastestSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvLastestSeries == null) {
        break missingId;
      }

      id = R.id.sdasd;
      AppCompatTextView sdasd = ViewBindings.findChildViewById(rootView, id);
      if (sdasd == null) {
        break missingId;
      }

      id = R.id.sdasd1;
      AppCompatTextView sdasd1 = ViewBindings.findChildViewById(rootView, id);
      if (sdasd1 == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a non-FrameLayout root throws
      // ClassCastException instead of the missing-view error.
      return new FragmentHomeBinding((FrameLayout) rootView, rvLastestMovies, rvLastestSeries,
          sdasd, sdasd1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
