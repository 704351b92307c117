/*
 * Binds the paywall state to the views of activity_pro_plans. The constructor finds the views
 * through mapBindings and the sViewsWithIds table, wires every button to the current
 * IAPClickListener, and marks everything dirty. Each state setter stores its value and calls
 * invalidateAll, which sets mDirty and requests a rebind. executeBindings then clears mDirty and
 * recomputes every visibility and text from all fields at once, so the setters can be called in
 * any order. The click listener is stored without a rebind, because it is read only when a button
 * is pressed.
 */
package com.calvetec.iap_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.iap_sdk.R;
import com.calvetec.iap_sdk.dto.Plans;
import com.calvetec.iap_sdk.listener.IAPClickListener;

/**
 * Applies the paywall variables to activity_pro_plans. Variables are set through their setters
 * only; no BR ids are assigned, so setVariable accepts none.
 */
public class ActivityProPlansBindingImpl extends ActivityProPlansBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. The constructor casts
        // by these indices, so any change here must match those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clProPlansRoot, 0);
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.clPlanInfoContainer, 2);
        sViewsWithIds.put(R.id.dotsIndicator, 3);
        sViewsWithIds.put(R.id.ivAppIcon, 4);
        sViewsWithIds.put(R.id.ivPremiumLogo, 5);
        sViewsWithIds.put(R.id.ivProLogo, 6);
        sViewsWithIds.put(R.id.pbLoading, 7);
        sViewsWithIds.put(R.id.rvBenefits, 8);
        sViewsWithIds.put(R.id.tvAppName, 9);
        sViewsWithIds.put(R.id.tvCurrentPlan, 10);
        sViewsWithIds.put(R.id.tvNoInternet, 11);
        sViewsWithIds.put(R.id.tvPaywallDescription, 12);
        sViewsWithIds.put(R.id.vpFeatures, 13);
    }

    private boolean mDirty = true;

    public ActivityProPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering indices 0 to 13 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityProPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root layout, is not passed on. The included plan panel at slot 2 is wrapped
        // in its own binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , LayoutPlanInfoBinding.bind((View) bindings[2])
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // The listener is read at click time, so a listener set later still receives the clicks.
        btnClose.setOnClickListener(v -> {
            IAPClickListener listener = mClickListener;
            if (listener != null) listener.onBackPress();
        });
        // The plan is read on each press, so the action follows the latest setCurrentPlan even
        // before a rebind has run.
        clPlanInfoContainer.btnContinue.setOnClickListener(v -> {
            IAPClickListener listener = mClickListener;
            if (listener == null) return;
            // Without a plan the button buys; with one it upgrades.
            if (mCurrentPlan == null || mCurrentPlan == Plans.None) {
                listener.onPurchaseClick();
            } else {
                listener.onUpgradeSubscriptionClick();
            }
        });
        clPlanInfoContainer.tvRestorePurchase.setOnClickListener(v -> {
            IAPClickListener listener = mClickListener;
            if (listener != null) listener.onRestorePurchaseClick();
        });
        clPlanInfoContainer.tvRedeemCoupon.setOnClickListener(v -> {
            IAPClickListener listener = mClickListener;
            if (listener != null) listener.onRedeemCouponCodeClick();
        });
        clPlanInfoContainer.tvCancelSubscription.setOnClickListener(v -> {
            IAPClickListener listener = mClickListener;
            if (listener != null) listener.onCancelSubscriptionClick();
        });
        // Stores this binding as the root view's tag so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the initial field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirty is only touched under this object's lock, here, in hasPendingBindings and in
        // executeBindings.
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: no variable can be set by id, only through the typed setters.
        return false;
    }

    @Override
    public void setIsNetworkAvailable(boolean isNetworkAvailable) {
        this.mIsNetworkAvailable = isNetworkAvailable;
        invalidateAll();
    }

    @Override
    public void setShowData(boolean showData) {
        this.mShowData = showData;
        invalidateAll();
    }

    @Override
    public void setCurrentPlan(@Nullable Plans currentPlan) {
        this.mCurrentPlan = currentPlan;
        invalidateAll();
    }

    @Override
    public void setPlanName(@Nullable String planName) {
        this.mPlanName = planName;
        invalidateAll();
    }

    @Override
    public void setIsPromotional(boolean isPromotional) {
        this.mIsPromotional = isPromotional;
        invalidateAll();
    }

    @Override
    public void setIsRevenueCatEnable(boolean isRevenueCatEnable) {
        this.mIsRevenueCatEnable = isRevenueCatEnable;
        invalidateAll();
    }

    @Override
    public void setShowPremiumIcon(boolean showPremiumIcon) {
        this.mShowPremiumIcon = showPremiumIcon;
        invalidateAll();
    }

    @Override
    public void setAppName(@Nullable String appName) {
        this.mAppName = appName;
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable IAPClickListener clickListener) {
        // No invalidateAll here, because nothing executeBindings draws depends on the listener.
        this.mClickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are updated, so a setter called during binding marks it
            // dirty again and requests another pass.
            mDirty = false;
        }
        // For example, a plan of None with a plan name set still hides tvCurrentPlan and the
        // cancel link.
        boolean hasPlan = mCurrentPlan != null && mCurrentPlan != Plans.None;

        // The three visibilities are set independently. Offline with data shows both the message
        // and the panel, and online without data shows only the spinner.
        tvNoInternet.setVisibility(mIsNetworkAvailable ? View.GONE : View.VISIBLE);
        // The spinner shows while the plans are awaited on a working network.
        pbLoading.setVisibility(mIsNetworkAvailable && !mShowData ? View.VISIBLE : View.GONE);
        clPlanInfoContainer.getRoot().setVisibility(mShowData ? View.VISIBLE : View.GONE);

        tvAppName.setText(mAppName);
        // The premium logo and the app icon plus pro logo swap, so exactly one side is visible.
        ivPremiumLogo.setVisibility(mShowPremiumIcon ? View.VISIBLE : View.GONE);
        ivAppIcon.setVisibility(mShowPremiumIcon ? View.GONE : View.VISIBLE);
        ivProLogo.setVisibility(mShowPremiumIcon ? View.GONE : View.VISIBLE);

        tvCurrentPlan.setVisibility(hasPlan ? View.VISIBLE : View.GONE);
        // The text is set even while hidden, so it is already current when a plan appears.
        tvCurrentPlan.setText(tvCurrentPlan.getResources().getString(R.string.txt_current_plan,
            mPlanName == null ? "" : mPlanName));
        // A promotional entitlement is not a store subscription, so it offers no cancel link.
        clPlanInfoContainer.tvCancelSubscription.setVisibility(
            hasPlan && !mIsPromotional ? View.VISIBLE : View.GONE);
        // Depends on mIsRevenueCatEnable alone, regardless of plan or network.
        clPlanInfoContainer.tvRedeemCoupon.setVisibility(
            mIsRevenueCatEnable ? View.VISIBLE : View.GONE);
    }
}
