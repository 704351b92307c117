/*
 * Binds the browser options bottom sheet layout, which holds two buttons and a divider view under
 * a ConstraintLayout root. inflate turns the layout resource into views and passes the root to
 * bind. bind requires all three child views and throws, naming the first one missing.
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

public final class BottomSheetBrowserOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopyLink;

  @NonNull
  public final Button btnShareLink;

  @NonNull
  public final View viewDividerReport;

  /**
   * Stores the views bind resolved without checking them again.
   */
  private BottomSheetBrowserOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopyLink, @NonNull Button btnShareLink, @NonNull View viewDividerReport) {
    this.rootView = rootView;
    this.btnCopyLink = btnCopyLink;
    this.btnShareLink = btnShareLink;
    this.viewDividerReport = viewDividerReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBrowserOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBrowserOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added by hand so bind gets the sheet's root.
    // A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_browser_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBrowserOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Both button IDs come from the second resource class, and the divider's ID comes from
      // com.calvetec.applocker.R.
      id = app.lockapps.fingerprint.locker.applock.R.id.btnCopyLink;
      Button btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.btnShareLink;
      Button btnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.viewDividerReport;
      View viewDividerReport = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerReport == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new BottomSheetBrowserOptionsBinding((ConstraintLayout) rootView, btnCopyLink,
          btnShareLink, viewDividerReport);
    }
    // Example: if btnCopyLink resolves but btnShareLink does not, id holds btnShareLink's ID, and
    // the message names it; viewDividerReport is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
