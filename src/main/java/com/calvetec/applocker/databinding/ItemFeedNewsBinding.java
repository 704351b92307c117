/*
 * Binds the item_feed_news layout: a card, a circular source logo, a thumbnail image and three
 * text views under a ConstraintLayout root. inflate creates the view tree and passes it to bind;
 * bind may also be called on any view inflated from a matching layout. bind checks the six
 * children in declaration order. Only when all are present does it build the holder whose final
 * fields callers then read. Any absent child stops binding with a NullPointerException that names
 * the missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the third-party CircleImageView, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView ivSourceLogo;

  @NonNull
  public final ImageView ivThumbNail;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTitle;

  private ItemFeedNewsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CircleImageView ivSourceLogo, @NonNull ImageView ivThumbNail,
      @NonNull TextView tvSource, @NonNull TextView tvTimestamp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSourceLogo = ivSourceLogo;
    this.ivThumbNail = ivThumbNail;
    this.tvSource = tvSource;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent and no attach. The caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies layout params. A true
    // attachToParent with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_feed_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching. A break from this block leaves the failing id in
    // place for the error message below.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivSourceLogo;
      // The generic lookup casts to the declared type at this assignment. A view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      CircleImageView ivSourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceLogo == null) {
        break missingId;
      }

      // Unlike the other five ids, this one is taken from
      // app.lockapps.fingerprint.locker.applock.R. Its value must match the id used in the layout,
      // or the lookup returns null.
      id = app.lockapps.fingerprint.locker.applock.R.id.ivThumbNail;
      ImageView ivThumbNail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbNail == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast to ConstraintLayout throws
      // ClassCastException if the root is of another type.
      return new ItemFeedNewsBinding((ConstraintLayout) rootView, cardView, ivSourceLogo,
          ivThumbNail, tvSource, tvTimestamp, tvTitle);
    }
    // For example, a layout lacking tvTimestamp gives "Missing required view with ID: " followed
    // by that id's package:id/tvTimestamp resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
