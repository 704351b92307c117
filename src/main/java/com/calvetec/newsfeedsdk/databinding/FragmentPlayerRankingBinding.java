/*
 * Binds the fragment_player_ranking layout, a LinearLayout root with two AppCompatTextViews and a
 * RecyclerView, and exposes them as final fields. Either inflate overload inflates the layout and
 * passes it through bind. bind constructs the binding only once all three views are found.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class FragmentPlayerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView playerNameTitle;

  @NonNull
  public final AppCompatTextView pointsTitle;

  @NonNull
  public final RecyclerView rvPlayersRanking;

  /**
   * Private. bind is the only caller, and it passes the root already cast to LinearLayout.
   */
  private FragmentPlayerRankingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView playerNameTitle, @NonNull AppCompatTextView pointsTitle,
      @NonNull RecyclerView rvPlayersRanking) {
    this.rootView = rootView;
    this.playerNameTitle = playerNameTitle;
    this.pointsTitle = pointsTitle;
    this.rvPlayersRanking = rvPlayersRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    // The view is added before bind, so it stays in the parent even if bind then fails.
    View root = inflater.inflate(R.layout.fragment_player_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If playerNameTitle is absent, the break fires at the first check with id equal to
    // R.id.playerNameTitle, and pointsTitle and rvPlayersRanking are never looked up.
    missingId: {
      id = R.id.playerNameTitle;
      AppCompatTextView playerNameTitle = rootView.findViewById(id);
      if (playerNameTitle == null) {
        break missingId;
      }

      id = R.id.pointsTitle;
      AppCompatTextView pointsTitle = rootView.findViewById(id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.rvPlayersRanking;
      RecyclerView rvPlayersRanking = rootView.findViewById(id);
      if (rvPlayersRanking == null) {
        break missingId;
      }

      return new FragmentPlayerRankingBinding((LinearLayout) rootView, playerNameTitle, pointsTitle,
          rvPlayersRanking);
    }
    // Converts the stored ID into its resource name so the exception message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
