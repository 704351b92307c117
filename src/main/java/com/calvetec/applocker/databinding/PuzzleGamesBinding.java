/*
 * Holds typed views for the puzzle_games layout: the ConstraintLayout root, a RecyclerView, two
 * TextViews and a separator view. inflate produces the tree and bind resolves it. bind first
 * treats the root as clPuzzle, then looks up the four children by id in order, throwing on the
 * first one missing.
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

public final class PuzzleGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child, so clPuzzle and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clPuzzle;

  @NonNull
  public final RecyclerView rvPuzzleGames;

  @NonNull
  public final TextView tvPuzzleGames;

  @NonNull
  public final TextView tvPuzzleGamesViewAll;

  @NonNull
  public final View viewSep;

  private PuzzleGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPuzzle, @NonNull RecyclerView rvPuzzleGames,
      @NonNull TextView tvPuzzleGames, @NonNull TextView tvPuzzleGamesViewAll,
      @NonNull View viewSep) {
    this.rootView = rootView;
    this.clPuzzle = clPuzzle;
    this.rvPuzzleGames = rvPuzzleGames;
    this.tvPuzzleGames = tvPuzzleGames;
    this.tvPuzzleGamesViewAll = tvPuzzleGamesViewAll;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root built without a parent's layout params.
   */
  @NonNull
  public static PuzzleGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.puzzle_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleGamesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing-view check is made.
      ConstraintLayout clPuzzle = (ConstraintLayout) rootView;

      // Lookup order rv_puzzle_games, tv_puzzle_games, tv_puzzle_games_view_all, view_sep. If the
      // RecyclerView and view_sep are both absent, the message names rv_puzzle_games.
      id = app.lockapps.fingerprint.locker.applock.R.id.rv_puzzle_games;
      RecyclerView rvPuzzleGames = ViewBindings.findChildViewById(rootView, id);
      if (rvPuzzleGames == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_games;
      TextView tvPuzzleGames = ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleGames == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_puzzle_games_view_all;
      TextView tvPuzzleGamesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleGamesViewAll == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clPuzzle, so both fields refer to one view.
      return new PuzzleGamesBinding((ConstraintLayout) rootView, clPuzzle, rvPuzzleGames,
          tvPuzzleGames, tvPuzzleGamesViewAll, viewSep);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
