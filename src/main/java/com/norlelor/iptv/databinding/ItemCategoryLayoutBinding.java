/*
 * Binds the layout item_category_layout, a LinearLayout holding a category name, a tick image and
 * a position text. inflate creates the row and passes it to bind. bind finds the three children,
 * then exposes the root both through getRoot and as rlMainCategory. Lookups stop at the first
 * missing child and raise an exception naming it.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class ItemCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final TextView positionTv;

  /**
   * The root LinearLayout itself, not a child, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout rlMainCategory;

  private ItemCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTv, @NonNull AppCompatImageView ivTick,
      @NonNull TextView positionTv, @NonNull LinearLayout rlMainCategory) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.ivTick = ivTick;
    this.positionTv = positionTv;
    this.rlMainCategory = rlMainCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the row gets layout params from the list container, but does not attach.
    // The returned view is the row itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first absent child.
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type throws ClassCastException.
      LinearLayout rlMainCategory = (LinearLayout) rootView;

      return new ItemCategoryLayoutBinding((LinearLayout) rootView, categoryNameTv, ivTick,
          positionTv, rlMainCategory);
    }
    // Reached only by break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
