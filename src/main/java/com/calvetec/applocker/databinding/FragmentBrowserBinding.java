/*
 * Binds the browser fragment layout: a ConstraintLayout root holding two inner ConstraintLayouts,
 * a search EditText, six ImageViews, a TextView and a WebView. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and then call bind. bind resolves
 * the eleven children in a fixed order and builds the binding only if all are found. Otherwise it
 * throws and names the first missing ID.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivGoogleHome;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReloadIcon;

  @NonNull
  public final TextView tvNoDataText;

  /**
   * The WebView is passed on as inflated; this binding applies no settings, client or URL to it.
   */
  @NonNull
  public final WebView webview;

  /**
   * Argument order must match the field order used in bind; six ImageView parameters share a type,
   * so a swap would compile without error.
   */
  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clSearch,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivForward,
      @NonNull ImageView ivGoogleHome, @NonNull ImageView ivHome, @NonNull ImageView ivMore,
      @NonNull ImageView ivReloadIcon, @NonNull TextView tvNoDataText, @NonNull WebView webview) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivGoogleHome = ivGoogleHome;
    this.ivHome = ivHome;
    this.ivMore = ivMore;
    this.ivReloadIcon = ivReloadIcon;
    this.tvNoDataText = tvNoDataText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the layout root in every case, so getRoot on the result is the inflated
   * ConstraintLayout, never parent.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every lookup reuses the single id variable, so the exception names only the last ID assigned
    // before the break.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      // From here on, most IDs come from app.lockapps.fingerprint.locker.applock.R. The lookup
      // matches only the int value, so each one must match the ID in the inflated layout.
      id = app.lockapps.fingerprint.locker.applock.R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivGoogleHome;
      ImageView ivGoogleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleHome == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivReloadIcon;
      ImageView ivReloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReloadIcon == null) {
        break missingId;
      }

      // tvNoDataText uses the imported R, unlike the image views before it and the WebView after
      // it.
      id = R.id.tvNoDataText;
      TextView tvNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a view of another
      // type.
      return new FragmentBrowserBinding((ConstraintLayout) rootView, clBottom, clSearch, etSearch,
          ivBack, ivForward, ivGoogleHome, ivHome, ivMore, ivReloadIcon, tvNoDataText, webview);
    }
    // For example, a layout lacking the WebView produces "Missing required view with ID: "
    // followed by the package-qualified "id/webview" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
