/*
 * Wraps the empty-state layout of an app list and requires four views below its root: a button,
 * two images and a message. bind checks them in order and throws NullPointerException naming the
 * first missing ID. The inflate methods inflate layout_app_list_empty and delegate to bind, and
 * the including binding also calls bind directly on the included root.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

/**
 * Binding for layout_app_list_empty, the empty state of an app list: two images (one per tab), a
 * message and a button to the other tab.
 */
public final class LayoutAppListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLockApp;

  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final ImageView ivUnLockedEmptyList;

  @NonNull
  public final TextView tvMessage;

  private LayoutAppListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLockApp, @NonNull ImageView ivEmptyList,
      @NonNull ImageView ivUnLockedEmptyList, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnLockApp = btnLockApp;
    this.ivEmptyList = ivEmptyList;
    this.ivUnLockedEmptyList = ivUnLockedEmptyList;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that parent only supplies layout
    // parameters. When attachToParent is true the root is added here, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_app_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that a break reports exactly the view whose search
      // returned null.
      id = R.id.btnLockApp;
      AppCompatButton btnLockApp = ViewBindings.findChildViewById(rootView, id);
      if (btnLockApp == null) {
        break missingId;
      }

      id = R.id.ivEmptyList;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      // Both images are required, so a layout that drops either one fails binding rather than
      // leaving a null field.
      id = R.id.ivUnLockedEmptyList;
      ImageView ivUnLockedEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLockedEmptyList == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // All four views were found. The root is cast to LinearLayout, so any other root type throws
      // ClassCastException.
      return new LayoutAppListEmptyBinding((LinearLayout) rootView, btnLockApp, ivEmptyList,
          ivUnLockedEmptyList, tvMessage);
    }
    // Reached only by break. For example, if only tvMessage is absent, id is R.id.tvMessage and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
