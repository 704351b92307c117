/*
 * Gives typed access to one row of the main app list: its icon, its name label and its switch.
 * bind finds each view by ID below the root and throws if any is missing, while the inflate
 * methods inflate item_main_list and delegate to bind.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

/**
 * Binding for item_main_list: one app row with its icon, name and lock switch.
 */
public final class ItemMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final SwitchCompat switchCompat;

  private ItemMainListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that parent only contributes layout parameters. When
    // attachToParent is true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself. The order of these lookups
      // decides which ID is reported when several views are absent.
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // All three views were found. The root is cast to ConstraintLayout, so a layout with any
      // other root type fails here.
      return new ItemMainListBinding((ConstraintLayout) rootView, appIcon, appName, switchCompat);
    }
    // This line is reached only through break, with id still holding the ID that was being
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
