/*
 * Binds the views of the bottom_sheet_vault_options layout, which has two buttons and a divider
 * view under a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind
 * looks up each child by id, stores all three through the private constructor, and throws with the
 * name of the first id it cannot find.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class BottomSheetVaultOptionsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVaultSelection;

  /**
   * Declared as a plain View, so any view type with that id satisfies the lookup.
   */
  @NonNull
  public final View viewDividerVaultSelection;

  private BottomSheetVaultOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnVaultSelection,
      @NonNull View viewDividerVaultSelection) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVaultSelection = btnVaultSelection;
    this.viewDividerVaultSelection = viewDividerVaultSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVaultOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVaultOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_vault_options, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVaultOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw; id then holds the
    // first view that was missing, in the order btnCancel, btnVaultSelection,
    // viewDividerVaultSelection.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.btnVaultSelection;
      Button btnVaultSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnVaultSelection == null) {
        break missingId;
      }

      id = R.id.viewDividerVaultSelection;
      View viewDividerVaultSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerVaultSelection == null) {
        break missingId;
      }

      return new BottomSheetVaultOptionsBinding((ConstraintLayout) rootView, btnCancel,
          btnVaultSelection, viewDividerVaultSelection);
    }
    // The resource name lets the error say which view was missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
