/*
 * Builds the binding class for each of this package's two data-bound layouts when DataBindingUtil
 * asks by layout id. The merged mapper in androidx.databinding adds this one.
 */
package com.calvetec.applocker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.applocker.databinding.FragmentProDialogBindingImpl;
import com.calvetec.applocker.databinding.ItemPaywallPlanBindingImpl;

/**
 * Maps the app's data-bound layouts to their bindings for DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_pro_dialog) {
      return new FragmentProDialogBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_paywall_plan) {
      return new ItemPaywallPlanBindingImpl(component, view);
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts whose binding spans several root views are not mapped here, so this always returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
