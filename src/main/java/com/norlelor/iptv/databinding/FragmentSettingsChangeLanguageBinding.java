/*
 * Binds the layout fragment_settings_change_language to typed fields, so callers reach its list
 * and label without repeated id lookups. Both inflate overloads end in bind, which resolves each
 * child once and passes the views to the private constructor. The root ConstraintLayout is exposed
 * twice, through getRoot and through fragmentSettingsHideCategory.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class FragmentSettingsChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout fragmentSettingsHideCategory;

  @NonNull
  public final RecyclerView rvChangeLanguage;

  @NonNull
  public final TextView tvParentalControlLbl;

  private FragmentSettingsChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentSettingsHideCategory,
      @NonNull RecyclerView rvChangeLanguage, @NonNull TextView tvParentalControlLbl) {
    this.rootView = rootView;
    this.fragmentSettingsHideCategory = fragmentSettingsHideCategory;
    this.rvChangeLanguage = rvChangeLanguage;
    this.tvParentalControlLbl = tvParentalControlLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the
    // returned view as the inflated root rather than parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break id names the first view that
    // was not found.
    missingId: {
      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      ConstraintLayout fragmentSettingsHideCategory = (ConstraintLayout) rootView;

      id = R.id.rvChangeLanguage;
      RecyclerView rvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_parental_control_lbl;
      TextView tvParentalControlLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalControlLbl == null) {
        break missingId;
      }

      return new FragmentSettingsChangeLanguageBinding((ConstraintLayout) rootView,
          fragmentSettingsHideCategory, rvChangeLanguage, tvParentalControlLbl);
    }
    // Reached only through a break, so bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
