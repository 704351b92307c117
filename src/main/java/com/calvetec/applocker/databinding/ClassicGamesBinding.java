/*
 * Binds the views of the classic_games layout: a RecyclerView, two TextViews and a separator under
 * a ConstraintLayout root. inflate builds the layout and hands its root to bind. bind uses the
 * root itself as clClassics and finds the four other views by id in order. A missing view stops
 * bind with a NullPointerException that names it. A caller fills rvClassicGames and reads the text
 * views from the returned object.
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

public final class ClassicGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, also returned by getRoot, so both references point to one layout.
   */
  @NonNull
  public final ConstraintLayout clClassics;

  @NonNull
  public final RecyclerView rvClassicGames;

  @NonNull
  public final TextView tvClassicGames;

  @NonNull
  public final TextView tvClassicGamesViewAll;

  @NonNull
  public final View viewSep;

  /**
   * Private, and reached only from bind after every child lookup has returned a view.
   */
  private ClassicGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClassics, @NonNull RecyclerView rvClassicGames,
      @NonNull TextView tvClassicGames, @NonNull TextView tvClassicGamesViewAll,
      @NonNull View viewSep) {
    this.rootView = rootView;
    this.clClassics = clClassics;
    this.rvClassicGames = rvClassicGames;
    this.tvClassicGames = tvClassicGames;
    this.tvClassicGamesViewAll = tvClassicGamesViewAll;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here, because attachToRoot is fixed at false and
    // the real attach is the addView below.
    View root = inflater.inflate(R.layout.classic_games, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicGamesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup that returns null breaks to the throw after this block. The cast on the next
    // line cannot break, so the possible failures are the four children, reported first by order:
    // rv_classic_games, tv_classic_games, tv_classic_games_view_all, view_sep.
    missingId: {
      // Taken from the root by cast rather than by id lookup, since it is the root view itself and
      // a search of the root's children would not return it.
      ConstraintLayout clClassics = (ConstraintLayout) rootView;

      id = app.lockapps.fingerprint.locker.applock.R.id.rv_classic_games;
      RecyclerView rvClassicGames = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicGames == null) {
        break missingId;
      }

      id = R.id.tv_classic_games;
      TextView tvClassicGames = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicGames == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_classic_games_view_all;
      TextView tvClassicGamesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicGamesViewAll == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      return new ClassicGamesBinding((ConstraintLayout) rootView, clClassics, rvClassicGames,
          tvClassicGames, tvClassicGamesViewAll, viewSep);
    }
    // Turns the failing numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
