/*
 * Binds the activity_game_listing layout, which holds two RecyclerViews under a ConstraintLayout
 * root. inflate delegates to bind, which finds both lists and either returns the binding or throws
 * a NullPointerException naming the first absent id.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class ActivityGameListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameListCategories;

  @NonNull
  public final RecyclerView rvGameListCategoryApps;

  private ActivityGameListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGameListCategories,
      @NonNull RecyclerView rvGameListCategoryApps) {
    // Each field holds the view found by bind, and none can be reassigned later.
    this.rootView = rootView;
    this.rvGameListCategories = rvGameListCategories;
    this.rvGameListCategoryApps = rvGameListCategoryApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; bind would need that root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_game_listing, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Both lookups use ids from the fully qualified app.lockapps.fingerprint.locker.applock.R
    // class, and the categories list is checked first, so it is reported if both are missing.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.rv_game_list_categories;
      RecyclerView rvGameListCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvGameListCategories == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.rv_game_list_category_apps;
      RecyclerView rvGameListCategoryApps = ViewBindings.findChildViewById(rootView, id);
      if (rvGameListCategoryApps == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is some other
      // type.
      return new ActivityGameListingBinding((ConstraintLayout) rootView, rvGameListCategories,
          rvGameListCategoryApps);
    }
    // Builds the error text from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
