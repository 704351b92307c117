/*
 * Inflates or binds the row_most_used_apps layout and exposes an icon ImageView and two TextViews
 * as final public fields. The inflate overloads pass the inflated root to bind. bind checks each
 * of the three ids in a fixed order and builds the binding only when all three are found.
 * Otherwise it throws with the first missing id's name.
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

public final class RowMostUsedAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppUnlockCount;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each field is
   * set once from a view bind has already found.
   */
  private RowMostUsedAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull TextView tvAppName, @NonNull TextView tvAppUnlockCount) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppUnlockCount = tvAppUnlockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMostUsedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMostUsedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes get LayoutParams from it.
    // Attaching waits for the explicit addView, so bind works on the new row root rather than on
    // the parent.
    View root = inflater.inflate(R.layout.row_most_used_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMostUsedAppsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The first two ids are read from com.calvetec.iap_sdk.R and the third from another R class,
      // so the layout's views must carry ids matching both.
      id = com.calvetec.iap_sdk.R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = com.calvetec.iap_sdk.R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // This is the last of the three checks. If ivAppIcon and tvAppName are found but this view
      // is missing, id already holds tvAppUnlockCount's value when the break runs, and the error
      // names that view.
      id = app.lockapps.fingerprint.locker.applock.R.id.tvAppUnlockCount;
      TextView tvAppUnlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUnlockCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // all three children were found.
      return new RowMostUsedAppsBinding((ConstraintLayout) rootView, ivAppIcon, tvAppName,
          tvAppUnlockCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
