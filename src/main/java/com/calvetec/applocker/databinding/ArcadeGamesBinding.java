/*
 * Binds the arcade games section layout, whose root ConstraintLayout is exposed both through
 * getRoot and as clArcades. inflate turns the layout resource into views and passes the root to
 * bind. bind resolves four child views in order and throws, naming the first one absent.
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

public final class ArcadeGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns it by casting the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clArcades;

  @NonNull
  public final RecyclerView rvArcadeGames;

  @NonNull
  public final TextView tvArcadeGames;

  @NonNull
  public final TextView tvArcadeGamesViewAll;

  @NonNull
  public final View viewSep;

  private ArcadeGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clArcades, @NonNull RecyclerView rvArcadeGames,
      @NonNull TextView tvArcadeGames, @NonNull TextView tvArcadeGamesViewAll,
      @NonNull View viewSep) {
    this.rootView = rootView;
    this.clArcades = clArcades;
    this.rvArcadeGames = rvArcadeGames;
    this.tvArcadeGames = tvArcadeGames;
    this.tvArcadeGamesViewAll = tvArcadeGamesViewAll;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand so bind gets the layout's
    // own root. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.arcade_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout clArcades = (ConstraintLayout) rootView;

      // IDs here come from two resource classes; the name in the error is resolved from whichever
      // integer failed.
      id = app.lockapps.fingerprint.locker.applock.R.id.rv_arcade_games;
      RecyclerView rvArcadeGames = ViewBindings.findChildViewById(rootView, id);
      if (rvArcadeGames == null) {
        break missingId;
      }

      id = R.id.tv_arcade_games;
      TextView tvArcadeGames = ViewBindings.findChildViewById(rootView, id);
      if (tvArcadeGames == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_arcade_games_view_all;
      TextView tvArcadeGamesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvArcadeGamesViewAll == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      return new ArcadeGamesBinding((ConstraintLayout) rootView, clArcades, rvArcadeGames,
          tvArcadeGames, tvArcadeGamesViewAll, viewSep);
    }
    // Example: if rv_arcade_games resolves but tv_arcade_games does not, id holds tv_arcade_games,
    // and the message names it; later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
