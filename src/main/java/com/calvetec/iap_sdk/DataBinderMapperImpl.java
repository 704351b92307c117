/*
 * Resolves data-binding classes by layout id for this module. Only activity_pro_plans maps to a
 * binding, which is built from a single root view. Every other lookup here, including multi-view
 * roots, tag lookups and BR id names, returns null or 0.
 */
package com.calvetec.iap_sdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.iap_sdk.databinding.ActivityProPlansBindingImpl;

/**
 * Maps the iap_sdk's data-bound layouts to their bindings for DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id yields null, so no binding is found for it here.
    if (layoutId == R.layout.activity_pro_plans) {
      return new ActivityProPlansBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
