/*
 * Wraps the activity_pwa_match_score layout, which pairs a header of image buttons and a title
 * with a web view, a progress bar and a no-internet panel, all under a LinearLayout root. bind
 * resolves eleven child views by id, plus mainLayout, which is the root itself. Both inflate
 * overloads end in bind. The private constructor only stores what bind passes, so every public
 * field is non-null and fixed for the binding's lifetime.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityPwaMatchScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView checkConnection;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Refers to the same object as rootView; it is not a separate child, as bind shows.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noInternet;

  @NonNull
  public final AppCompatTextView noInternetTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  /**
   * Typed as the im.delight AdvancedWebView rather than the platform WebView, so the layout must
   * declare that class under this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdvancedWebView webview;

  @NonNull
  public final AppCompatImageView whatsappShare;

  private ActivityPwaMatchScoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView checkConnection,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout noInternet, @NonNull AppCompatTextView noInternetTitle,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView refresh,
      @NonNull AppCompatImageView share, @NonNull TextView title, @NonNull AdvancedWebView webview,
      @NonNull AppCompatImageView whatsappShare) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkConnection = checkConnection;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.noInternetTitle = noInternetTitle;
    this.progress = progress;
    this.refresh = refresh;
    this.share = share;
    this.title = title;
    this.webview = webview;
    this.whatsappShare = whatsappShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwaMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwaMatchScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root params come from parent when one is given. The root is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pwa_match_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwaMatchScoreBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order. The first null breaks out with id still set to that
    // view's id, so later views are never searched.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkConnection;
      AppCompatTextView checkConnection = rootView.findViewById(id);
      if (checkConnection == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: mainLayout is the root cast to LinearLayout. id is left
      // unchanged, which is harmless because the next step reassigns it before any break.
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

      id = R.id.refresh;
      AppCompatImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      AdvancedWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.whatsappShare;
      AppCompatImageView whatsappShare = rootView.findViewById(id);
      if (whatsappShare == null) {
        break missingId;
      }

      // Same root cast as for mainLayout above. If the root were not a LinearLayout, the earlier
      // cast at mainLayout would already have thrown ClassCastException, before the remaining
      // lookups ran.
      return new ActivityPwaMatchScoreBinding((LinearLayout) rootView, backBtn, checkConnection,
          headerLayout, mainLayout, noInternet, noInternetTitle, progress, refresh, share, title,
          webview, whatsappShare);
    }
    // getResourceName gives a full name of the form package:id/entry, so a missing web view yields
    // a message ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
