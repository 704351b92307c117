/*
 * Binds the item_uninstall_app layout: two image views and two text views, one of them a
 * description, under a ConstraintLayout root. inflate creates the views from this package's layout
 * resource and passes the root to bind. bind looks up the four children in declaration order and
 * builds the holder only when every one is found. The first missing id aborts binding with a
 * NullPointerException that names it.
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

public final class ItemUninstallAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named imageView and typed plainly as ImageView. Its id comes from this package's R.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDesc;

  private ItemUninstallAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivLogo, @NonNull TextView tvAppName, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUninstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUninstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand means parent only supplies layout params. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_uninstall_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUninstallAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking up the view. A break leaves the failing id for the
    // error path.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Ids here come from three R classes: this package's, com.calvetec.iap_sdk.R and
      // app.lockapps.fingerprint.locker.applock.R. Each must match the layout.
      id = com.calvetec.iap_sdk.R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // tvDesc is the last lookup, so a missing tvDesc is reported only when the three earlier
      // views all exist.
      id = app.lockapps.fingerprint.locker.applock.R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemUninstallAppBinding((ConstraintLayout) rootView, imageView, ivLogo, tvAppName,
          tvDesc);
    }
    // For example, a layout without tvAppName yields a message ending with the full resource name
    // of com.calvetec.iap_sdk.R.id.tvAppName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
