/*
 * Holds typed references to the personalise bottom sheet's tab strip, title and pager, each found
 * once in the inflated view tree. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required id in turn, then either builds the holder or throws an
 * exception that names the first id it could not find.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetPersonaliseBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. bind casts it to LinearLayout, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 vpPersonalize;

  private BottomSheetPersonaliseBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView title,
      @NonNull ViewPager2 vpPersonalize) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.vpPersonalize = vpPersonalize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPersonaliseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPersonaliseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // params from it. The addView below then attaches the view by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_personalise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPersonaliseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vpPersonalize;
      ViewPager2 vpPersonalize = rootView.findViewById(id);
      if (vpPersonalize == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new BottomSheetPersonaliseBinding((LinearLayout) rootView, tabLayout, title,
          vpPersonalize);
    }
    // id still holds the lookup that failed, so the message names that view. For example, a layout
    // missing both tab_layout and title reports tab_layout, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
