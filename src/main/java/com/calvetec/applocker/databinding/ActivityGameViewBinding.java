/*
 * Gives typed access to the views of the activity_game_view layout: a RelativeLayout root holding
 * a progress bar, a swipe-to-refresh container and a WebView. Both inflate overloads build the
 * view tree and end in bind, which can also be handed an existing root. bind resolves each child
 * by ID and returns a binding holding all three, or throws naming the first one it could not find.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

@SuppressWarnings("all")
public final class ActivityGameViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeDown;

  @NonNull
  public final WebView websiteView;

  private ActivityGameViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeDown,
      @NonNull WebView websiteView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.swipeDown = swipeDown;
    this.websiteView = websiteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result; parent, if given, only supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_game_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.swipeDown;
      SwipeRefreshLayout swipeDown = ViewBindings.findChildViewById(rootView, id);
      if (swipeDown == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.websiteView;
      WebView websiteView = ViewBindings.findChildViewById(rootView, id);
      if (websiteView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityGameViewBinding((RelativeLayout) rootView, progressBar, swipeDown,
          websiteView);
    }
    // id still holds the failed lookup's constant, e.g. websiteView when the first two views were
    // found, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
