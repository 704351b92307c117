/*
 * Binds the three views of the activity_theme_full_screen layout, two MaterialButtons and an
 * ImageView, to final fields of one object. inflate creates the layout and passes its root to
 * bind. bind looks up each child by id in order, throws a NullPointerException naming the first
 * one absent, and otherwise returns the binding. getRoot returns the top ConstraintLayout.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityThemeFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final ImageView ivTheme;

  private ActivityThemeFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSet,
      @NonNull ImageView ivTheme) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSet = btnSet;
    this.ivTheme = ivTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not parent, comes back for bind.
    // Attaching then happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The btnCancel id comes from app.lockapps.fingerprint.locker.applock.R, while the other two
      // come from com.calvetec.applocker.R. Each must resolve to an id present in this layout, or
      // bind stops at it.
      id = app.lockapps.fingerprint.locker.applock.R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSet;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // All three lookups have succeeded here. The root is cast to ConstraintLayout, so bind
      // throws ClassCastException for any other root type.
      return new ActivityThemeFullScreenBinding((ConstraintLayout) rootView, btnCancel, btnSet,
          ivTheme);
    }
    // Reached only by a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
