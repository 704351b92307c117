/*
 * Inflates or binds the row_vault_item layout and exposes three numbered ImageView and TextView
 * pairs plus three more TextViews. The inflate overloads pass the inflated root to bind. bind
 * checks all nine child ids in a fixed sequence and constructs the binding only when every one
 * resolves. The first absent id ends the sequence with a NullPointerException that carries its
 * resource name.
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

public final class RowVaultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The thumbnails and file names come in numbered sets of three that follow their id names. bind
   * checks all three thumbnails before any TextView.
   */
  @NonNull
  public final ImageView ivThumbnail1;

  @NonNull
  public final ImageView ivThumbnail2;

  @NonNull
  public final ImageView ivThumbnail3;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCollectionType;

  @NonNull
  public final TextView tvFileName1;

  @NonNull
  public final TextView tvFileName2;

  @NonNull
  public final TextView tvFileName3;

  @NonNull
  public final TextView tvNoData;

  /**
   * The root and nine children are passed positionally. Several arguments share a type, so
   * swapping two of them would still compile but would attach fields to the wrong views.
   */
  private RowVaultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThumbnail1,
      @NonNull ImageView ivThumbnail2, @NonNull ImageView ivThumbnail3, @NonNull TextView tvAll,
      @NonNull TextView tvCollectionType, @NonNull TextView tvFileName1,
      @NonNull TextView tvFileName2, @NonNull TextView tvFileName3, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivThumbnail1 = ivThumbnail1;
    this.ivThumbnail2 = ivThumbnail2;
    this.ivThumbnail3 = ivThumbnail3;
    this.tvAll = tvAll;
    this.tvCollectionType = tvCollectionType;
    this.tvFileName1 = tvFileName1;
    this.tvFileName2 = tvFileName2;
    this.tvFileName3 = tvFileName3;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and then added with addView only when attachToParent is true.
    // A null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_vault_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVaultItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each of the nine steps overwrites id before its lookup, so id always holds the id of the
      // view being checked at that moment.
      id = app.lockapps.fingerprint.locker.applock.R.id.ivThumbnail1;
      ImageView ivThumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail1 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivThumbnail2;
      ImageView ivThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail2 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivThumbnail3;
      ImageView ivThumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail3 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvCollectionType;
      TextView tvCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionType == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvFileName1;
      TextView tvFileName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName1 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvFileName2;
      TextView tvFileName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName2 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvFileName3;
      TextView tvFileName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName3 == null) {
        break missingId;
      }

      // tvNoData is checked last. A layout missing both tvAll and tvNoData reports tvAll, because
      // the break happens at the first null and the later ids are never tried.
      id = app.lockapps.fingerprint.locker.applock.R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even after all nine children
      // have been found.
      return new RowVaultItemBinding((ConstraintLayout) rootView, ivThumbnail1, ivThumbnail2,
          ivThumbnail3, tvAll, tvCollectionType, tvFileName1, tvFileName2, tvFileName3, tvNoData);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
