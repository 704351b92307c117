/*
 * Binds the item_permission layout: an app logo, a switch button and an app name text view under a
 * ConstraintLayout root. inflate builds the view tree and passes the root to bind. bind looks up
 * the three children in order and returns a holder only when all are present. A missing child or a
 * root of the wrong type throws, so callers can use every field without null checks.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as the third-party SwitchButton, so the view under switch_permission must be that class
   * or a subclass.
   */
  @NonNull
  public final SwitchButton switchPermission;

  @NonNull
  public final TextView tvAppName;

  private ItemPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull SwitchButton switchPermission, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.switchPermission = switchPermission;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate. The caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id at the value that failed, for the
    // error message below.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.switch_permission;
      // The generic lookup is cast to SwitchButton at this assignment. Another view class under
      // this id throws ClassCastException.
      SwitchButton switchPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchPermission == null) {
        break missingId;
      }

      // This id is from com.calvetec.iap_sdk.R, while ivLogo's is from
      // app.lockapps.fingerprint.locker.applock.R. Both must match the layout.
      id = com.calvetec.iap_sdk.R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws if the layout root is
      // not a ConstraintLayout.
      return new ItemPermissionBinding((ConstraintLayout) rootView, ivLogo, switchPermission,
          tvAppName);
    }
    // If switch_permission is absent, the message names switch_permission's full resource name,
    // even when tvAppName is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
