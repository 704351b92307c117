/*
 * Gives typed access to the item_ad_small layout, a NativeAdView root holding two
 * ConstraintLayouts, two LinearLayouts, a notification label, headline, body, icon, button and
 * rating bar. The inflate overloads create the layout and pass its root to bind. bind looks up
 * each of the ten children by id once, in field order, and keeps them in final fields for the
 * caller. The first id bind cannot find is named in the exception it throws.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.applocker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ItemAdSmallBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

  /**
   * The root view cast to its own type, not a child looked up by id.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  /**
   * Field names come straight from the layout ids, so rating_bar and row_two appear as ratingBar
   * and rowTwo.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  private ItemAdSmallBinding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull NativeAdView adView, @NonNull ConstraintLayout background,
      @NonNull TextView body, @NonNull Button callToAction, @NonNull ConstraintLayout content,
      @NonNull TextView headline, @NonNull ImageView icon, @NonNull LinearLayout linearlayout,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.adView = adView;
    this.background = background;
    this.body = body;
    this.callToAction = callToAction;
    this.content = content;
    this.headline = headline;
    this.icon = icon;
    this.linearlayout = linearlayout;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup records its id first. If background is absent, the block exits with id set to
    // R.id.background, and the eight later lookups are skipped.
    missingId: {
      id = R.id.ad_notification_view;
      // A view found under this id but of another class throws ClassCastException instead of being
      // reported as missing.
      TextView adNotificationView = (TextView) rootView.findViewById(id);
      if (adNotificationView == null) {
        break missingId;
      }

      // Fails with ClassCastException for a non-NativeAdView root, though only once
      // ad_notification_view was found.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.background;
      ConstraintLayout background = (ConstraintLayout) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = (TextView) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.call_to_action;
      Button callToAction = (Button) rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = (TextView) rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = (LinearLayout) rootView.findViewById(id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = (LinearLayout) rootView.findViewById(id);
      if (rowTwo == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views, so each field is non-null.
      return new ItemAdSmallBinding((NativeAdView) rootView, adNotificationView, adView, background,
          body, callToAction, content, headline, icon, linearlayout, ratingBar, rowTwo);
    }
    // Turns the failing numeric id into its package:type/name string, e.g. ending in id/row_two if
    // that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
