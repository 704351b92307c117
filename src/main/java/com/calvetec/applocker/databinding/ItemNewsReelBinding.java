/*
 * Binds the item_news_reel layout: a thumbnail image and a title text view under a
 * ConstraintLayout root. inflate creates the views and hands the root to bind. bind finds both
 * children by id and builds the holder only if both exist, otherwise it throws with the missing
 * id's name.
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

public final class ItemNewsReelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbNail;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsReelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThumbNail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbNail = ivThumbNail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemNewsReelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.item_news_reel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsReelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from app.lockapps.fingerprint.locker.applock.R, while tvTitle's comes from
      // this package's R. Both values must match the layout.
      id = app.lockapps.fingerprint.locker.applock.R.id.ivThumbNail;
      ImageView ivThumbNail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbNail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemNewsReelBinding((ConstraintLayout) rootView, ivThumbNail, tvTitle);
    }
    // id holds whichever of the two lookups failed. With ivThumbNail absent, the message names
    // ivThumbNail even if tvTitle is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
