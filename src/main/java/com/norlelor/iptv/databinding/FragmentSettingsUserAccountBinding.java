/*
 * Binds the layout fragment_settings_user_account, holding eleven TextViews and the root
 * ConstraintLayout. Most of the TextViews come in value and caption pairs: app status, device key,
 * expiry date and MAC address each have a value field and a Lbl field. bind resolves every child
 * in a fixed order and builds the instance through the private constructor. The two inflate
 * overloads are shortcuts that inflate the layout and then call bind. The root is also exposed as
 * fragmentSettingsParentalControl.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class FragmentSettingsUserAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout fragmentSettingsParentalControl;

  /**
   * Value views such as this one sit beside a matching Lbl caption field.
   */
  @NonNull
  public final TextView tvAppStatus;

  @NonNull
  public final TextView tvAppStatusLbl;

  @NonNull
  public final TextView tvDeviceKey;

  @NonNull
  public final TextView tvDeviceKeyLbl;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExpireDateLbl;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMacAddressLbl;

  @NonNull
  public final TextView tvOrBy;

  @NonNull
  public final TextView tvParentalControlLbl;

  @NonNull
  public final TextView tvPlaylistUrl;

  private FragmentSettingsUserAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentSettingsParentalControl, @NonNull TextView tvAppStatus,
      @NonNull TextView tvAppStatusLbl, @NonNull TextView tvDeviceKey,
      @NonNull TextView tvDeviceKeyLbl, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExpireDateLbl, @NonNull TextView tvMacAddress,
      @NonNull TextView tvMacAddressLbl, @NonNull TextView tvOrBy,
      @NonNull TextView tvParentalControlLbl, @NonNull TextView tvPlaylistUrl) {
    this.rootView = rootView;
    this.fragmentSettingsParentalControl = fragmentSettingsParentalControl;
    this.tvAppStatus = tvAppStatus;
    this.tvAppStatusLbl = tvAppStatusLbl;
    this.tvDeviceKey = tvDeviceKey;
    this.tvDeviceKeyLbl = tvDeviceKeyLbl;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDateLbl = tvExpireDateLbl;
    this.tvMacAddress = tvMacAddress;
    this.tvMacAddressLbl = tvMacAddressLbl;
    this.tvOrBy = tvOrBy;
    this.tvParentalControlLbl = tvParentalControlLbl;
    this.tvPlaylistUrl = tvPlaylistUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; false keeps the returned view as the layout
    // root. Attachment happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsUserAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows one pattern: set id, search, and break if the result is null. The break
    // leaves id pointing at the view that was not found. For example, a layout lacking only
    // tv_or_by passes eight lookups, then breaks with id set to R.id.tv_or_by.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout fragmentSettingsParentalControl = (ConstraintLayout) rootView;

      // The eleven lookups run in this order, and the first missing one decides the error message.
      id = R.id.tv_app_status;
      TextView tvAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppStatus == null) {
        break missingId;
      }

      id = R.id.tv_app_status_lbl;
      TextView tvAppStatusLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAppStatusLbl == null) {
        break missingId;
      }

      id = R.id.tv_device_key;
      TextView tvDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKey == null) {
        break missingId;
      }

      id = R.id.tv_device_key_lbl;
      TextView tvDeviceKeyLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKeyLbl == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_lbl;
      TextView tvExpireDateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateLbl == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_mac_address_lbl;
      TextView tvMacAddressLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddressLbl == null) {
        break missingId;
      }

      id = R.id.tv_or_by;
      TextView tvOrBy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrBy == null) {
        break missingId;
      }

      id = R.id.tv_parental_control_lbl;
      TextView tvParentalControlLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalControlLbl == null) {
        break missingId;
      }

      // The last required child; once it is found, every field has a non-null view.
      id = R.id.tv_playlist_url;
      TextView tvPlaylistUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistUrl == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field returned by getRoot.
      return new FragmentSettingsUserAccountBinding((ConstraintLayout) rootView,
          fragmentSettingsParentalControl, tvAppStatus, tvAppStatusLbl, tvDeviceKey, tvDeviceKeyLbl,
          tvExpireDate, tvExpireDateLbl, tvMacAddress, tvMacAddressLbl, tvOrBy,
          tvParentalControlLbl, tvPlaylistUrl);
    }
    // Runs only after a break. It turns the stored id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
