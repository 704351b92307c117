/*
 * Gives typed access to the three views of the search feed layout: a progress bar, a RecyclerView
 * and a title text. The inflate methods and bind share one path that ends in bind. Bind finds each
 * view by id and, rather than returning a partial object, throws with the name of the first
 * missing id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class LayoutSearchFeedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final AppCompatTextView trendingNewsTitle;

  /**
   * Called only from bind, once all three lookups have returned non-null views.
   */
  private LayoutSearchFeedViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPosts,
      @NonNull AppCompatTextView trendingNewsTitle) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvPosts = rvPosts;
    this.trendingNewsTitle = trendingNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root. When attachToParent is true,
    // that root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_search_feed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFeedViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookup order, pbLoading then rvPosts then trendingNewsTitle, decides which id is named
    // when more than one is missing.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.trendingNewsTitle;
      AppCompatTextView trendingNewsTitle = rootView.findViewById(id);
      if (trendingNewsTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast fails with
      // ClassCastException.
      return new LayoutSearchFeedViewBinding((LinearLayout) rootView, pbLoading, rvPosts,
          trendingNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
