/*
 * Wraps the loading layout. bind checks only that the view is non-null and casts it to
 * LinearLayout. The inflate methods inflate layout_app_list_loading and pass the root to bind.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.applocker.R;

/**
 * Binding for layout_app_list_loading, shown while an app list loads. Only its root is used.
 */
public final class LayoutAppListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAppListLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppListLoadingBinding bind(@NonNull View rootView) {
    // The explicit check means a null view fails here with the message rootView, despite the
    // @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child views are required, so any LinearLayout root is accepted and any other type throws
    // ClassCastException.
    return new LayoutAppListLoadingBinding((LinearLayout) rootView);
  }
}
