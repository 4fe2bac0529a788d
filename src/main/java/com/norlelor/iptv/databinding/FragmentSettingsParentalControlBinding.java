/*
 * Binds the layout fragment_settings_parental_control. The layout holds three password EditTexts,
 * their three captions, a heading label, and OK and Cancel buttons, all exposed as final fields.
 * inflate builds the view tree and delegates to bind. bind resolves ten children one by one in a
 * fixed order and stops at the first one missing. The root ConstraintLayout is available through
 * both getRoot and fragmentSettingsParentalControl. Callers read the entered text from the three
 * EditTexts and attach listeners to the two buttons; the binding itself holds no state beyond
 * these references.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class FragmentSettingsParentalControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPrevPassword;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentSettingsParentalControl;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvParentalControlLbl;

  @NonNull
  public final TextView tvPassword;

  private FragmentSettingsParentalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etPrevPassword,
      @NonNull ConstraintLayout fragmentSettingsParentalControl,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvNewPassword,
      @NonNull TextView tvParentalControlLbl, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etPrevPassword = etPrevPassword;
    this.fragmentSettingsParentalControl = fragmentSettingsParentalControl;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvParentalControlLbl = tvParentalControlLbl;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; the false flag makes the call return the layout
    // root itself. The manual addView below then requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsParentalControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one sets id first. A break therefore reports the
    // earliest missing view. For example, if btn_ok and et_new_password are both absent, the
    // message names btn_ok.
    missingId: {
      // A failed lookup here breaks before the root cast further down is ever reached.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_prev_password;
      EditText etPrevPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPrevPassword == null) {
        break missingId;
      }

      // Done only after five lookups succeed. A missing button or EditText is reported as
      // NullPointerException even when the root is also of the wrong type; only after those
      // succeed does a wrong root type throw ClassCastException.
      ConstraintLayout fragmentSettingsParentalControl = (ConstraintLayout) rootView;

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_parental_control_lbl;
      TextView tvParentalControlLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalControlLbl == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The root is cast again here to fill the private rootView field, which getRoot returns.
      return new FragmentSettingsParentalControlBinding((ConstraintLayout) rootView, btnCancel,
          btnOk, etConfirmPassword, etNewPassword, etPrevPassword, fragmentSettingsParentalControl,
          tvConfirmPassword, tvNewPassword, tvParentalControlLbl, tvPassword);
    }
    // Reached only by break, so a missing child always ends in an exception rather than a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
