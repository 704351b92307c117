/*
 * Binds the arcade item layout: a CardView, an image and two text views under a root
 * ConstraintLayout that is also exposed as the field parent. inflate hands the inflated root to
 * bind. bind resolves the four children in order and throws, naming the first one missing.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class ArcadeItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgGameIcon;

  /**
   * The root view itself, assigned by cast in bind; it has nothing to do with the parent argument
   * of inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvGamePlayCout;

  @NonNull
  public final TextView tvGameTitle;

  private ArcadeItemsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgGameIcon, @NonNull ConstraintLayout parent,
      @NonNull TextView tvGamePlayCout, @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgGameIcon = imgGameIcon;
    this.parent = parent;
    this.tvGamePlayCout = tvGamePlayCout;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching by hand keeps bind receiving the item root
    // rather than parent. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.arcade_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_game_icon;
      ImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      // The cast sits between lookups, so if cardView or img_game_icon is missing, the
      // missing-view error is thrown before a wrong root type is noticed.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_game_play_cout;
      TextView tvGamePlayCout = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlayCout == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is read from the second resource class.
      id = app.lockapps.fingerprint.locker.applock.R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      return new ArcadeItemsBinding((ConstraintLayout) rootView, cardView, imgGameIcon, parent,
          tvGamePlayCout, tvGameTitle);
    }
    // Example: if cardView and img_game_icon resolve but tv_game_play_cout does not, id still
    // holds that ID, and the message names tv_game_play_cout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
