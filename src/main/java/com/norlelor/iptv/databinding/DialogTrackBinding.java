/*
 * Binds the dialog_track layout's views, including the RecyclerView rvTracks, to typed fields.
 * inflate passes the new root to bind, which requires each listed child id and throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding through the
 * private constructor. The root must be a ConstraintLayout and is held both as rootView and as
 * clTrack.
 */
package com.norlelor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelor.iptv.R;

public final class DialogTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Same object as the root: bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clTrack;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final TextView tvTrackName;

  private DialogTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull ConstraintLayout clTrack, @NonNull LinearLayout llTrack,
      @NonNull RecyclerView rvTracks, @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clTrack = clTrack;
    this.llTrack = llTrack;
    this.rvTracks = rvTracks;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, while attaching is left to the lines below so that
    // the root, rather than the parent, is bound.
    View root = inflater.inflate(R.layout.dialog_track, parent, false);
    // Needs a non-null parent when true; otherwise addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw; because the lookups are ordered, if both
    // ll_track and rv_tracks were missing, only ll_track would be reported.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Cast rather than searched, because the root is not among its own descendants; a root of
      // another type throws ClassCastException here.
      ConstraintLayout clTrack = (ConstraintLayout) rootView;

      id = R.id.ll_track;
      LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
      if (llTrack == null) {
        break missingId;
      }

      id = R.id.rv_tracks;
      RecyclerView rvTracks = ViewBindings.findChildViewById(rootView, id);
      if (rvTracks == null) {
        break missingId;
      }

      id = R.id.tv_track_name;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      return new DialogTrackBinding((ConstraintLayout) rootView, btnCancel, btnOk, clTrack, llTrack,
          rvTracks, tvTrackName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
