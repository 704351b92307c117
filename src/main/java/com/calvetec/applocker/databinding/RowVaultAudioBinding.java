/*
 * Inflates or binds the row_vault_audio layout and exposes two ImageViews and two TextViews under
 * their layout ids. The inflate overloads inflate the layout unattached and then call bind. bind
 * finds the four children in a fixed order and either returns the finished binding or throws for
 * the first one that is absent.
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

public final class RowVaultAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivCheckk and ivThumbNail are both ImageViews that bind tells apart only by id. Swapping their
   * ids in the layout swaps what these fields point at, and no error is raised.
   */
  @NonNull
  public final ImageView ivCheckk;

  @NonNull
  public final ImageView ivThumbNail;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFilename;

  private RowVaultAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckk,
      @NonNull ImageView ivThumbNail, @NonNull TextView tvDuration, @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.ivCheckk = ivCheckk;
    this.ivThumbNail = ivThumbNail;
    this.tvDuration = tvDuration;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVaultAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVaultAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attached lets the root pick up LayoutParams from it.
    // addView then attaches only when the caller asks.
    View root = inflater.inflate(R.layout.row_vault_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVaultAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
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

      id = app.lockapps.fingerprint.locker.applock.R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // This is the fourth and last lookup. A layout that has all four ids passes; one that lacks
      // any of them fails at the first gap in this order.
      id = app.lockapps.fingerprint.locker.applock.R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout.
      return new RowVaultAudioBinding((ConstraintLayout) rootView, ivCheckk, ivThumbNail,
          tvDuration, tvFilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
