/*
 * Binds the views of the bottom_sheet_intruder_permission layout to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds the seven required child views by id in a fixed order and hands them to the
 * private constructor, which only stores them. bind throws at the first view it cannot find, so a
 * binding it returns has every field set. The root must be a ConstraintLayout, because bind casts
 * it to that type.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetIntruderPermissionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final TextView dismissDialog;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView tvPermissionDescription;

  @NonNull
  public final TextView tvPermissionHeading;

  /**
   * Private, so instances come only from bind, after every reference has been found.
   */
  private BottomSheetIntruderPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull TextView dismissDialog,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull LinearLayout linearlayout, @NonNull TextView tvPermissionDescription,
      @NonNull TextView tvPermissionHeading) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.dismissDialog = dismissDialog;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.linearlayout = linearlayout;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionHeading = tvPermissionHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIntruderPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIntruderPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the inflater can still create layout
    // parameters suited to that parent, while adding the view is left to the flag below.
    View root = inflater.inflate(R.layout.bottom_sheet_intruder_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIntruderPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out of this labelled block, which skips the constructor and falls
    // through to the throw with id still holding that view's id. The lookups run in the order
    // shown, so only the first missing view is reported; for example, a missing dismiss_dialog is
    // reported even if later views are also absent.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.btnAllow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.dismiss_dialog;
      TextView dismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (dismissDialog == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.tvPermissionDescription;
      TextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tvPermissionHeading;
      TextView tvPermissionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // seven children were found.
      return new BottomSheetIntruderPermissionBinding((ConstraintLayout) rootView, btnAllow,
          dismissDialog, guideLineEnd, guideLineStart, linearlayout, tvPermissionDescription,
          tvPermissionHeading);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
