/*
 * Binds the views of the classic_items layout: a card, an icon, two text views, and the
 * ConstraintLayout root, which is exposed again as parent. inflate builds the layout and passes
 * its root to bind. bind finds the four children by id in order and takes parent from the root by
 * cast. If a child is missing, bind throws, naming the first one it could not find. Otherwise the
 * private constructor stores every reference.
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

public final class ClassicItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgGameIcon;

  /**
   * The root view, not a child; this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvGamePlayCout;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Stores the lookups from bind unchanged.
   */
  private ClassicItemsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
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
  public static ClassicItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classic_items, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking from this block on a null lookup skips the return and reaches the throw with id set
    // to that view.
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

      // This step never breaks the block, so it does not change id. A root of any type other than
      // ConstraintLayout throws ClassCastException here, before the last two lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_game_play_cout;
      TextView tvGamePlayCout = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlayCout == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as parent.
      return new ClassicItemsBinding((ConstraintLayout) rootView, cardView, imgGameIcon, parent,
          tvGamePlayCout, tvGameTitle);
    }
    // Names the missing view in the error by its resource name, using the id kept from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
