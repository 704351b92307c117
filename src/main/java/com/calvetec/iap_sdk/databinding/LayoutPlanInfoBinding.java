/*
 * Gives typed access to the children of the plan info layout: a RecyclerView, a Button and four
 * TextViews. bind looks up each required child by id in a fixed order. It returns a binding only
 * when all six are found, and the first absent one ends the search and is reported by its resource
 * name. The root is cast to LinearLayout, so a root of another type fails with a
 * ClassCastException rather than the missing-id message.
 */
package com.calvetec.iap_sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.iap_sdk.R;

/**
 * Holds the plan list, the continue button and the store links of layout_plan_info.
 */
public final class LayoutPlanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvRedeemCoupon;

  @NonNull
  public final TextView tvCancelSubscription;

  @NonNull
  public final TextView tvTermsCondition;

  private LayoutPlanInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPlans,
      @NonNull Button btnContinue, @NonNull TextView tvRestorePurchase,
      @NonNull TextView tvRedeemCoupon, @NonNull TextView tvCancelSubscription,
      @NonNull TextView tvTermsCondition) {
    this.rootView = rootView;
    this.rvPlans = rvPlans;
    this.btnContinue = btnContinue;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvRedeemCoupon = tvRedeemCoupon;
    this.tvCancelSubscription = tvCancelSubscription;
    this.tvTermsCondition = tvTermsCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it still names the view that was
    // absent.
    int id;
    // Each null check breaks out of this labelled block to the error path below. The block can
    // only end by breaking, because its last statement returns.
    missingId: {
      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tvRedeemCoupon;
      TextView tvRedeemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCoupon == null) {
        break missingId;
      }

      id = R.id.tvCancelSubscription;
      TextView tvCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSubscription == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      TextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Runs only once all six lookups found their view. The cast assumes the root passed to bind
      // is a LinearLayout.
      return new LayoutPlanInfoBinding((LinearLayout) rootView, rvPlans, btnContinue,
          tvRestorePurchase, tvRedeemCoupon, tvCancelSubscription, tvTermsCondition);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing button
    // gives a name ending in id/btnContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
