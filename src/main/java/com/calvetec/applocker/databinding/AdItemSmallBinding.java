/*
 * Gives typed access to the views of the ad_item_small layout, a NativeAdView root holding
 * attribution, body, headline, icon, button, price and rating views. Either inflate overload
 * creates the layout and hands its root to bind. bind resolves every child by id in a fixed order
 * and keeps them in final fields for callers to fill in. A required id missing from the layout
 * makes bind throw with that id's resource name.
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

public final class AdItemSmallBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAttribution;

  /**
   * Refers to the root view itself, not to a child found by id.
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

  private AdItemSmallBinding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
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
  public static AdItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root it returns is the layout's own root.
    // attachToParent true then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each sets id first. So when several views are missing, only
    // the earliest one, such as ad_attribution before stars, is reported.
    missingId: {
      id = R.id.ad_attribution;
      // A found view of an unexpected class throws ClassCastException here rather than being
      // treated as missing.
      TextView adAttribution = (TextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NativeAdView.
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

      // Reached only when all eight lookups succeeded, so every field of the binding is non-null.
      return new AdItemSmallBinding((NativeAdView) rootView, adAttribution, adView, body,
          callToAction, headline, icon, playAttributions, price, stars);
    }
    // Converts the recorded id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
