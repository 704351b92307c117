/*
 * Binds the fragment_crypto_alert_select layout, a LinearLayout root holding six child views of
 * fixed types, including a RecyclerView and an AppCompatEditText. Inflation goes through one of
 * the inflate overloads into bind. bind looks up the six IDs in a fixed order and builds the
 * object only if all are found, so each public field is non-null.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class FragmentCryptoAlertSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatEditText searchText;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentCryptoAlertSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView headerText,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPosts,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatEditText searchText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerText = headerText;
    this.pbLoading = pbLoading;
    this.rvPosts = rvPosts;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoAlertSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoAlertSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment, if requested, happens
    // separately below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crypto_alert_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoAlertSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the first ID that was not found, and none of the
    // following lookups run.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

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

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // The lookup assigns into AppCompatEditText, so a view of an unrelated class under
      // R.id.searchText throws ClassCastException here instead of breaking out.
      id = R.id.searchText;
      AppCompatEditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      return new FragmentCryptoAlertSelectBinding((LinearLayout) rootView, backBtn, headerText,
          pbLoading, rvPosts, searchIcon, searchText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // searchIcon is reported by a name ending in id/searchIcon rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
