/*
 * Binds the recent_items layout to a CardView, an icon ImageView, the ConstraintLayout root
 * exposed as parent, and two TextViews. Callers inflate through either overload or bind an
 * existing view. bind resolves the children in order and builds the holder only when every one is
 * found; otherwise it throws an exception naming the first missing id.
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

public final class RecentItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgGameIcon;

  /**
   * This field is the root view itself, so it always equals getRoot(). It is unrelated to the
   * container parameter called parent in inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvGamePlayCout;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Only bind reaches this constructor, and it supplies the root for both rootView and parent.
   */
  private RecentItemsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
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

  /**
   * Uses no container, so the item is returned unattached and without parent-derived layout
   * params.
   */
  @NonNull
  public static RecentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container only shapes layout params here. addView attaches the root when asked, which
    // requires the container to be non-null.
    View root = inflater.inflate(R.layout.recent_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      // This cast sits between lookups. A root of the wrong type throws ClassCastException only
      // after cardView and img_game_icon have been found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_game_play_cout;
      TextView tvGamePlayCout = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlayCout == null) {
        break missingId;
      }

      // The title id constant must match the id value carried in the inflated layout, otherwise
      // this lookup returns null.
      id = app.lockapps.fingerprint.locker.applock.R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It cannot fail here, since the earlier
      // cast has already passed.
      return new RecentItemsBinding((ConstraintLayout) rootView, cardView, imgGameIcon, parent,
          tvGamePlayCout, tvGameTitle);
    }
    // Example: if cardView is present but tv_game_play_cout and tv_game_title are both missing, id
    // stops at tv_game_play_cout and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
