/*
 * Binds the item_home_screen_features layout: three image views and two text views under a
 * ConstraintLayout root. inflate builds the view tree from this package's layout resource and then
 * calls bind. Every child id is read from app.lockapps.fingerprint.locker.applock.R, so those
 * values must match the ids in the inflated layout. bind fills all five fields or throws, naming
 * the first child it could not find.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class ItemHomeScreenFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNudge;

  @NonNull
  public final ImageView ivProFeature;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final AppCompatTextView tvFeature;

  private ItemHomeScreenFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNudge, @NonNull ImageView ivProFeature,
      @NonNull TextView tvBadge, @NonNull AppCompatTextView tvFeature) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivNudge = ivNudge;
    this.ivProFeature = ivProFeature;
    this.tvBadge = tvBadge;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_screen_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivLogo, ivNudge, ivProFeature, tvBadge, tvFeature. With more than
    // one view missing, only the earliest is reported.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivNudge;
      ImageView ivNudge = ViewBindings.findChildViewById(rootView, id);
      if (ivNudge == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivProFeature;
      ImageView ivProFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivProFeature == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvFeature;
      // The assignment casts the generic result to AppCompatTextView. A plain TextView under this
      // id throws ClassCastException instead of reaching the missing-view path.
      AppCompatTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemHomeScreenFeaturesBinding((ConstraintLayout) rootView, ivLogo, ivNudge,
          ivProFeature, tvBadge, tvFeature);
    }
    // If, say, ivNudge is absent, id still holds its value and the exception message ends with the
    // full ivNudge resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
