/*
 * Binds the item_hide_category_layout tree: a RelativeLayout root, a category name TextView and a
 * child with id checkbox that is held only as a plain View. inflate builds the tree and hands it
 * to bind, which resolves both children in order before constructing the holder.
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

public final class ItemHideCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryNameTv;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final RelativeLayout rlHideCategory;

  private ItemHideCategoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryNameTv, @NonNull View checkbox,
      @NonNull RelativeLayout rlHideCategory) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.checkbox = checkbox;
    this.rlHideCategory = rlHideCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHideCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHideCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply while the item stays
    // the returned root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_hide_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHideCategoryLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself, cast a second time.
      RelativeLayout rlHideCategory = (RelativeLayout) rootView;

      return new ItemHideCategoryLayoutBinding((RelativeLayout) rootView, categoryNameTv, checkbox,
          rlHideCategory);
    }
    // Reached only through break, with id naming the first child not found. For example, it is
    // R.id.checkbox when the name view exists but checkbox does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
