/*
 * Maps one app-permission list row to two images and two text fields. inflate creates the row and
 * passes its root to bind. bind finds each view by id, in field order, and builds the binding
 * through the private constructor. The ids come from three different R classes, and any view not
 * found ends binding with a NullPointerException naming its id.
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

public final class ItemAppPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageView and ivLogo share a type but are looked up under separate ids, so neither can stand
   * in for the other.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPermsCount;

  private ItemAppPermissionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAppPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the row root; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_app_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // imageView and tvPermsCount use the imported R class, while ivLogo uses another package's R
      // class.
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

      // This id comes from com.calvetec.iap_sdk's R class. It finds the view only when that value
      // matches the id used in this layout.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAppPermissionBinding((ConstraintLayout) rootView, imageView, ivLogo, tvAppName,
          tvPermsCount);
    }
    // Example: if tvPermsCount is absent, id holds that constant and the message ends with its
    // name in package:id/tvPermsCount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
