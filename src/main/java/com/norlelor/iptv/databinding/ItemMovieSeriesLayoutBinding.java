/*
 * Binds item_movie_series_layout: a RelativeLayout root with an image, a name TextView and a
 * positionTv. These are the same three child ids, in the same lookup order, as the home item
 * binding, but without its lay_tv. Either inflate overload produces the tree and calls bind, which
 * checks each child and stores the references once through the private constructor.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMovieSeriesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView contentImageIv;

  @NonNull
  public final TextView contentNameTv;

  @NonNull
  public final TextView positionTv;

  /**
   * Alias of rootView, taken from the root in bind rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout rlItemMovieSeries;

  private ItemMovieSeriesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView contentImageIv, @NonNull TextView contentNameTv,
      @NonNull TextView positionTv, @NonNull RelativeLayout rlItemMovieSeries) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.contentNameTv = contentNameTv;
    this.positionTv = positionTv;
    this.rlItemMovieSeries = rlItemMovieSeries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the item as the returned view while still using parent for
    // layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_series_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieSeriesLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_image_iv;
      ShapeableImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.content_name_tv;
      TextView contentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contentNameTv == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported ahead
      // of a mistyped root.
      RelativeLayout rlItemMovieSeries = (RelativeLayout) rootView;

      return new ItemMovieSeriesLayoutBinding((RelativeLayout) rootView, contentImageIv,
          contentNameTv, positionTv, rlItemMovieSeries);
    }
    // id names the child that was missing. For example, it is R.id.positionTv when the image and
    // name views exist but positionTv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
