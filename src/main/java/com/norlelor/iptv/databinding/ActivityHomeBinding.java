/*
 * Gives final, typed references to the views of the activity_home layout. An instance comes from
 * inflate, which builds the layout and passes its root to bind, or from bind on a view tree that
 * already exists. bind checks each required id in a fixed order and throws before the private
 * constructor runs if any id is absent, so every public field of a returned binding refers to a
 * view in that tree.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Holds the same object as activityHome, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityHome;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnLiveTv;

  @NonNull
  public final Button btnMovies;

  @NonNull
  public final Button btnSeries;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layTopMenu;

  @NonNull
  public final LinearLayout lyLoader;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final View vwBlackBackground;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHome, @NonNull Button btnExit, @NonNull Button btnHome,
      @NonNull Button btnLiveTv, @NonNull Button btnMovies, @NonNull Button btnSeries,
      @NonNull Button btnSetting, @NonNull AppCompatImageView ivBackground,
      @NonNull LinearLayout layMain, @NonNull LinearLayout layTopMenu,
      @NonNull LinearLayout lyLoader, @NonNull FragmentContainerView navHostFragment,
      @NonNull View vwBlackBackground) {
    this.rootView = rootView;
    this.activityHome = activityHome;
    this.btnExit = btnExit;
    this.btnHome = btnHome;
    this.btnLiveTv = btnLiveTv;
    this.btnMovies = btnMovies;
    this.btnSeries = btnSeries;
    this.btnSetting = btnSetting;
    this.ivBackground = ivBackground;
    this.layMain = layMain;
    this.layTopMenu = layTopMenu;
    this.lyLoader = lyLoader;
    this.navHostFragment = navHostFragment;
    this.vwBlackBackground = vwBlackBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters written on the root in XML are not applied, and
    // the root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent always reaches the inflater as false, so here parent only supplies layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing, the root is already in parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id that failed.
    int id;
    // A break jumps past the return to the throw below, and the block is left in no other way than
    // by returning.
    missingId: {
      RelativeLayout activityHome = (RelativeLayout) rootView;

      // id is set before each lookup so that on a miss it names that view: if btn_exit is found
      // but btn_home is not, the break after the btn_home lookup leaves id equal to R.id.btn_home.
      id = R.id.btn_exit;
      // The element type is inferred from the variable, so a view with this id but of another
      // class gives a ClassCastException rather than null.
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_live_tv;
      Button btnLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTv == null) {
        break missingId;
      }

      id = R.id.btn_movies;
      Button btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }

      id = R.id.btn_series;
      Button btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_top_menu;
      LinearLayout layTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (layTopMenu == null) {
        break missingId;
      }

      id = R.id.ly_loader;
      LinearLayout lyLoader = ViewBindings.findChildViewById(rootView, id);
      if (lyLoader == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.vw_black_background;
      View vwBlackBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBlackBackground == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed, and rootView is passed twice, as the private
      // root and as activityHome.
      return new ActivityHomeBinding((RelativeLayout) rootView, activityHome, btnExit, btnHome,
          btnLiveTv, btnMovies, btnSeries, btnSetting, ivBackground, layMain, layTopMenu, lyLoader,
          navHostFragment, vwBlackBackground);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
