/*
 * Binds the views of the bottom_sheet_miui_permission layout to typed fields. The two inflate
 * overloads build the layout and pass its root to bind. bind looks up the seven required child
 * views by id in a fixed order and gives them to the private constructor, which stores them
 * unchanged. If any lookup returns null, bind throws a NullPointerException that names that view,
 * so callers never receive a binding with an empty field. The root is cast to ConstraintLayout.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class BottomSheetMiuiPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a container or shows in a sheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPermissionDescription;

  @NonNull
  public final TextView tvPermissionHeading;

  @NonNull
  public final TextView tvPermissionText;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null first.
   */
  private BottomSheetMiuiPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllow, @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull ImageView ivLogo, @NonNull TextView tvPermissionDescription,
      @NonNull TextView tvPermissionHeading, @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.ivLogo = ivLogo;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionHeading = tvPermissionHeading;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMiuiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMiuiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below instead, so the inflate call
    // itself never adds the view to parent.
    View root = inflater.inflate(R.layout.bottom_sheet_miui_permission, parent, false);
    // parent must be non-null whenever this flag is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMiuiPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup jumps past the return to the throw, with id still set to the view
    // that failed. Because the checks run top to bottom, a layout missing both ivLogo and
    // tvPermissionText reports only ivLogo.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.btnAllow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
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

      id = app.lockapps.fingerprint.locker.applock.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tvPermissionText;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // The constructor call is reached only after all seven lookups succeeded; the cast still
      // fails if the root is some other view type.
      return new BottomSheetMiuiPermissionBinding((ConstraintLayout) rootView, btnAllow,
          guideLineEnd, guideLineStart, ivLogo, tvPermissionDescription, tvPermissionHeading,
          tvPermissionText);
    }
    // getResourceName also throws if id is not a known resource, in which case that exception
    // replaces this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
