/*
 * Binds item_playlist_layout, whose root is a CardView and whose required children are a selection
 * ImageView, a positionTv, a RelativeLayout rl_main and a playlist name TextView. inflate builds
 * the tree and hands it to bind. bind looks up the four children in that order before creating the
 * holder.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class ItemPlaylistLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final TextView positionTv;

  /**
   * Looked up by id, unlike the root-alias fields in the other item bindings, because the root
   * here is the CardView.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvPlaylistName;

  private ItemPlaylistLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivSelection,
      @NonNull TextView positionTv, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvPlaylistName) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.positionTv = positionTv;
    this.rlMain = rlMain;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the CardView root itself. Adding to parent happens
    // next and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_playlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_playlist_name;
      TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      // The CardView cast is the last step, so an absent child is reported first; a root of
      // another type throws ClassCastException here.
      return new ItemPlaylistLayoutBinding((CardView) rootView, ivSelection, positionTv, rlMain,
          tvPlaylistName);
    }
    // Example: with iv_selection and positionTv found but rl_main missing, id is R.id.rl_main and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
