/*
 * Wraps the fragment_final_apps_list layout in a typed holder for its root LinearLayout, a search
 * EditText, a search ImageView and a RecyclerView. inflate creates the view tree and passes it to
 * bind, while code that already has the root can call bind directly. bind checks the three
 * children in a fixed order and stops at the first one that is absent, so a holder exists only
 * when all of them were found.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class FragmentFinalAppsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private FragmentFinalAppsListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalAppsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalAppsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the attach, when asked for, happens
    // below with addView.
    View root = inflater.inflate(R.layout.fragment_final_apps_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalAppsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.etSearch;
      // A view with this id whose type is not EditText makes this assignment throw
      // ClassCastException instead of leaving the block.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Each lookup stores its id in id before searching, so a break leaves id pointing at this
      // view, for example the icon when the search field was found.
      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException.
      return new FragmentFinalAppsListBinding((LinearLayout) rootView, etSearch, ivSearchIcon,
          recyclerView);
    }
    // Reached only through a break; the full resource name of the missing id goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
