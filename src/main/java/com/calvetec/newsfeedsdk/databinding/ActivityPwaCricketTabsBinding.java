/*
 * Wraps the activity_pwa_cricket_tabs layout, exposing a back image button, a progress bar, a
 * RecyclerView and a ViewPager2 beneath a LinearLayout root. Construction goes through bind only,
 * either directly on an inflated view or via inflate. bind fails fast when any of the four ids is
 * absent from the tree.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;

public final class ActivityPwaCricketTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCricketTabs;

  @NonNull
  public final ViewPager2 vpCricketFeed;

  private ActivityPwaCricketTabsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCricketTabs, @NonNull ViewPager2 vpCricketFeed) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.pbLoading = pbLoading;
    this.rvCricketTabs = rvCricketTabs;
    this.vpCricketFeed = vpCricketFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwaCricketTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached and without parent-derived layout
    // params, so the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwaCricketTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pwa_cricket_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwaCricketTabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: back_btn, pbLoading, rvCricketTabs, vpCricketFeed. If both
    // pbLoading and vpCricketFeed were absent, the block would stop at pbLoading, and only that id
    // would appear in the exception.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCricketTabs;
      RecyclerView rvCricketTabs = rootView.findViewById(id);
      if (rvCricketTabs == null) {
        break missingId;
      }

      id = R.id.vpCricketFeed;
      ViewPager2 vpCricketFeed = rootView.findViewById(id);
      if (vpCricketFeed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type raises
      // ClassCastException here, after every child was found.
      return new ActivityPwaCricketTabsBinding((LinearLayout) rootView, backBtn, pbLoading,
          rvCricketTabs, vpCricketFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException rather than by returning null,
    // so a binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
