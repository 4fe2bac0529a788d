/*
 * Binds the layout item_channel_layout, whose root is a RelativeLayout. The layout holds a name
 * text, an icon, an inner LinearLayout, a position text and a number text. Callers get the root
 * through getRoot or rlMain, which are the same object. inflate and bind both produce an instance
 * only when all five child lookups succeed; otherwise bind throws and names the missing view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class ItemChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView positionTv;

  /**
   * The root itself, filled by casting in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvNumber;

  private ItemChannelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryNameTv, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llMain, @NonNull TextView positionTv, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.positionTv = positionTv;
    this.rlMain = rlMain;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and false makes the call return the RelativeLayout row
    // rather than parent. Attaching below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order name, icon, ll_main, position, number. id is updated before each
    // one, so the first missing view is the one reported. For example, with iv_icon absent, the
    // break happens with id equal to R.id.iv_icon.
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      // The cast sits between the fourth and fifth lookups. It throws ClassCastException for a
      // non-RelativeLayout root only after the first four lookups succeed and before tv_number is
      // checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemChannelLayoutBinding((RelativeLayout) rootView, categoryNameTv, ivIcon,
          llMain, positionTv, rlMain, tvNumber);
    }
    // Only reached after a break, so the exception always carries the missing view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
