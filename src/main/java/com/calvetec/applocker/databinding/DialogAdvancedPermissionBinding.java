/*
 * Binds the dialog_advanced_permission layout, a ConstraintLayout root, to six required
 * descendants. inflate builds the tree and passes it to bind, which looks up the IDs in a fixed
 * order and wraps them with the root only when all exist. A missing view stops the sequence and
 * throws, naming the first absent ID.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAdvancedPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllow;

  /**
   * Declared as AppCompatImageView while ivClose and logoIcon are plain ImageView; the view under
   * this ID must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvSecondary;

  private DialogAdvancedPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull AppCompatImageView ivAppIcon,
      @NonNull ImageView ivClose, @NonNull ImageView logoIcon, @NonNull TextView tvAppName,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.logoIcon = logoIcon;
    this.tvAppName = tvAppName;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the dialog's own root is returned; attaching happens only through
    // the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_advanced_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvancedPermissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.btnAllow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      // IDs here come from three different R classes; each lookup needs its int value to match an
      // ID present in this inflated tree.
      id = com.calvetec.iap_sdk.R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = com.calvetec.iap_sdk.R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvSecondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown, even
      // after all six lookups have succeeded.
      return new DialogAdvancedPermissionBinding((ConstraintLayout) rootView, btnAllow, ivAppIcon,
          ivClose, logoIcon, tvAppName, tvSecondary);
    }
    // If btnAllow and tvAppName were both absent, id still holds btnAllow's value here, because
    // checking stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
