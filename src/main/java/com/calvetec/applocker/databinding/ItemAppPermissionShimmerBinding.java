/*
 * Wraps the item_app_permission_shimmer layout in a holder with typed references to its root
 * ConstraintLayout, two image views and two text views. Both inflate overloads build the view tree
 * and pass the root to bind. A caller holding an already inflated view can call bind directly.
 * bind looks up each child by id in a fixed order and builds the holder only if all four are
 * found, so no public field is ever null. A missing child or a root of another type throws at
 * once.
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

public final class ItemAppPermissionShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPermsCount;

  private ItemAppPermissionShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivLogo, @NonNull TextView tvAppName,
      @NonNull TextView tvPermsCount) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvPermsCount = tvPermsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppPermissionShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppPermissionShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by addView below. The parent only
    // shapes the layout params. If attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_app_permission_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppPermissionShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the return. The id variable then still
    // holds the id that was not found, so the error names the first missing view in lookup order.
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

      // This id comes from com.calvetec.iap_sdk.R rather than this package's R.
      id = com.calvetec.iap_sdk.R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPermsCount;
      TextView tvPermsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPermsCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all four children were found.
      return new ItemAppPermissionShimmerBinding((ConstraintLayout) rootView, imageView, ivLogo,
          tvAppName, tvPermsCount);
    }
    // If tvPermsCount is absent, id still holds R.id.tvPermsCount here. The message then ends with
    // its full name in package:id/entry form. getResourceName throws Resources.NotFoundException
    // if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
