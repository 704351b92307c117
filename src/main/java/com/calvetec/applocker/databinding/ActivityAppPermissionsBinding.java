/*
 * Finds the views of activity_app_permissions by id and keeps them in typed fields. Both inflate
 * overloads finish in bind. bind searches for rvApps, toolbar and tvEmpty in that order and throws
 * naming the first one it doesn't find. A binding returned from here therefore has all three views
 * set, next to the root that getRoot returns.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.calvetec.applocker.R;

/**
 * Binding for activity_app_permissions.
 */
public final class ActivityAppPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only caller, and it calls only after all three lookups succeed.
   */
  private ActivityAppPermissionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApps, @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvApps = rvApps;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching it, then added to parent only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id on the child that was missing. With
    // rvApps and toolbar present but tvEmpty absent, id is R.id.tvEmpty.
    missingId: {
      id = R.id.rvApps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tvEmpty is checked last, so it is reported only when every earlier view was found.
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the root of the layout.
      return new ActivityAppPermissionsBinding((LinearLayout) rootView, rvApps, toolbar, tvEmpty);
    }
    // The int id is turned into its full resource name, such as com.calvetec.applocker:id/tvEmpty,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
