/*
 * Binds the partial_shimmer_uninstall_app layout, whose only required child is ivLogo, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind either returns the
 * holder or throws an exception naming the missing id.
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

public final class PartialShimmerUninstallAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  private PartialShimmerUninstallAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is returned detached with no container-derived layout params.
   */
  @NonNull
  public static PartialShimmerUninstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialShimmerUninstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured with addView, not by the inflater, so parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.partial_shimmer_uninstall_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialShimmerUninstallAppBinding bind(@NonNull View rootView) {
    // The labeled block exits early when a lookup returns null, and id then names the view that
    // was missing.
    int id;
    // Only one child is required. If ivLogo is absent, the error path reports its id's resource
    // name.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PartialShimmerUninstallAppBinding((ConstraintLayout) rootView, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
