/*
 * Binds the activity_final_vault layout, exposing its app bar, toolbar, list, swipe-refresh
 * container, floating button, file-limit views and the views shown when there is no data. Callers
 * either inflate through the two inflate methods or call bind on an existing root. bind checks
 * thirteen child ids in declaration order and returns a binding only when all are present and of
 * the declared types. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityFinalVaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FrameLayout flFileLimit;

  @NonNull
  public final FrameLayout flFragContainer;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView ivNoDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the layout must declare
   * the matching class or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final Toolbar toolbarVault;

  @NonNull
  public final TextView tvFileLimit;

  @NonNull
  public final TextView tvFileLimitReached;

  @NonNull
  public final TextView tvNoDataText;

  /**
   * Parameters are in alphabetical field order; bind passes arguments in the same order, so a new
   * view must be added in both places at matching positions.
   */
  private ActivityFinalVaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabAdd,
      @NonNull FrameLayout flFileLimit, @NonNull FrameLayout flFragContainer,
      @NonNull Group groupNoData, @NonNull ImageView ivNoDataFound,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbarVault,
      @NonNull TextView tvFileLimit, @NonNull TextView tvFileLimitReached,
      @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabAdd = fabAdd;
    this.flFileLimit = flFileLimit;
    this.flFragContainer = flFragContainer;
    this.groupNoData = groupNoData;
    this.ivNoDataFound = ivNoDataFound;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.swipeRefresh = swipeRefresh;
    this.toolbarVault = toolbarVault;
    this.tvFileLimit = tvFileLimit;
    this.tvFileLimitReached = tvFileLimitReached;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. A supplied
    // parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_final_vault, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalVaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // failing id ready for the error message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.flFileLimit;
      FrameLayout flFileLimit = ViewBindings.findChildViewById(rootView, id);
      if (flFileLimit == null) {
        break missingId;
      }

      id = R.id.flFragContainer;
      FrameLayout flFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragContainer == null) {
        break missingId;
      }

      id = R.id.groupNoData;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.ivNoDataFound;
      ImageView ivNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataFound == null) {
        break missingId;
      }

      // recyclerView is the one id in this file taken from the fully qualified
      // app.lockapps.fingerprint.locker.applock.R class; the rest use the imported R.
      id = app.lockapps.fingerprint.locker.applock.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The assignment casts the generic result, so a view with this id of a type other than
      // SwipeRefreshLayout throws ClassCastException instead of null.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarVault;
      Toolbar toolbarVault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVault == null) {
        break missingId;
      }

      id = R.id.tvFileLimit;
      TextView tvFileLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFileLimit == null) {
        break missingId;
      }

      id = R.id.tvFileLimitReached;
      TextView tvFileLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (tvFileLimitReached == null) {
        break missingId;
      }

      id = R.id.tvNoDataText;
      TextView tvNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a ConstraintLayout for
      // this cast.
      return new ActivityFinalVaultBinding((ConstraintLayout) rootView, appBarLayout, fabAdd,
          flFileLimit, flFragContainer, groupNoData, ivNoDataFound, recyclerView, subtitle,
          swipeRefresh, toolbarVault, tvFileLimit, tvFileLimitReached, tvNoDataText);
    }
    // getResourceName gives the package:type/entry name of the id that failed, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
