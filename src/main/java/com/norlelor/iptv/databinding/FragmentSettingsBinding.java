/*
 * Binds the fragment_settings layout to typed fields: a ConstraintLayout root, seven LinearLayout
 * rows with a TextView label each, a loader container, a RelativeLayout, a FragmentContainerView
 * and a plain View. The inflate overloads inflate the layout and pass the root to bind. bind casts
 * the root first, then looks up eighteen children by id in a fixed order. It builds the object
 * only if every one is present and otherwise throws with the first missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout fragmentSettings;

  @NonNull
  public final LinearLayout llChangeLanguage;

  @NonNull
  public final LinearLayout llChangePlaylist;

  @NonNull
  public final LinearLayout llHideLiveCategory;

  @NonNull
  public final LinearLayout llHideSeriesCategory;

  @NonNull
  public final LinearLayout llHideVodCategory;

  @NonNull
  public final LinearLayout llParentalControl;

  @NonNull
  public final LinearLayout llUserAccount;

  @NonNull
  public final LinearLayout lyLoader;

  @NonNull
  public final RelativeLayout rlSettingFrame;

  /**
   * FragmentContainerView from the AndroidX fragment library; this class only finds it and does
   * not set up any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView settingNavHostFragment;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvChangePlaylist;

  @NonNull
  public final TextView tvHideLiveCategories;

  @NonNull
  public final TextView tvHideSeriesCategories;

  @NonNull
  public final TextView tvHideVodCategories;

  @NonNull
  public final TextView tvParentalControlLbl;

  @NonNull
  public final TextView tvUserAcc;

  @NonNull
  public final View vwBlackBackground;

  /**
   * Private, so bind is the only way to create one. bind calls it only after all eighteen lookups
   * returned non-null, which makes every field non-null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentSettings, @NonNull LinearLayout llChangeLanguage,
      @NonNull LinearLayout llChangePlaylist, @NonNull LinearLayout llHideLiveCategory,
      @NonNull LinearLayout llHideSeriesCategory, @NonNull LinearLayout llHideVodCategory,
      @NonNull LinearLayout llParentalControl, @NonNull LinearLayout llUserAccount,
      @NonNull LinearLayout lyLoader, @NonNull RelativeLayout rlSettingFrame,
      @NonNull FragmentContainerView settingNavHostFragment, @NonNull TextView tvChangeLanguage,
      @NonNull TextView tvChangePlaylist, @NonNull TextView tvHideLiveCategories,
      @NonNull TextView tvHideSeriesCategories, @NonNull TextView tvHideVodCategories,
      @NonNull TextView tvParentalControlLbl, @NonNull TextView tvUserAcc,
      @NonNull View vwBlackBackground) {
    this.rootView = rootView;
    this.fragmentSettings = fragmentSettings;
    this.llChangeLanguage = llChangeLanguage;
    this.llChangePlaylist = llChangePlaylist;
    this.llHideLiveCategory = llHideLiveCategory;
    this.llHideSeriesCategory = llHideSeriesCategory;
    this.llHideVodCategory = llHideVodCategory;
    this.llParentalControl = llParentalControl;
    this.llUserAccount = llUserAccount;
    this.lyLoader = lyLoader;
    this.rlSettingFrame = rlSettingFrame;
    this.settingNavHostFragment = settingNavHostFragment;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangePlaylist = tvChangePlaylist;
    this.tvHideLiveCategories = tvHideLiveCategories;
    this.tvHideSeriesCategories = tvHideSeriesCategories;
    this.tvHideVodCategories = tvHideVodCategories;
    this.tvParentalControlLbl = tvParentalControlLbl;
    this.tvUserAcc = tvUserAcc;
    this.vwBlackBackground = vwBlackBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater compute the root's layout params. Attaching is left to the
    // next step, which calls addView on parent and so needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id about to be searched, so breaking out of this block leaves it on the
    // first absent view. Lookups run in the written order, and the error names the first failure
    // only even when several views are missing.
    missingId: {
      // Unlike the live and movie/series bindings, the root cast is the first step here. A root
      // that is not a ConstraintLayout fails with ClassCastException before any id is checked, so
      // no missing-view message is produced.
      ConstraintLayout fragmentSettings = (ConstraintLayout) rootView;

      id = R.id.ll_change_language;
      LinearLayout llChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ll_change_playlist;
      LinearLayout llChangePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llChangePlaylist == null) {
        break missingId;
      }

      id = R.id.ll_hide_live_category;
      LinearLayout llHideLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (llHideLiveCategory == null) {
        break missingId;
      }

      id = R.id.ll_hide_series_category;
      LinearLayout llHideSeriesCategory = ViewBindings.findChildViewById(rootView, id);
      if (llHideSeriesCategory == null) {
        break missingId;
      }

      id = R.id.ll_hide_vod_category;
      LinearLayout llHideVodCategory = ViewBindings.findChildViewById(rootView, id);
      if (llHideVodCategory == null) {
        break missingId;
      }

      id = R.id.ll_parental_control;
      LinearLayout llParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (llParentalControl == null) {
        break missingId;
      }

      id = R.id.ll_user_account;
      LinearLayout llUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUserAccount == null) {
        break missingId;
      }

      id = R.id.ly_loader;
      LinearLayout lyLoader = ViewBindings.findChildViewById(rootView, id);
      if (lyLoader == null) {
        break missingId;
      }

      id = R.id.rl_setting_frame;
      RelativeLayout rlSettingFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingFrame == null) {
        break missingId;
      }

      id = R.id.setting_nav_host_fragment;
      // The result is cast to the declared local type. A view of another class under this id
      // throws ClassCastException at this assignment instead of breaking out.
      FragmentContainerView settingNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingNavHostFragment == null) {
        break missingId;
      }

      id = R.id.tv_change_language;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_change_playlist;
      TextView tvChangePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlaylist == null) {
        break missingId;
      }

      id = R.id.tv_hide_live_categories;
      TextView tvHideLiveCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvHideLiveCategories == null) {
        break missingId;
      }

      id = R.id.tv_hide_series_categories;
      TextView tvHideSeriesCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvHideSeriesCategories == null) {
        break missingId;
      }

      id = R.id.tv_hide_vod_categories;
      TextView tvHideVodCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvHideVodCategories == null) {
        break missingId;
      }

      id = R.id.tv_parental_control_lbl;
      TextView tvParentalControlLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalControlLbl == null) {
        break missingId;
      }

      id = R.id.tv_user_acc;
      TextView tvUserAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAcc == null) {
        break missingId;
      }

      id = R.id.vw_black_background;
      View vwBlackBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBlackBackground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView and fragmentSettings are passed as the
      // same object.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, fragmentSettings,
          llChangeLanguage, llChangePlaylist, llHideLiveCategory, llHideSeriesCategory,
          llHideVodCategory, llParentalControl, llUserAccount, lyLoader, rlSettingFrame,
          settingNavHostFragment, tvChangeLanguage, tvChangePlaylist, tvHideLiveCategories,
          tvHideSeriesCategories, tvHideVodCategories, tvParentalControlLbl, tvUserAcc,
          vwBlackBackground);
    }
    // Example: if ll_parental_control is the first id not found, id still equals
    // R.id.ll_parental_control here. Its full resource name is appended to the message of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
