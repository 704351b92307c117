/*
 * Inflates or binds the row_vault_file layout and exposes two ImageViews and a TextView from it.
 * Each inflate overload hands the inflated root to bind. bind checks the three ids in order and
 * builds the binding only when every child exists; otherwise it throws, naming the first id that
 * was not found.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class RowVaultFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckk;

  @NonNull
  public final ImageView ivThumbNail;

  @NonNull
  public final TextView tvFilename;

  /**
   * The constructor is private and only bind calls it, passing views that have already passed the
   * null checks.
   */
  private RowVaultFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckk,
      @NonNull ImageView ivThumbNail, @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.ivCheckk = ivCheckk;
    this.ivThumbNail = ivThumbNail;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVaultFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVaultFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root even when it is not attached. With
    // attachToParent true, the row is added through addView after inflating.
    View root = inflater.inflate(R.layout.row_vault_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVaultFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups search the root's child views and their descendants, not the root itself, and each
      // result is null-checked before the next lookup.
      id = app.lockapps.fingerprint.locker.applock.R.id.ivCheckk;
      ImageView ivCheckk = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckk == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivThumbNail;
      ImageView ivThumbNail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbNail == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      return new RowVaultFileBinding((ConstraintLayout) rootView, ivCheckk, ivThumbNail,
          tvFilename);
    }
    // The id left in the variable is the first one whose lookup returned null, for example
    // tvFilename when both ImageViews were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
