/*
 * Declares the paywall screen's views and the state values that drive them. The constructor stores
 * the view references that the subclass finds. Each value has a protected field, an abstract
 * setter that the subclass implements to store it and request a rebind, and a getter that returns
 * the field. Callers set network, data, plan and listener state through the setters, and the
 * subclass reads the fields when it binds.
 */
package com.calvetec.iap_sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.iap_sdk.dto.Plans;
import com.calvetec.iap_sdk.listener.IAPClickListener;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Base for the paywall screen's binding: the views of activity_pro_plans and its variables.
 * ActivityProPlansBindingImpl applies the variables to the views.
 */
public abstract class ActivityProPlansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * Binding of the included plan panel. The subclass wires its buttons to the click listener.
   */
  @NonNull
  public final LayoutPlanInfoBinding clPlanInfoContainer;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivPremiumLogo;

  @NonNull
  public final ImageView ivProLogo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCurrentPlan;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvPaywallDescription;

  @NonNull
  public final ViewPager2 vpFeatures;

  /**
   * False makes the subclass show tvNoInternet and hide the spinner.
   */
  @Bindable
  protected boolean mIsNetworkAvailable;

  /**
   * True shows the plan panel. False, while the network is available, shows pbLoading instead.
   */
  @Bindable
  protected boolean mShowData;

  /**
   * Null and Plans.None both count as no plan. Continue then means purchase, and the current-plan
   * and cancel views stay hidden.
   */
  @Bindable
  protected Plans mCurrentPlan;

  /**
   * Inserted into txt_current_plan. A null value is shown as an empty string.
   */
  @Bindable
  protected String mPlanName;

  /**
   * True hides the cancel-subscription link even when there is a plan.
   */
  @Bindable
  protected boolean mIsPromotional;

  /**
   * Alone decides whether the redeem-coupon link shows.
   */
  @Bindable
  protected boolean mIsRevenueCatEnable;

  /**
   * True shows ivPremiumLogo in place of the app icon and the pro logo.
   */
  @Bindable
  protected boolean mShowPremiumIcon;

  @Bindable
  protected String mAppName;

  /**
   * Read by each button handler at click time. Setting it does not request a rebind.
   */
  @Bindable
  protected IAPClickListener mClickListener;

  /**
   * The subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected ActivityProPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, LayoutPlanInfoBinding clPlanInfoContainer, DotsIndicator dotsIndicator,
      ImageView ivAppIcon, ImageView ivPremiumLogo, ImageView ivProLogo, ProgressBar pbLoading,
      RecyclerView rvBenefits, TextView tvAppName, TextView tvCurrentPlan, TextView tvNoInternet,
      TextView tvPaywallDescription, ViewPager2 vpFeatures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.clPlanInfoContainer = clPlanInfoContainer;
    this.dotsIndicator = dotsIndicator;
    this.ivAppIcon = ivAppIcon;
    this.ivPremiumLogo = ivPremiumLogo;
    this.ivProLogo = ivProLogo;
    this.pbLoading = pbLoading;
    this.rvBenefits = rvBenefits;
    this.tvAppName = tvAppName;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvNoInternet = tvNoInternet;
    this.tvPaywallDescription = tvPaywallDescription;
    this.vpFeatures = vpFeatures;
  }

  /**
   * Implemented by the subclass to store the value and request a rebind. The getter below only
   * reads the field.
   */
  public abstract void setIsNetworkAvailable(boolean isNetworkAvailable);

  public boolean getIsNetworkAvailable() {
    return mIsNetworkAvailable;
  }

  public abstract void setShowData(boolean showData);

  public boolean getShowData() {
    return mShowData;
  }

  public abstract void setCurrentPlan(@Nullable Plans currentPlan);

  @Nullable
  public Plans getCurrentPlan() {
    return mCurrentPlan;
  }

  public abstract void setPlanName(@Nullable String planName);

  @Nullable
  public String getPlanName() {
    return mPlanName;
  }

  public abstract void setIsPromotional(boolean isPromotional);

  public boolean getIsPromotional() {
    return mIsPromotional;
  }

  public abstract void setIsRevenueCatEnable(boolean isRevenueCatEnable);

  public boolean getIsRevenueCatEnable() {
    return mIsRevenueCatEnable;
  }

  public abstract void setShowPremiumIcon(boolean showPremiumIcon);

  public boolean getShowPremiumIcon() {
    return mShowPremiumIcon;
  }

  public abstract void setAppName(@Nullable String appName);

  @Nullable
  public String getAppName() {
    return mAppName;
  }

  public abstract void setClickListener(@Nullable IAPClickListener clickListener);

  @Nullable
  public IAPClickListener getClickListener() {
    return mClickListener;
  }
}
