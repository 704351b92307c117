/*
 * Wraps an inflated app-list screen. bind looks up the search box, the list and two included
 * sub-layouts by ID, turns the included ones into their own bindings, and fails at once with the
 * missing ID's resource name if any view is absent. The two inflate methods only inflate the
 * layout and hand the root to bind, so every instance passes the same checks.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

/**
 * Binding for fragment_show_app_list: the search box, the app list and the included loading and
 * empty-state layouts, which are held as their own bindings.
 */
public final class FragmentShowAppListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppListEmptyBinding layoutAppListEmpty;

  @NonNull
  public final LayoutAppListLoadingBinding layoutLoading;

  @NonNull
  public final RecyclerView rvUserApps;

  @NonNull
  public final SearchView searchApps;

  private FragmentShowAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppListEmptyBinding layoutAppListEmpty,
      @NonNull LayoutAppListLoadingBinding layoutLoading, @NonNull RecyclerView rvUserApps,
      @NonNull SearchView searchApps) {
    this.rootView = rootView;
    this.layoutAppListEmpty = layoutAppListEmpty;
    this.layoutLoading = layoutLoading;
    this.rvUserApps = rvUserApps;
    this.searchApps = searchApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters
    // and attaching is done by hand below. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_show_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowAppListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found. For example, a layout without searchApps reaches the
    // throw with id set to R.id.searchApps.
    missingId: {
      id = R.id.layoutAppListEmpty;
      View layoutAppListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppListEmpty == null) {
        break missingId;
      }
      // The included layout's root is found by its include ID and bound as a separate binding. Its
      // own required views are therefore checked too, and a missing one throws from inside this
      // call.
      LayoutAppListEmptyBinding binding_layoutAppListEmpty = LayoutAppListEmptyBinding.bind(layoutAppListEmpty);

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutAppListLoadingBinding binding_layoutLoading = LayoutAppListLoadingBinding.bind(layoutLoading);

      id = R.id.rvUserApps;
      RecyclerView rvUserApps = ViewBindings.findChildViewById(rootView, id);
      if (rvUserApps == null) {
        break missingId;
      }

      id = R.id.searchApps;
      SearchView searchApps = ViewBindings.findChildViewById(rootView, id);
      if (searchApps == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentShowAppListBinding((ConstraintLayout) rootView, binding_layoutAppListEmpty,
          binding_layoutLoading, rvUserApps, searchApps);
    }
    // getResourceName gives the full package:type/entry form of the ID, which is used only to make
    // the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
