/*
 * Exposes the settings card's nudge image and badge text together with the card container. bind
 * requires ivNudge and tvBadge below the root and throws with the missing ID's name otherwise. The
 * inflate methods inflate item_settings_card and pass the root to bind.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

/**
 * Binding for item_settings_card.
 */
public final class ItemSettingsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because the card container is the layout's root.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivNudge;

  @NonNull
  public final TextView tvBadge;

  private ItemSettingsCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCard, @NonNull ImageView ivNudge, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivNudge = ivNudge;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so parent only supplies layout parameters. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_settings_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that a break leaves it naming the view that was
      // missing.
      id = R.id.ivNudge;
      ImageView ivNudge = ViewBindings.findChildViewById(rootView, id);
      if (ivNudge == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // clCard is not searched for, since findChildViewById only looks below the root. Instead the
      // root is cast twice to fill both fields, and a non-ConstraintLayout root throws
      // ClassCastException.
      return new ItemSettingsCardBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivNudge, tvBadge);
    }
    // id names the lookup that failed, for example R.id.tvBadge when only the badge view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
