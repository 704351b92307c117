/*
 * Wraps a settings row whose only required child is a SwitchMaterial with the ID switchId. bind
 * looks for it below the root and throws NullPointerException naming the ID if it is absent.
 * inflate inflates item_settings_switch unattached, optionally adds it to the parent, and then
 * binds it.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calvetec.applocker.R;

/**
 * Binding for item_settings_switch.
 */
public final class ItemSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchId;

  private ItemSettingsSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial switchId) {
    this.rootView = rootView;
    this.switchId = switchId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters here, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is searched for below the root only, so a root that itself carries this ID is
      // not matched.
      id = R.id.switchId;
      SwitchMaterial switchId = ViewBindings.findChildViewById(rootView, id);
      if (switchId == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new ItemSettingsSwitchBinding((ConstraintLayout) rootView, switchId);
    }
    // This is reached only when the switch lookup returned null, so id is R.id.switchId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
