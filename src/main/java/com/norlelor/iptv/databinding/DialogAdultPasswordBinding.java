/*
 * Binds the dialog_adult_password layout's views to typed fields. inflate hands the inflated root
 * to bind, which looks up each required child by id and throws a NullPointerException naming the
 * first one it cannot find. The root must be a LinearLayout, since bind casts it into both
 * rootView and lyPassword.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class DialogAdultPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etPassword;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lyPassword;

  @NonNull
  public final TextView tvParentalControlLbl;

  @NonNull
  public final TextView tvPasswordLbl;

  private DialogAdultPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etPassword, @NonNull LinearLayout lyPassword,
      @NonNull TextView tvParentalControlLbl, @NonNull TextView tvPasswordLbl) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.lyPassword = lyPassword;
    this.tvParentalControlLbl = tvParentalControlLbl;
    this.tvPasswordLbl = tvPasswordLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdultPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root is attached by hand below so
    // that inflate returns the root, not the parent.
    View root = inflater.inflate(R.layout.dialog_adult_password, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, with id still holding the view
    // being searched; for example, if et_password is missing after both buttons were found, the
    // message names et_password.
    missingId: {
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

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById looks only below the root; throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout lyPassword = (LinearLayout) rootView;

      id = R.id.tv_parental_control_lbl;
      TextView tvParentalControlLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalControlLbl == null) {
        break missingId;
      }

      id = R.id.tv_password_lbl;
      TextView tvPasswordLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLbl == null) {
        break missingId;
      }

      return new DialogAdultPasswordBinding((LinearLayout) rootView, btnCancel, btnOk, etPassword,
          lyPassword, tvParentalControlLbl, tvPasswordLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
