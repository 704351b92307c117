/*
 * Wraps the protect screen layout, whose root is a CoordinatorLayout. It exposes the collapsing
 * toolbar, the page indicator, the scroll host, the tab layout and the two view pagers as final
 * fields. The inflate overloads build the view tree and pass it to bind. bind looks up each child
 * by id in a fixed order and fails on the first one it does not find.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.applocker.R;
import com.calvetec.applocker.view.NestedScrollableHost;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

public final class FragmentProtectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final PageIndicatorView indicatorContainer;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 viewPagerTop;

  private FragmentProtectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull PageIndicatorView indicatorContainer, @NonNull NestedScrollableHost scrollHost,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull ViewPager2 viewPagerTop) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.indicatorContainer = indicatorContainer;
    this.scrollHost = scrollHost;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPagerTop = viewPagerTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachment is requested, addView below does it,
    // and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor and reaches the
    // exception while id still holds the id of the missing view.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      PageIndicatorView indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.scrollHost;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_top;
      ViewPager2 viewPagerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTop == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of another type throws ClassCastException
      // even when every child exists.
      return new FragmentProtectBinding((CoordinatorLayout) rootView, collapsingToolbar,
          indicatorContainer, scrollHost, tabLayout, viewPager, viewPagerTop);
    }
    // getResourceName turns the failing numeric id into its package-qualified resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
