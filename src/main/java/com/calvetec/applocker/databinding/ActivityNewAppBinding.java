/*
 * Binds the activity_new_app layout, a ConstraintLayout holding two material buttons, an app icon,
 * a lock icon, a close icon and three text views, to typed fields. inflate creates the view tree
 * and passes its root to bind. bind checks each required child in field order and returns a
 * binding only when all eight are present; otherwise it throws with the resource name of the first
 * one missing. The fields are final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from.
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

@SuppressWarnings("all")
public final class ActivityNewAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView DoNotAskAgain;

  @NonNull
  public final MaterialButton btnLock;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvSecondary;

  /**
   * Private so that instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityNewAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView DoNotAskAgain,
      @NonNull MaterialButton btnLock, @NonNull MaterialButton btnOpen,
      @NonNull AppCompatImageView ivAppIcon, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivLockIcon, @NonNull TextView tvAppName,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.DoNotAskAgain = DoNotAskAgain;
    this.btnLock = btnLock;
    this.btnOpen = btnOpen;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.ivLockIcon = ivLockIcon;
    this.tvAppName = tvAppName;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from com.calvetec.applocker.R, while the child IDs in bind come from the
    // R class named at each lookup; a lookup matches by the integer value alone.
    View root = inflater.inflate(R.layout.activity_new_app, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing only the first, here
      // DoNotAskAgain if it is absent, gets reported.
      id = app.lockapps.fingerprint.locker.applock.R.id.DoNotAskAgain;
      TextView DoNotAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (DoNotAskAgain == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.btnLock;
      MaterialButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.btnOpen;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // The lookup is generic, so a view found under this ID that is not an AppCompatImageView
      // fails the assignment with ClassCastException rather than returning null.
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

      id = R.id.ivLockIcon;
      AppCompatImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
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

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityNewAppBinding((ConstraintLayout) rootView, DoNotAskAgain, btnLock, btnOpen,
          ivAppIcon, ivClose, ivLockIcon, tvAppName, tvSecondary);
    }
    // getResourceName turns the int left in id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
