/*
 * Finds the views of activity_analytics_tab by id and keeps them in typed fields. Either inflate
 * overload leads to bind. bind checks analyticsContainer and then toolbar, and stops with an
 * exception naming the first id that is absent. A returned binding therefore has every field set,
 * and the rest of the class just hands back the root it was given.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.calvetec.applocker.R;

/**
 * Binding for activity_analytics_tab.
 */
public final class ActivityAnalyticsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout analyticsContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, once both children have been
   * found.
   */
  private ActivityAnalyticsTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout analyticsContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.analyticsContainer = analyticsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyticsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyticsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached to it, and it is added by hand only
    // when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_analytics_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyticsTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of this block carries the id of the child
    // that could not be found.
    missingId: {
      id = R.id.analyticsContainer;
      FrameLayout analyticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (analyticsContainer == null) {
        break missingId;
      }

      // toolbar is reached only if analyticsContainer was found. With both missing, the message
      // names analyticsContainer.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's outer element has to match.
      return new ActivityAnalyticsTabBinding((LinearLayout) rootView, analyticsContainer, toolbar);
    }
    // getResourceName turns the int id into its full name, for example
    // com.calvetec.applocker:id/toolbar, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
