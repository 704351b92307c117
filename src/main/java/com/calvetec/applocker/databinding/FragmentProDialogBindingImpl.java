/*
 * Binds the paid-plan dialog layout. It maps the inflated views into an 18-slot array, passes them
 * to the base binding and nests two plan-item bindings inside the plan container. The setters
 * store currentPlan or selectedIndex, set a dirty bit and request a rebind. executeBindings later
 * reads and clears those bits and updates only the views whose bits are set. Invalidation,
 * lifecycle owner and pending checks are also forwarded to both nested bindings so parent and
 * children stay in step.
 */
package com.calvetec.applocker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProDialogBindingImpl extends FragmentProDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the plan container, which receives two copies of the plan item layout in slots
        // 3 and 4; the constructor turns these into planMonthly and planYearly.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"item_paywall_plan", "item_paywall_plan"},
            new int[] {3, 4},
            new int[] {com.calvetec.applocker.R.layout.item_paywall_plan,
                com.calvetec.applocker.R.layout.item_paywall_plan});
        // Maps each plain view id to its slot in the bindings array, filling slots 5 to 17; slots
        // 0, 1 and 2 are not listed here and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvetec.applocker.R.id.glHorizontalTop, 5);
        sViewsWithIds.put(com.calvetec.applocker.R.id.clFeatures, 6);
        sViewsWithIds.put(com.calvetec.applocker.R.id.vpFeatures, 7);
        sViewsWithIds.put(com.calvetec.applocker.R.id.dotsIndicator, 8);
        sViewsWithIds.put(com.calvetec.applocker.R.id.btnClose, 9);
        sViewsWithIds.put(com.calvetec.applocker.R.id.guidelineStart, 10);
        sViewsWithIds.put(com.calvetec.applocker.R.id.guidelineEnd, 11);
        sViewsWithIds.put(com.calvetec.applocker.R.id.clTitleContainer, 12);
        sViewsWithIds.put(app.lockapps.fingerprint.locker.applock.R.id.ivLogo, 13);
        sViewsWithIds.put(com.calvetec.applocker.R.id.tvTitle1, 14);
        sViewsWithIds.put(com.calvetec.applocker.R.id.textView6, 15);
        sViewsWithIds.put(com.calvetec.applocker.R.id.clButtonContainer, 16);
        sViewsWithIds.put(com.calvetec.applocker.R.id.tvPrivacyPolicy, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 must equal the highest slot index plus one, because the private constructor
        // reads indices 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed child slots, matching cases 0 and 1 of onFieldChange;
        // the casts must follow the parameter order of the base constructor.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.calvetec.applocker.databinding.ItemPaywallPlanBinding) bindings[3]
            , (com.calvetec.applocker.databinding.ItemPaywallPlanBinding) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.btnContinue.setTag(null);
        this.llPlanContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.planMonthly);
        setContainedBinding(this.planYearly);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first bind pass sets the button text
        // and both selection states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of OR-ing replaces the all-ones start value; both masks
                // used in executeBindings (0x24 and 0x28) contain 0x20, so the next pass refreshes
                // every bound view.
                mDirtyFlags = 0x20L;
        }
        // The nested plan bindings keep their own dirty state, so they must be invalidated
        // separately.
        planMonthly.invalidateAll();
        planYearly.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the child-change bits 0x1 and 0x2, before
            // the children themselves are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (planMonthly.hasPendingBindings()) {
            return true;
        }
        if (planYearly.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 13 are the same ids the matching setters pass to notifyPropertyChanged; an
        // unknown id returns false and leaves all state untouched.
        if (3 == variableId) {
            setCurrentPlan((com.calvetec.applocker.utils.iap.Plans) variable);
        }
        else if (13 == variableId) {
            // The Integer is unboxed into the int setter, so a null value throws
            // NullPointerException here.
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setPlanName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPlan(@Nullable com.calvetec.applocker.utils.iap.Plans CurrentPlan) {
        this.mCurrentPlan = CurrentPlan;
        synchronized(this) {
            // Bit 0x4 falls only inside mask 0x24, so the next pass recomputes just the continue
            // button text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            // Bit 0x8 falls only inside mask 0x28, so only the two selection states are
            // recomputed; changing the index from 0 to 1 deselects planMonthly and selects
            // planYearly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPlanName(@Nullable java.lang.String PlanName) {
        this.mPlanName = PlanName;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner as this binding, so lifecycle-aware values
        // inside them follow the same lifecycle.
        planMonthly.setLifecycleOwner(lifecycleOwner);
        planYearly.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is planYearly and slot 1 is planMonthly; any other slot is not tracked and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlanYearly((com.calvetec.applocker.databinding.ItemPaywallPlanBinding) object, fieldId);
            case 1 :
                return onChangePlanMonthly((com.calvetec.applocker.databinding.ItemPaywallPlanBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanYearly(com.calvetec.applocker.databinding.ItemPaywallPlanBinding PlanYearly, int fieldId) {
        // Only field id 0 from the child is handled. It sets bit 0x1, which neither update mask
        // includes, so its effect is limited to the nested rebinds at the end of executeBindings.
        // Returning true lets the base binding schedule that rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangePlanMonthly(com.calvetec.applocker.databinding.ItemPaywallPlanBinding PlanMonthly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass marks its bit for the following pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A value set between the snapshot and this read is applied now and again on the next
        // pass, which is harmless.
        com.calvetec.applocker.utils.iap.Plans currentPlan = mCurrentPlan;
        int selectedIndex = mSelectedIndex;
        boolean currentPlanNone = false;
        java.lang.String continueText = null;
        boolean selectedIndex1 = false;
        boolean selectedIndex0 = false;

        // A null currentPlan is not equal to Plans.none, so it gets the upgrade text, the same as
        // any owned plan.
        if ((dirtyFlags & 0x24L) != 0) {



                    // read currentPlan == Plans.none
                    currentPlanNone = (currentPlan) == (com.calvetec.applocker.utils.iap.Plans.none);
            if((dirtyFlags & 0x24L) != 0) {
                if(currentPlanNone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // button label depends on whether a plan is already owned
                    continueText = ((currentPlanNone) ? (btnContinue.getResources().getString(com.calvetec.applocker.R.string.txt_unlock_pro)) : (btnContinue.getResources().getString(com.calvetec.applocker.R.string.txt_upgrade_yearly)));
        }
        // Index 0 selects planMonthly and 1 selects planYearly; any other value, such as -1,
        // leaves both unselected.
        if ((dirtyFlags & 0x28L) != 0) {



                    // read selectedIndex == 1
                    selectedIndex1 = (selectedIndex) == (1);
        }
        if ((dirtyFlags & 0x28L) != 0) {



                    // read selectedIndex == 0
                    selectedIndex0 = (selectedIndex) == (0);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Runs only when 0x20 or 0x4 is set, so a selection change alone leaves the button
            // text as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, continueText);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.planMonthly.setIsSelected(selectedIndex0);
            this.planYearly.setIsSelected(selectedIndex1);
        }
        // The nested bindings are run at the end of every pass, even when no local bit was set, so
        // child changes marked by 0x1 or 0x2 are applied here.
        executeBindingsOn(planMonthly);
        executeBindingsOn(planYearly);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
