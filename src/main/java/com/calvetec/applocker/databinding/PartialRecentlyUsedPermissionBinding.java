/*
 * Wraps the partial_recently_used_permission layout as three typed child views, ivLogo, tvAppName
 * and tvTime, under a ConstraintLayout root. inflate creates the view tree and hands it to bind,
 * which resolves the children in that order. If any child is missing, bind throws an exception
 * naming that child's id.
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

public final class PartialRecentlyUsedPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  /**
   * Like the other public fields, this view is non-null once the constructor has run, because bind
   * only builds the holder when every lookup succeeds.
   */
  @NonNull
  public final TextView tvTime;

  private PartialRecentlyUsedPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvAppName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root with no container layout params. The caller adds it to a hierarchy
   * later.
   */
  @NonNull
  public static PartialRecentlyUsedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialRecentlyUsedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params. It may be null unless attachToParent is true, in which
    // case addView is called on it.
    View root = inflater.inflate(R.layout.partial_recently_used_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialRecentlyUsedPermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id constants are read from three different packages. Each lookup succeeds only if the
    // inflated layout carries exactly that id value, otherwise it returns null and the block
    // exits.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.calvetec.iap_sdk.R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new PartialRecentlyUsedPermissionBinding((ConstraintLayout) rootView, ivLogo,
          tvAppName, tvTime);
    }
    // id still holds the constant from the last lookup attempted, so the message names the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
