/*
 * Gives typed access to one theme tile under a MaterialCardView root: a background image, a
 * selection marker image and the theme name. bind checks the three views in order and reports the
 * first missing one. The inflate methods inflate item_theme and go through bind.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calvetec.applocker.R;

/**
 * Binding for item_theme.
 */
public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivThemeBackground;

  @NonNull
  public final ImageView ivThemeSelected;

  @NonNull
  public final TextView tvThemeName;

  private ItemThemeBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivThemeBackground, @NonNull ImageView ivThemeSelected, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.ivThemeBackground = ivThemeBackground;
    this.ivThemeSelected = ivThemeSelected;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tile is inflated unattached so parent only supplies layout parameters. It is added to
    // parent afterwards when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup so the error path below can name the view that was not
      // found.
      id = R.id.ivThemeBackground;
      ImageView ivThemeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBackground == null) {
        break missingId;
      }

      id = R.id.ivThemeSelected;
      ImageView ivThemeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeSelected == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout with any other root type throws
      // ClassCastException here.
      return new ItemThemeBinding((MaterialCardView) rootView, ivThemeBackground, ivThemeSelected, tvThemeName);
    }
    // id still holds the failed lookup. For example, a tile without tvThemeName reports that ID
    // even though both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
