/*
 * Wraps the activity_search_sticky_web layout. Its RelativeLayout root holds two app bars with a
 * collapsing toolbar, a search box and spinner, history and trending sections with their own
 * progress bars, a search feed view, an expandable grid of options and a web view. bind looks up
 * thirty-one child views by id in declaration order and stops at the first one missing, reporting
 * its resource name. Both inflate overloads end there. Because the constructor is private, bind is
 * the only place that decides which views a binding holds.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.SearchFeedView;
import com.calvetec.newsfeedsdk.utils.ExpandableGridView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import im.delight.android.webview.AdvancedWebView;

public final class ActivitySearchStickyWebBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and getRoot returns it with that type so callers can use
   * RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * appBar and coAppBar are both AppBarLayout but come from different ids, app_bar and co_app_bar,
   * so they are two distinct views.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ScrollView appInfo;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final LinearLayout changeSource;

  @NonNull
  public final AppBarLayout coAppBar;

  /**
   * ExpandableGridView and SearchFeedView are classes from this project's utils and customview
   * packages. The layout must declare them at these ids, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ExpandableGridView gridOptions;

  @NonNull
  public final LinearLayout historyLl;

  @NonNull
  public final ProgressBar historyPbar;

  @NonNull
  public final AppCompatImageView homeButton;

  /**
   * progress, historyPbar and trendingPbar are three separate ProgressBars, at the ids progress,
   * history_pbar and trending_pbar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout recentSearchCl;

  @NonNull
  public final EditText search;

  @NonNull
  public final SearchFeedView searchFeed;

  @NonNull
  public final FrameLayout searchbox;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final AppCompatImageView sourceDropdown;

  @NonNull
  public final AppCompatImageView sourceLogo;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final AppCompatImageView textLogo;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * trendingCl reads the id trendingCl, while trendingCl1 reads trending_cl, a different view of
   * type ConstraintLayout. Keep the two ids apart when editing the layout.
   */
  @NonNull
  public final LinearLayout trendingCl;

  @NonNull
  public final ConstraintLayout trendingCl1;

  @NonNull
  public final LinearLayout trendingLl;

  @NonNull
  public final ProgressBar trendingPbar;

  /**
   * view2 and view3 are typed as plain View, so any widget class satisfies them; bind checks only
   * that they are present at these ids.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final AdvancedWebView webview;

  /**
   * Takes the root plus all thirty-one children in the same order bind finds them. Adding a view
   * means adding a field, a parameter here, an assignment, and a lookup in bind.
   */
  private ActivitySearchStickyWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull AppBarLayout appBar, @NonNull ScrollView appInfo,
      @NonNull TextView appTitle, @NonNull LinearLayout changeSource,
      @NonNull AppBarLayout coAppBar, @NonNull ExpandableGridView gridOptions,
      @NonNull LinearLayout historyLl, @NonNull ProgressBar historyPbar,
      @NonNull AppCompatImageView homeButton, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout recentSearchCl, @NonNull EditText search,
      @NonNull SearchFeedView searchFeed, @NonNull FrameLayout searchbox,
      @NonNull LinearLayout socialLayout, @NonNull AppCompatImageView sourceDropdown,
      @NonNull AppCompatImageView sourceLogo, @NonNull Spinner spinner,
      @NonNull AppCompatImageView textLogo, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull LinearLayout trendingCl,
      @NonNull ConstraintLayout trendingCl1, @NonNull LinearLayout trendingLl,
      @NonNull ProgressBar trendingPbar, @NonNull View view2, @NonNull View view3,
      @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.appInfo = appInfo;
    this.appTitle = appTitle;
    this.changeSource = changeSource;
    this.coAppBar = coAppBar;
    this.gridOptions = gridOptions;
    this.historyLl = historyLl;
    this.historyPbar = historyPbar;
    this.homeButton = homeButton;
    this.progress = progress;
    this.recentSearchCl = recentSearchCl;
    this.search = search;
    this.searchFeed = searchFeed;
    this.searchbox = searchbox;
    this.socialLayout = socialLayout;
    this.sourceDropdown = sourceDropdown;
    this.sourceLogo = sourceLogo;
    this.spinner = spinner;
    this.textLogo = textLogo;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.trendingCl = trendingCl;
    this.trendingCl1 = trendingCl1;
    this.trendingLl = trendingLl;
    this.trendingPbar = trendingPbar;
    this.view2 = view2;
    this.view3 = view3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStickyWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStickyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself rather than the parent, which is
    // what bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_search_sticky_web, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStickyWebBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so on the first null the break carries that id out of
    // the block. With all views present the block returns, and the throw below is never reached.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // Some ids use underscores (app_bar, co_app_bar, grid_options) and others use camel case.
      // The field names are camel case either way, so search the layout by the id shown here, not
      // by the field name.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appInfo;
      ScrollView appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.changeSource;
      LinearLayout changeSource = rootView.findViewById(id);
      if (changeSource == null) {
        break missingId;
      }

      id = R.id.co_app_bar;
      AppBarLayout coAppBar = rootView.findViewById(id);
      if (coAppBar == null) {
        break missingId;
      }

      id = R.id.grid_options;
      ExpandableGridView gridOptions = rootView.findViewById(id);
      if (gridOptions == null) {
        break missingId;
      }

      id = R.id.history_ll;
      LinearLayout historyLl = rootView.findViewById(id);
      if (historyLl == null) {
        break missingId;
      }

      id = R.id.history_pbar;
      ProgressBar historyPbar = rootView.findViewById(id);
      if (historyPbar == null) {
        break missingId;
      }

      id = R.id.homeButton;
      AppCompatImageView homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recent_search_cl;
      ConstraintLayout recentSearchCl = rootView.findViewById(id);
      if (recentSearchCl == null) {
        break missingId;
      }

      // search is an EditText, and searchbox, looked up after searchFeed, is a FrameLayout. They
      // are separate views despite the similar names.
      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchFeed;
      SearchFeedView searchFeed = rootView.findViewById(id);
      if (searchFeed == null) {
        break missingId;
      }

      id = R.id.searchbox;
      FrameLayout searchbox = rootView.findViewById(id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.socialLayout;
      LinearLayout socialLayout = rootView.findViewById(id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.sourceDropdown;
      AppCompatImageView sourceDropdown = rootView.findViewById(id);
      if (sourceDropdown == null) {
        break missingId;
      }

      id = R.id.source_logo;
      AppCompatImageView sourceLogo = rootView.findViewById(id);
      if (sourceLogo == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textLogo;
      AppCompatImageView textLogo = rootView.findViewById(id);
      if (textLogo == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.trendingCl;
      LinearLayout trendingCl = rootView.findViewById(id);
      if (trendingCl == null) {
        break missingId;
      }

      id = R.id.trending_cl;
      ConstraintLayout trendingCl1 = rootView.findViewById(id);
      if (trendingCl1 == null) {
        break missingId;
      }

      id = R.id.trending_ll;
      LinearLayout trendingLl = rootView.findViewById(id);
      if (trendingLl == null) {
        break missingId;
      }

      id = R.id.trending_pbar;
      ProgressBar trendingPbar = rootView.findViewById(id);
      if (trendingPbar == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // webview is the last lookup, so a break here means every other view was found.
      id = R.id.webview;
      AdvancedWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast requires the inflated
      // root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivitySearchStickyWebBinding((RelativeLayout) rootView, adContainer, appBar,
          appInfo, appTitle, changeSource, coAppBar, gridOptions, historyLl, historyPbar, homeButton,
          progress, recentSearchCl, search, searchFeed, searchbox, socialLayout, sourceDropdown,
          sourceLogo, spinner, textLogo, textView13, textView14, toolbar, toolbarLayout, trendingCl,
          trendingCl1, trendingLl, trendingPbar, view2, view3, webview);
    }
    // Turns the int id into a readable name, for example one ending in id/trending_pbar, so the
    // exception points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
