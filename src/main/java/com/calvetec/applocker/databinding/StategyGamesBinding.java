/*
 * Ties the stategy_games layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which finds each required child by ID and builds the binding only when every one is
 * found. The root fills both rootView and clStategy, so the layout's root must be a
 * ConstraintLayout.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

/**
 * Binding for stategy_games.
 */
public final class StategyGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStategy;

  @NonNull
  public final RecyclerView rvStategyGames;

  @NonNull
  public final TextView tvStategyGames;

  @NonNull
  public final TextView tvStategyGamesViewAll;

  @NonNull
  public final View viewSep;

  private StategyGamesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clStategy, @NonNull RecyclerView rvStategyGames, @NonNull TextView tvStategyGames, @NonNull TextView tvStategyGamesViewAll, @NonNull View viewSep) {
    this.rootView = rootView;
    this.clStategy = clStategy;
    this.rvStategyGames = rvStategyGames;
    this.tvStategyGames = tvStategyGames;
    this.tvStategyGamesViewAll = tvStategyGamesViewAll;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StategyGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StategyGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent must not be null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.stategy_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StategyGamesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id naming the
    // first child not found, and later children are not searched.
    missingId: {
      id = R.id.rv_stategy_games;
      RecyclerView rvStategyGames = ViewBindings.findChildViewById(rootView, id);
      if (rvStategyGames == null) {
        break missingId;
      }

      id = R.id.tv_stategy_games;
      TextView tvStategyGames = ViewBindings.findChildViewById(rootView, id);
      if (tvStategyGames == null) {
        break missingId;
      }

      id = R.id.tv_stategy_games_view_all;
      TextView tvStategyGamesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStategyGamesViewAll == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // The root is cast twice because it is both the root view and clStategy; a root that is not
      // a ConstraintLayout fails here with a ClassCastException.
      return new StategyGamesBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, rvStategyGames, tvStategyGames, tvStategyGamesViewAll, viewSep);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing
    // separator gives a message ending in id/view_sep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
