/*
 * Gives typed access to the views of the ad_item_big layout, whose root is a NativeAdView holding
 * attribution, text, icon, button, price and rating views. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each child by id once and stores it in a final field,
 * so callers read fields or getRoot instead of searching the tree again. If any required id is
 * absent, bind throws an exception naming it.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.applocker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdItemBigBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAttribution;

  /**
   * Same object as rootView: bind casts the root itself rather than finding a child, so there is
   * no separate ad container view.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView playAttributions;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar stars;

  private AdItemBigBinding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
      @NonNull NativeAdView adView, @NonNull TextView body, @NonNull Button callToAction,
      @NonNull TextView headline, @NonNull ImageView icon, @NonNull ImageView playAttributions,
      @NonNull TextView price, @NonNull RatingBar stars) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adView = adView;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.playAttributions = playAttributions;
    this.price = price;
    this.stars = stars;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so bind receives the layout's own root
    // rather than the parent. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.ad_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching. If body is absent, id holds R.id.body and the
    // lookups from call_to_action onward never run.
    missingId: {
      id = R.id.ad_attribution;
      // findViewById searches the root and all its descendants. A view with this id but another
      // type fails the cast with ClassCastException instead of taking the missing-view path.
      TextView adAttribution = (TextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a NativeAdView, but only after
      // ad_attribution has been found.
      NativeAdView adView = (NativeAdView) rootView;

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

      id = R.id.playAttributions;
      ImageView playAttributions = (ImageView) rootView.findViewById(id);
      if (playAttributions == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stars;
      RatingBar stars = (RatingBar) rootView.findViewById(id);
      if (stars == null) {
        break missingId;
      }

      return new AdItemBigBinding((NativeAdView) rootView, adAttribution, adView, body,
          callToAction, headline, icon, playAttributions, price, stars);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // ends in id/price when price was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
