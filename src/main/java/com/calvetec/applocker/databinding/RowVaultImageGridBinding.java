/*
 * Inflates or binds the row_vault_image_grid layout and exposes two ImageViews, a plain View and
 * the root again under a second field. The inflate overloads pass the inflated root to bind. bind
 * looks up three children by id and reuses the root as rlRoot. It returns the binding only when
 * all three children exist.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class RowVaultImageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckk;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * rlRoot is the same object getRoot() returns. It is not looked up by id but taken from the cast
   * root, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * shadow is declared as a plain View, so a view of any type carrying this id is accepted.
   */
  @NonNull
  public final View shadow;

  private RowVaultImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckk,
      @NonNull ImageView ivThumbnail, @NonNull ConstraintLayout rlRoot, @NonNull View shadow) {
    this.rootView = rootView;
    this.ivCheckk = ivCheckk;
    this.ivThumbnail = ivThumbnail;
    this.rlRoot = rlRoot;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVaultImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVaultImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_vault_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVaultImageGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.ivCheckk;
      ImageView ivCheckk = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckk == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // No null check is needed here, but a root that is not a ConstraintLayout throws
      // ClassCastException at this cast, before the shadow lookup runs.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = app.lockapps.fingerprint.locker.applock.R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new RowVaultImageGridBinding((ConstraintLayout) rootView, ivCheckk, ivThumbnail,
          rlRoot, shadow);
    }
    // id holds ivCheckk, iv_thumbnail or shadow, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
