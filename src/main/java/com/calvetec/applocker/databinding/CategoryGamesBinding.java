/*
 * Binds the views of the category_games layout: two RecyclerViews and a separator view under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind treats the
 * root itself as clPeopleAreLoving and looks up the other three views by id. It throws, naming the
 * view, if any of them is missing. clPeopleAreLoving and getRoot therefore return the same object.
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

public final class CategoryGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child; this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clPeopleAreLoving;

  @NonNull
  public final RecyclerView rvGameCategories;

  @NonNull
  public final RecyclerView rvGameCategoryApps;

  @NonNull
  public final View vRecommendedAppsSeparator;

  /**
   * Receives the root twice, once as rootView and once as clPeopleAreLoving.
   */
  private CategoryGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPeopleAreLoving, @NonNull RecyclerView rvGameCategories,
      @NonNull RecyclerView rvGameCategoryApps, @NonNull View vRecommendedAppsSeparator) {
    this.rootView = rootView;
    this.clPeopleAreLoving = clPeopleAreLoving;
    this.rvGameCategories = rvGameCategories;
    this.rvGameCategoryApps = rvGameCategoryApps;
    this.vRecommendedAppsSeparator = vRecommendedAppsSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_games, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGamesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first statement cannot fail a lookup, so only the three findChildViewById calls can
    // break to the throw, in the order written.
    missingId: {
      // The root is cast directly instead of searched for, because its id belongs to the root,
      // which a search of the root's children would not return; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout clPeopleAreLoving = (ConstraintLayout) rootView;

      id = app.lockapps.fingerprint.locker.applock.R.id.rv_game_categories;
      RecyclerView rvGameCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvGameCategories == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.rv_game_category_apps;
      RecyclerView rvGameCategoryApps = ViewBindings.findChildViewById(rootView, id);
      if (rvGameCategoryApps == null) {
        break missingId;
      }

      id = R.id.v_recommended_apps_separator;
      View vRecommendedAppsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendedAppsSeparator == null) {
        break missingId;
      }

      // Casts the root again for rootView; the result is identical to clPeopleAreLoving.
      return new CategoryGamesBinding((ConstraintLayout) rootView, clPeopleAreLoving,
          rvGameCategories, rvGameCategoryApps, vRecommendedAppsSeparator);
    }
    // id still holds the value set before the failed lookup, so this names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
