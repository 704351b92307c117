/*
 * Holds typed references to the views of the player ranking layout: an image, a title, a tab
 * strip, a spinner, a pager and two ad containers. Both inflate methods end in bind. Bind finds
 * each view by id in a fixed order and builds the object only when all seven are present;
 * otherwise it throws, naming the first missing id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutPlayerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCricketBall;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final AppCompatTextView playerRankingTitle;

  /**
   * Looked up under the id tab_layout, not tabLayout, so renaming either the field or the layout
   * id means keeping that pairing intact in bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Spinner type;

  @NonNull
  public final LinearLayout upperAdLayout;

  @NonNull
  public final ViewPager2 vpRankings;

  private LayoutPlayerRankingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCricketBall, @NonNull LinearLayout llAdLayout,
      @NonNull AppCompatTextView playerRankingTitle, @NonNull TabLayout tabLayout,
      @NonNull Spinner type, @NonNull LinearLayout upperAdLayout, @NonNull ViewPager2 vpRankings) {
    this.rootView = rootView;
    this.ivCricketBall = ivCricketBall;
    this.llAdLayout = llAdLayout;
    this.playerRankingTitle = playerRankingTitle;
    this.tabLayout = tabLayout;
    this.type = type;
    this.upperAdLayout = upperAdLayout;
    this.vpRankings = vpRankings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null. Inflating with false and adding
   * afterwards makes the returned view the layout root rather than the parent.
   */
  @NonNull
  public static LayoutPlayerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_player_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The seven lookups run in field order, and the first null breaks out. Later views are then
    // never searched, and only that id appears in the message.
    missingId: {
      id = R.id.ivCricketBall;
      AppCompatImageView ivCricketBall = rootView.findViewById(id);
      if (ivCricketBall == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.playerRankingTitle;
      AppCompatTextView playerRankingTitle = rootView.findViewById(id);
      if (playerRankingTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.type;
      Spinner type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upperAdLayout;
      LinearLayout upperAdLayout = rootView.findViewById(id);
      if (upperAdLayout == null) {
        break missingId;
      }

      id = R.id.vpRankings;
      ViewPager2 vpRankings = rootView.findViewById(id);
      if (vpRankings == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPlayerRankingBinding((LinearLayout) rootView, ivCricketBall, llAdLayout,
          playerRankingTitle, tabLayout, type, upperAdLayout, vpRankings);
    }
    // At this point id still holds the id of the failed lookup, which getResourceName resolves to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
