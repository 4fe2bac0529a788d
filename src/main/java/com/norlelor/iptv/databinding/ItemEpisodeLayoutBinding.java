/*
 * Holds typed references to the views of the item_episode_layout resource, a RelativeLayout root
 * with four required children. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. bind looks up each child by id,
 * checks it, and calls the private constructor. The resulting object only stores the references
 * and never reassigns them.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEpisodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentNameTv;

  @NonNull
  public final ShapeableImageView ivEpisodeImage;

  /**
   * Same object as rootView, because bind fills both fields from one cast of the root view.
   */
  @NonNull
  public final RelativeLayout rlItemEpisodeSeries;

  @NonNull
  public final LinearLayout rllMain;

  @NonNull
  public final TextView tvEpisodeTitle;

  private ItemEpisodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentNameTv, @NonNull ShapeableImageView ivEpisodeImage,
      @NonNull RelativeLayout rlItemEpisodeSeries, @NonNull LinearLayout rllMain,
      @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    this.contentNameTv = contentNameTv;
    this.ivEpisodeImage = ivEpisodeImage;
    this.rlItemEpisodeSeries = rlItemEpisodeSeries;
    this.rllMain = rllMain;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards. This lets the parent supply
    // layout params while the returned root stays the item itself rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_episode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_name_tv;
      TextView contentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contentNameTv == null) {
        break missingId;
      }

      id = R.id.iv_episode_image;
      ShapeableImageView ivEpisodeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeImage == null) {
        break missingId;
      }

      // The root fills this field, so a root that is not a RelativeLayout throws
      // ClassCastException here, and only after the first two lookups have succeeded.
      RelativeLayout rlItemEpisodeSeries = (RelativeLayout) rootView;

      id = R.id.rll_main;
      LinearLayout rllMain = ViewBindings.findChildViewById(rootView, id);
      if (rllMain == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      return new ItemEpisodeLayoutBinding((RelativeLayout) rootView, contentNameTv, ivEpisodeImage,
          rlItemEpisodeSeries, rllMain, tvEpisodeTitle);
    }
    // id still holds the last lookup tried. For example, if content_name_tv is found but
    // iv_episode_image is not, id equals R.id.iv_episode_image and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
