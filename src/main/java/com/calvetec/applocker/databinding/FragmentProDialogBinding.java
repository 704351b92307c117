/*
 * Holds the views of the paywall dialog layout as final fields, along with three bindable
 * variables: the current plan, the selected index and the plan name. Callers get an instance
 * through inflate or bind. They then push values through the abstract setters, which a concrete
 * subclass applies to the views, while the getters only return what was last stored. The two plan
 * cards are held as nested ItemPaywallPlanBinding objects, so each card's own variables are
 * reached through those bindings rather than through this class.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.applocker.R;
import com.calvetec.applocker.utils.iap.Plans;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Base for the paywall dialog's binding: the views of fragment_pro_dialog and its variables.
 * FragmentProDialogBindingImpl applies the variables to the views.
 */
public abstract class FragmentProDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout clButtonContainer;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Guideline glHorizontalTop;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPlanContainer;

  /**
   * The included plan card is held as its own data binding, so its isSelected variable and its
   * views are set through this field, not through this class's setters.
   */
  @NonNull
  public final ItemPaywallPlanBinding planMonthly;

  @NonNull
  public final ItemPaywallPlanBinding planYearly;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final ViewPager2 vpFeatures;

  /**
   * Stays null until setCurrentPlan stores a plan, so getCurrentPlan can return null.
   */
  @Bindable
  protected Plans mCurrentPlan;

  /**
   * Starts at 0 like any int field, so before the first setSelectedIndex call the getter reports
   * index 0.
   */
  @Bindable
  protected int mSelectedIndex;

  /**
   * Stays null until setPlanName stores a name.
   */
  @Bindable
  protected String mPlanName;

  protected FragmentProDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnContinue, ConstraintLayout clButtonContainer,
      ConstraintLayout clFeatures, ConstraintLayout clTitleContainer, DotsIndicator dotsIndicator,
      Guideline glHorizontalTop, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView ivLogo, LinearLayout llPlanContainer, ItemPaywallPlanBinding planMonthly,
      ItemPaywallPlanBinding planYearly, TextView textView6, TextView tvPrivacyPolicy,
      TextView tvTitle1, ViewPager2 vpFeatures) {
    // _localFieldCount is passed to ViewDataBinding as the number of observable fields this
    // binding tracks; the view arguments are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.clButtonContainer = clButtonContainer;
    this.clFeatures = clFeatures;
    this.clTitleContainer = clTitleContainer;
    this.dotsIndicator = dotsIndicator;
    this.glHorizontalTop = glHorizontalTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLogo = ivLogo;
    this.llPlanContainer = llPlanContainer;
    this.planMonthly = planMonthly;
    this.planYearly = planYearly;
    this.textView6 = textView6;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle1 = tvTitle1;
    this.vpFeatures = vpFeatures;
  }

  public abstract void setCurrentPlan(@Nullable Plans currentPlan);

  @Nullable
  public Plans getCurrentPlan() {
    return mCurrentPlan;
  }

  public abstract void setSelectedIndex(int selectedIndex);

  public int getSelectedIndex() {
    return mSelectedIndex;
  }

  public abstract void setPlanName(@Nullable String planName);

  @Nullable
  public String getPlanName() {
    return mPlanName;
  }

  @NonNull
  public static FragmentProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_pro_dialog through the default binding component and
    // returns the binding created for it. When attachToRoot is true the inflated view is added to
    // root.
    return ViewDataBinding.<FragmentProDialogBinding>inflateInternal(inflater,
        R.layout.fragment_pro_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentProDialogBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from fragment_pro_dialog. The cast
    // relies on the view having come from that layout.
    return (FragmentProDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_pro_dialog);
  }
}
