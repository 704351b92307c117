/*
 * Binds the kid_games layout: a ConstraintLayout root, a RecyclerView, two text views and a
 * separator view. inflate builds the view tree and passes the root to bind. bind exposes the root
 * twice, as getRoot() and as clKids, then looks up the other four children by id in order. It
 * returns a holder only when all four are found. Otherwise it throws with the first missing id's
 * name.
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

public final class KidGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. Code changing clKids is changing the root.
   */
  @NonNull
  public final ConstraintLayout clKids;

  @NonNull
  public final RecyclerView rvKidGames;

  @NonNull
  public final TextView tvKidGames;

  @NonNull
  public final TextView tvKidGamesViewAll;

  /**
   * Held as a plain View, so any view class under view_sep is accepted.
   */
  @NonNull
  public final View viewSep;

  private KidGamesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clKids,
      @NonNull RecyclerView rvKidGames, @NonNull TextView tvKidGames,
      @NonNull TextView tvKidGamesViewAll, @NonNull View viewSep) {
    this.rootView = rootView;
    this.clKids = clKids;
    this.rvKidGames = rvKidGames;
    this.tvKidGames = tvKidGames;
    this.tvKidGamesViewAll = tvKidGamesViewAll;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.kid_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the clKids container
      ConstraintLayout clKids = (ConstraintLayout) rootView;

      // Ids here mix app.lockapps.fingerprint.locker.applock.R and this package's R. Each value
      // must match the id in the inflated layout.
      id = app.lockapps.fingerprint.locker.applock.R.id.rv_kid_games;
      // The lookup result is cast to RecyclerView at this assignment. Another view class under
      // this id throws ClassCastException.
      RecyclerView rvKidGames = ViewBindings.findChildViewById(rootView, id);
      if (rvKidGames == null) {
        break missingId;
      }

      id = R.id.tv_kid_games;
      TextView tvKidGames = ViewBindings.findChildViewById(rootView, id);
      if (tvKidGames == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_kid_games_view_all;
      TextView tvKidGamesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvKidGamesViewAll == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // rootView and clKids are the same instance, so both constructor arguments refer to one
      // view.
      return new KidGamesBinding((ConstraintLayout) rootView, clKids, rvKidGames, tvKidGames,
          tvKidGamesViewAll, viewSep);
    }
    // If view_sep is absent but the other three exist, id still holds R.id.view_sep and the
    // message ends with its package:id/view_sep name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
