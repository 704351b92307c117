/*
 * Holds typed references to a cricket web page screen: an ExtendedWebView, a progress bar, and a
 * no-internet panel with its title and a check-connection text. Inflation hands the root to bind,
 * which finds each required id in order, reuses the root as mainLayout, and throws naming the
 * first id that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.utils.ExtendedWebView;

public final class FragmentCricketHomePwaBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout and also exposes it as mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView checkConnection;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noInternet;

  @NonNull
  public final AppCompatTextView noInternetTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ExtendedWebView webview;

  private FragmentCricketHomePwaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView checkConnection, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout noInternet, @NonNull AppCompatTextView noInternetTitle,
      @NonNull ProgressBar progress, @NonNull ExtendedWebView webview) {
    this.rootView = rootView;
    this.checkConnection = checkConnection;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.noInternetTitle = noInternetTitle;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCricketHomePwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCricketHomePwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout params. The manual
    // addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cricket_home_pwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCricketHomePwaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkConnection;
      AppCompatTextView checkConnection = rootView.findViewById(id);
      if (checkConnection == null) {
        break missingId;
      }

      // The root is reused as mainLayout, so it needs no lookup.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.noInternet;
      LinearLayout noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      AppCompatTextView noInternetTitle = rootView.findViewById(id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      ExtendedWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is passed both as rootView and as
      // mainLayout.
      return new FragmentCricketHomePwaBinding((LinearLayout) rootView, checkConnection, mainLayout,
          noInternet, noInternetTitle, progress, webview);
    }
    // id names the lookup that failed. For example, a missing webview is reported only after the
    // four earlier ids were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
