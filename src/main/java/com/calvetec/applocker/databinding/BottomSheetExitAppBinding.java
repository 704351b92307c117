/*
 * Binds the exit confirmation bottom sheet layout: two AppCompatButtons, a text view, a
 * LinearLayout, a Lottie animation view and a plain view under a ConstraintLayout root. inflate
 * passes the inflated root to bind. bind resolves the six children in a fixed order and throws,
 * naming the first one missing. Fields are final and set once by the private constructor.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.applocker.R;

public final class BottomSheetExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final LottieAnimationView imgNoInternet;

  @NonNull
  public final TextView tvExitText;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View view;

  private BottomSheetExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull LottieAnimationView imgNoInternet, @NonNull TextView tvExitText,
      @NonNull View view) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imgNoInternet = imgNoInternet;
    this.tvExitText = tvExitText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching by hand keeps bind receiving the sheet's root.
    // A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExitAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The view under this ID must be an AppCompatButton; a different class fails at this
      // assignment with ClassCastException instead of the missing-view error.
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imgNoInternet;
      LottieAnimationView imgNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imgNoInternet == null) {
        break missingId;
      }

      id = R.id.tvExitText;
      TextView tvExitText = ViewBindings.findChildViewById(rootView, id);
      if (tvExitText == null) {
        break missingId;
      }

      // The only ID in this binding read from the second resource class.
      id = app.lockapps.fingerprint.locker.applock.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeeded; a non-ConstraintLayout root
      // throws ClassCastException at this point.
      return new BottomSheetExitAppBinding((ConstraintLayout) rootView, adView, btnNo, btnYes,
          imgNoInternet, tvExitText, view);
    }
    // Example: if adView and btnNo resolve but btnYes does not, id holds btnYes's ID, and the
    // message names it; later views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
