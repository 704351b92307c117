/*
 * Holds typed references to the cricket screen's views: app bar and collapsing toolbar, two ad
 * containers, a loading container, a tab list, a feed pager, a live matches view and an included
 * notification layout. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each required id in a fixed order, then either builds the holder or throws an exception
 * naming the first id it could not find. The root LinearLayout is exposed twice, through getRoot
 * and as clParent.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.LiveMatchesView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentCricketBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout and also stores it in clParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout clParent;

  /**
   * Binding object for an included layout, so the included views are reached through this object
   * rather than as direct fields.
   */
  @NonNull
  public final ItemNotificationBinding layoutNoti;

  @NonNull
  public final LiveMatchesView liveMatchesView;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout pbLoading;

  @NonNull
  public final RecyclerView rvCricketTabs;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 vpCricketFeed;

  private FragmentCricketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout clParent,
      @NonNull ItemNotificationBinding layoutNoti, @NonNull LiveMatchesView liveMatchesView,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout pbLoading,
      @NonNull RecyclerView rvCricketTabs, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPager2 vpCricketFeed) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appBar = appBar;
    this.clParent = clParent;
    this.layoutNoti = layoutNoti;
    this.liveMatchesView = liveMatchesView;
    this.llAdLayout = llAdLayout;
    this.pbLoading = pbLoading;
    this.rvCricketTabs = rvCricketTabs;
    this.toolbarLayout = toolbarLayout;
    this.vpCricketFeed = vpCricketFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCricketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. The addView below attaches the root by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cricket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCricketBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself serves as clParent, so no lookup or id check is needed for it.
      LinearLayout clParent = (LinearLayout) rootView;

      id = R.id.layoutNoti;
      // Found as a plain View, because it is wrapped in its own binding below rather than used
      // directly.
      View layoutNoti = rootView.findViewById(id);
      if (layoutNoti == null) {
        break missingId;
      }
      // Wraps the included root in the ItemNotificationBinding stored in layoutNoti before the
      // remaining lookups continue.
      ItemNotificationBinding binding_layoutNoti = ItemNotificationBinding.bind(layoutNoti);

      id = R.id.liveMatchesView;
      LiveMatchesView liveMatchesView = rootView.findViewById(id);
      if (liveMatchesView == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LinearLayout pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCricketTabs;
      RecyclerView rvCricketTabs = rootView.findViewById(id);
      if (rvCricketTabs == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vpCricketFeed;
      ViewPager2 vpCricketFeed = rootView.findViewById(id);
      if (vpCricketFeed == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is passed twice, as the root and as
      // clParent.
      return new FragmentCricketBinding((LinearLayout) rootView, adLayout, appBar, clParent,
          binding_layoutNoti, liveMatchesView, llAdLayout, pbLoading, rvCricketTabs, toolbarLayout,
          vpCricketFeed);
    }
    // id still holds the failed lookup. For example, if both app_bar and pbLoading are missing,
    // app_bar is reported, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
