/*
 * Wraps a card layout whose single required child is a MaterialButton with the ID button2. bind
 * finds it below the MaterialCardView root or throws naming the missing ID. The inflate methods
 * inflate the card layout and delegate to bind.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.calvetec.applocker.R;

/**
 * Binding for partial_telegram_card.
 */
public final class PartialTelegramCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button2;

  private PartialTelegramCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button2) {
    this.rootView = rootView;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTelegramCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTelegramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated with attachToRoot false, so parent only supplies layout parameters. It
    // is added by hand below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_telegram_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTelegramCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up below the root only, and its ID is stored first so the error path
      // can report it.
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout with any other root type throws
      // ClassCastException.
      return new PartialTelegramCardBinding((MaterialCardView) rootView, button2);
    }
    // This is reached only when button2 was not found, so the message names R.id.button2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
