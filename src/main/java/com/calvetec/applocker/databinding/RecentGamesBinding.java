/*
 * Holds typed views for the recent_games layout: the ConstraintLayout root exposed as clRecent, a
 * RecyclerView, a title TextView and a separator. inflate builds the tree and passes it to bind.
 * bind casts the root first, then looks up the three children by id, throwing on the first one
 * absent.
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

public final class RecentGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the root itself, so clRecent and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout clRecent;

  @NonNull
  public final RecyclerView rvRecentGames;

  @NonNull
  public final TextView tvRecentGames;

  @NonNull
  public final View viewSep;

  private RecentGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecent, @NonNull RecyclerView rvRecentGames,
      @NonNull TextView tvRecentGames, @NonNull View viewSep) {
    this.rootView = rootView;
    this.clRecent = clRecent;
    this.rvRecentGames = rvRecentGames;
    this.tvRecentGames = tvRecentGames;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the root detached, with no layout params taken from a container.
   */
  @NonNull
  public static RecentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView, not by the inflater. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.recent_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentGamesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException before any missing-child check.
      ConstraintLayout clRecent = (ConstraintLayout) rootView;

      // The lookup order is rv_recent_games, tv_recent_games, view_sep. This order decides which
      // id is reported when several are missing.
      id = app.lockapps.fingerprint.locker.applock.R.id.rv_recent_games;
      RecyclerView rvRecentGames = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentGames == null) {
        break missingId;
      }

      id = R.id.tv_recent_games;
      TextView tvRecentGames = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentGames == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // rootView and clRecent receive the same view.
      return new RecentGamesBinding((ConstraintLayout) rootView, clRecent, rvRecentGames,
          tvRecentGames, viewSep);
    }
    // The resource name of the first failing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
