/*
 * Finds the views of activity_all_themes by id and keeps them in typed fields. Both inflate
 * overloads end in bind. bind looks up rvThemes and then toolbar, and throws on the first one it
 * can't find, naming that id. A returned binding therefore never has a null field, and nothing
 * else here holds state.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.calvetec.applocker.R;

/**
 * Binding for activity_all_themes.
 */
public final class ActivityAllThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAllThemesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvThemes, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvThemes = rvThemes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards if asked, so bind receives the
    // layout's own root. Asking to attach requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllThemesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break out of the labelled block therefore leaves
    // id pointing at the view that was missing, and the message below names it.
    missingId: {
      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivityAllThemesBinding((LinearLayout) rootView, rvThemes, toolbar);
    }
    // Example: if rvThemes is absent, id is still R.id.rvThemes, and the message ends with its
    // full name, such as com.calvetec.applocker:id/rvThemes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
