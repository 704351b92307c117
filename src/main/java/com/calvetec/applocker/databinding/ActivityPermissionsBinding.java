/*
 * Binds the permissions screen: the inflate overloads build activity_permissions and pass its root
 * to bind, which finds eight required views in a fixed order and returns one binding with final
 * fields. Four of those views are included rows, and each is wrapped in its own
 * PartialItemPermissionBinding so callers reach a row's inner views through fields such as
 * cameraPermission. The first view that cannot be found ends the lookups and raises an exception
 * naming its id.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialItemPermissionBinding backgroundPermission;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final PartialItemPermissionBinding cameraPermission;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PartialItemPermissionBinding overlayPermission;

  @NonNull
  public final PartialItemPermissionBinding storagePermission;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Stores the views exactly as bind passes them and performs no null checks of its own.
   */
  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialItemPermissionBinding backgroundPermission,
      @NonNull MaterialButton btnAllow,
      @NonNull PartialItemPermissionBinding cameraPermission,
      @NonNull LinearLayout linearLayout,
      @NonNull PartialItemPermissionBinding overlayPermission,
      @NonNull PartialItemPermissionBinding storagePermission, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.backgroundPermission = backgroundPermission;
    this.btnAllow = btnAllow;
    this.cameraPermission = cameraPermission;
    this.linearLayout = linearLayout;
    this.overlayPermission = overlayPermission;
    this.storagePermission = storagePermission;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root instead of parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it names the missing view.
    missingId: {
      // Five ids here come from app.lockapps.fingerprint.locker.applock.R, while linearLayout,
      // textView, textView2 and the layout come from com.calvetec.applocker.R. Each lookup
      // succeeds only if its constant matches the id in the inflated layout.
      id = app.lockapps.fingerprint.locker.applock.R.id.backgroundPermission;
      // Row views are looked up as plain Views and handed to PartialItemPermissionBinding.bind.
      // Lookups run in alphabetical field order, so a missing storagePermission is reported only
      // after the five earlier lookups succeeded.
      View backgroundPermission = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPermission == null) {
        break missingId;
      }
      PartialItemPermissionBinding backgroundPermissionBinding = PartialItemPermissionBinding.bind(backgroundPermission);

      id = app.lockapps.fingerprint.locker.applock.R.id.btnAllow;
      // This view is typed as MaterialButton, so a view with this id of another type fails at this
      // assignment.
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.cameraPermission;
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
      PartialItemPermissionBinding cameraPermissionBinding = PartialItemPermissionBinding.bind(cameraPermission);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.overlayPermission;
      View overlayPermission = ViewBindings.findChildViewById(rootView, id);
      if (overlayPermission == null) {
        break missingId;
      }
      PartialItemPermissionBinding overlayPermissionBinding = PartialItemPermissionBinding.bind(overlayPermission);

      id = app.lockapps.fingerprint.locker.applock.R.id.storagePermission;
      View storagePermission = ViewBindings.findChildViewById(rootView, id);
      if (storagePermission == null) {
        break missingId;
      }
      PartialItemPermissionBinding storagePermissionBinding = PartialItemPermissionBinding.bind(storagePermission);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. The four row bindings are passed in,
      // not the raw row views found above.
      return new ActivityPermissionsBinding((ConstraintLayout) rootView, backgroundPermissionBinding,
          btnAllow, cameraPermissionBinding, linearLayout, overlayPermissionBinding,
          storagePermissionBinding, textView, textView2);
    }
    // For example, if textView2 is absent, id still holds R.id.textView2 and getResourceName
    // yields a name ending in id/textView2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
