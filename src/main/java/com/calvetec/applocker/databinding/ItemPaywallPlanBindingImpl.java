/*
 * Keeps the card's selected state in step with isSelected using dirty flags. Setting the variable
 * marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings clears the
 * flags and writes the state to the root card when either bit is set.
 */
package com.calvetec.applocker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.applocker.BR;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds one plan card: the card shows as selected while isSelected is true.
 */
public class ItemPaywallPlanBindingImpl extends ItemPaywallPlanBinding {

  @NonNull
  private final MaterialCardView mboundView0;

  public ItemPaywallPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects one view, the root card, into the array that the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemPaywallPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Clears the layout tag on the card, and setRootTag then registers this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first binding pass so the card receives isSelected's initial value of false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable ID returns false, which tells callers that this layout does not declare
    // that variable. A null or non-Boolean value throws when it is cast or unboxed.
    if (BR.isSelected == variableId) {
      setIsSelected((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setIsSelected(boolean isSelected) {
    this.mIsSelected = isSelected;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that isSelected changed, then schedules executeBindings
    // so the card is updated.
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false because this binding tracks no observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setter that runs during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The mask 0x3 covers both bits. For example, after setIsSelected(true) the flags are 0x1, so
    // the card is set to selected.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setSelected(mIsSelected);
    }
  }

  /**
   * This initializer runs before the constructor body, whose invalidateAll call then replaces the
   * value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
