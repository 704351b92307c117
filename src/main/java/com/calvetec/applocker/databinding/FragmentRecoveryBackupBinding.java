/*
 * Wraps the recovery backup layout: a done button, an email row with its arrow icon, and three
 * text views under a ConstraintLayout root. inflate creates the views, and bind resolves the six
 * children by id in order before building the binding. The first missing child ends binding with
 * an exception that names it.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class FragmentRecoveryBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailReasonLabel;

  @NonNull
  public final TextView tvRecoveryLabel;

  private FragmentRecoveryBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull ConstraintLayout clEmail, @NonNull ImageView ivArrow,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailReasonLabel,
      @NonNull TextView tvRecoveryLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clEmail = clEmail;
    this.ivArrow = ivArrow;
    this.tvEmail = tvEmail;
    this.tvEmailReasonLabel = tvEmailReasonLabel;
    this.tvRecoveryLabel = tvRecoveryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always receives the inflated root itself; a null
    // parent with attachToParent true fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recovery_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryBackupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are absent the message names the first of
    // them, for example btnDone before tvEmail.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.clEmail;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailReasonLabel;
      TextView tvEmailReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailReasonLabel == null) {
        break missingId;
      }

      id = R.id.tvRecoveryLabel;
      TextView tvRecoveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentRecoveryBackupBinding((ConstraintLayout) rootView, btnDone, clEmail,
          ivArrow, tvEmail, tvEmailReasonLabel, tvRecoveryLabel);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
