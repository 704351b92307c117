/*
 * Declares the single bindable variable of a plan card, isSelected, and the factory methods that
 * create the card's data binding. The setter is left abstract for a concrete binding to implement.
 * The getter reads the stored field, which is false until first set.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.applocker.R;

/**
 * Base for one plan card of the paywall dialog (item_paywall_plan) and its selected state.
 */
public abstract class ItemPaywallPlanBinding extends ViewDataBinding {
  @Bindable
  protected boolean mIsSelected;

  protected ItemPaywallPlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemPaywallPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_paywall_plan with the default binding component, and the binding library
    // creates the concrete class for that layout.
    return ViewDataBinding.<ItemPaywallPlanBinding>inflateInternal(inflater,
        R.layout.item_paywall_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPaywallPlanBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from item_paywall_plan. The cast
    // relies on the view coming from that layout.
    return (ItemPaywallPlanBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_paywall_plan);
  }
}
