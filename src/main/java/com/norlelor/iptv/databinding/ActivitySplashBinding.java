/*
 * Gives final, typed references to the views of the activity_splash layout. inflate creates the
 * view tree from that layout, optionally adds it to a parent, and passes the root to bind. bind
 * can also be called directly on an existing tree. bind resolves fifteen required ids in a fixed
 * order under the root and calls the private constructor only when all of them are found.
 * Otherwise it throws with the name of the first missing id.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Holds the same object as activitySplash, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySplash;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final LinearLayout layDeviceInfo;

  @NonNull
  public final LinearLayout llExpirePage;

  @NonNull
  public final LinearLayout lyAppLoader;

  @NonNull
  public final TextView tvDeviceKey;

  @NonNull
  public final TextView tvDeviceKeyTxt;

  @NonNull
  public final TextView tvLinks;

  @NonNull
  public final TextView tvNotUploadPlaylist;

  @NonNull
  public final TextView tvTrialEnded;

  @NonNull
  public final TextView tvYourMacAddress;

  @NonNull
  public final TextView tvYourMacAddressTxt;

  /**
   * Takes seventeen references, the root twice plus fifteen found views, and assigns them without
   * checks, because bind has already confirmed them.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplash, @NonNull Button btnContinue, @NonNull Button btnExit,
      @NonNull Button btnReload, @NonNull Button btnRetry, @NonNull AppCompatImageView ivBackground,
      @NonNull LinearLayout layDeviceInfo, @NonNull LinearLayout llExpirePage,
      @NonNull LinearLayout lyAppLoader, @NonNull TextView tvDeviceKey,
      @NonNull TextView tvDeviceKeyTxt, @NonNull TextView tvLinks,
      @NonNull TextView tvNotUploadPlaylist, @NonNull TextView tvTrialEnded,
      @NonNull TextView tvYourMacAddress, @NonNull TextView tvYourMacAddressTxt) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.btnReload = btnReload;
    this.btnRetry = btnRetry;
    this.ivBackground = ivBackground;
    this.layDeviceInfo = layDeviceInfo;
    this.llExpirePage = llExpirePage;
    this.lyAppLoader = lyAppLoader;
    this.tvDeviceKey = tvDeviceKey;
    this.tvDeviceKeyTxt = tvDeviceKeyTxt;
    this.tvLinks = tvLinks;
    this.tvNotUploadPlaylist = tvNotUploadPlaylist;
    this.tvTrialEnded = tvTrialEnded;
    this.tvYourMacAddress = tvYourMacAddress;
    this.tvYourMacAddressTxt = tvYourMacAddressTxt;
  }

  /**
   * Returns RelativeLayout, not View, which matches the cast bind applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from the XML are applied to the root, and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the inflater never attaches. parent only supplies layout
    // parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it with no null
      // check.
      parent.addView(root);
    }
    // bind comes after the add, so if a required view is missing, the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id that failed is still in scope for the error
    // message.
    int id;
    // A break from this labeled block skips the return and reaches the throw below.
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any id is
      // looked up.
      RelativeLayout activitySplash = (RelativeLayout) rootView;

      // id is set before each lookup so that on a miss it names that view. For example, if
      // btn_continue, btn_exit and btn_reload are found but btn_retry is not, id stays
      // R.id.btn_retry and the remaining eleven ids are never checked.
      id = R.id.btn_continue;
      // The view's class comes from the variable type, so a view with this id that is not a Button
      // fails with ClassCastException here.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lay_device_info;
      LinearLayout layDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_expire_page;
      LinearLayout llExpirePage = ViewBindings.findChildViewById(rootView, id);
      if (llExpirePage == null) {
        break missingId;
      }

      id = R.id.ly_app_loader;
      LinearLayout lyAppLoader = ViewBindings.findChildViewById(rootView, id);
      if (lyAppLoader == null) {
        break missingId;
      }

      id = R.id.tv_device_key;
      TextView tvDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKey == null) {
        break missingId;
      }

      // tv_device_key and tv_device_key_txt are separate ids, and each must be present on its own.
      id = R.id.tv_device_key_txt;
      TextView tvDeviceKeyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKeyTxt == null) {
        break missingId;
      }

      id = R.id.tv_links;
      TextView tvLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvLinks == null) {
        break missingId;
      }

      id = R.id.tv_not_upload_playlist;
      TextView tvNotUploadPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUploadPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_trial_ended;
      TextView tvTrialEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialEnded == null) {
        break missingId;
      }

      id = R.id.tv_your_mac_address;
      TextView tvYourMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvYourMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_your_mac_address_txt;
      TextView tvYourMacAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvYourMacAddressTxt == null) {
        break missingId;
      }

      // Only reachable after all fifteen lookups have returned views.
      return new ActivitySplashBinding((RelativeLayout) rootView, activitySplash, btnContinue,
          btnExit, btnReload, btnRetry, ivBackground, layDeviceInfo, llExpirePage, lyAppLoader,
          tvDeviceKey, tvDeviceKeyTxt, tvLinks, tvNotUploadPlaylist, tvTrialEnded, tvYourMacAddress,
          tvYourMacAddressTxt);
    }
    // getResourceName gives the full resource name for the message, and it throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is cached, so every later bind or inflate call repeats all the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
