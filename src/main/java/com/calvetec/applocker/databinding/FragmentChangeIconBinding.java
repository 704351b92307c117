/*
 * Binds the change-icon fragment layout, whose ConstraintLayout root holds four FrameLayouts, four
 * ImageViews and five TextViews. The frames and image views pair by name (AppLocker, Calc,
 * Compass, Recorder), but the binding creates no link between them. Both inflate overloads funnel
 * into bind, which checks thirteen IDs in a fixed order and throws on the first one missing. Only
 * when all are found does it call the private constructor.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class FragmentChangeIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each FrameLayout has a same-named ImageView field, for example flCalc and ivCalcSelected.
   * Keeping the pairs consistent is up to caller code, since the binding only stores references.
   */
  @NonNull
  public final FrameLayout flAppLocker;

  @NonNull
  public final FrameLayout flCalc;

  @NonNull
  public final FrameLayout flCompass;

  @NonNull
  public final FrameLayout flRecorder;

  @NonNull
  public final ImageView ivAppLockerSelected;

  @NonNull
  public final ImageView ivCalcSelected;

  @NonNull
  public final ImageView ivCompassSelected;

  @NonNull
  public final ImageView ivRecorderSelected;

  /**
   * The label TextViews likewise pair by name only; tvCalculator goes with flCalc, even though the
   * two names differ.
   */
  @NonNull
  public final TextView tvAppLocker;

  @NonNull
  public final TextView tvCalculator;

  @NonNull
  public final TextView tvCompass;

  /**
   * tvIntro has no matching frame or image view.
   */
  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRecorder;

  /**
   * Parameter order is frames, then image views, then text views, and bind passes them the same
   * way. Several parameters share a type, so a swapped argument would compile unnoticed.
   */
  private FragmentChangeIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAppLocker, @NonNull FrameLayout flCalc,
      @NonNull FrameLayout flCompass, @NonNull FrameLayout flRecorder,
      @NonNull ImageView ivAppLockerSelected, @NonNull ImageView ivCalcSelected,
      @NonNull ImageView ivCompassSelected, @NonNull ImageView ivRecorderSelected,
      @NonNull TextView tvAppLocker, @NonNull TextView tvCalculator, @NonNull TextView tvCompass,
      @NonNull TextView tvIntro, @NonNull TextView tvRecorder) {
    this.rootView = rootView;
    this.flAppLocker = flAppLocker;
    this.flCalc = flCalc;
    this.flCompass = flCompass;
    this.flRecorder = flRecorder;
    this.ivAppLockerSelected = ivAppLockerSelected;
    this.ivCalcSelected = ivCalcSelected;
    this.ivCompassSelected = ivCompassSelected;
    this.ivRecorderSelected = ivRecorderSelected;
    this.tvAppLocker = tvAppLocker;
    this.tvCalculator = tvCalculator;
    this.tvCompass = tvCompass;
    this.tvIntro = tvIntro;
    this.tvRecorder = tvRecorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always returns the inflated root, whether or not it was attached to parent.
   */
  @NonNull
  public static FragmentChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ConstraintLayout that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_change_icon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIconBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups follow constructor order. For example, a layout missing both ivCompassSelected and
    // tvRecorder reports only ivCompassSelected, because the block exits at the first null.
    missingId: {
      // The eight frame and image-view IDs come from app.lockapps.fingerprint.locker.applock.R.
      // findChildViewById compares only the int, so each must match the ID the inflated layout
      // assigned.
      id = app.lockapps.fingerprint.locker.applock.R.id.flAppLocker;
      FrameLayout flAppLocker = ViewBindings.findChildViewById(rootView, id);
      if (flAppLocker == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.flCalc;
      FrameLayout flCalc = ViewBindings.findChildViewById(rootView, id);
      if (flCalc == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.flCompass;
      FrameLayout flCompass = ViewBindings.findChildViewById(rootView, id);
      if (flCompass == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.flRecorder;
      FrameLayout flRecorder = ViewBindings.findChildViewById(rootView, id);
      if (flRecorder == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivAppLockerSelected;
      ImageView ivAppLockerSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLockerSelected == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivCalcSelected;
      ImageView ivCalcSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCalcSelected == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivCompassSelected;
      ImageView ivCompassSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassSelected == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivRecorderSelected;
      ImageView ivRecorderSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorderSelected == null) {
        break missingId;
      }

      // The five TextView IDs use the imported R class, unlike the eight lookups above.
      id = R.id.tvAppLocker;
      TextView tvAppLocker = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLocker == null) {
        break missingId;
      }

      id = R.id.tvCalculator;
      TextView tvCalculator = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculator == null) {
        break missingId;
      }

      id = R.id.tvCompass;
      TextView tvCompass = ViewBindings.findChildViewById(rootView, id);
      if (tvCompass == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvRecorder;
      TextView tvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorder == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new FragmentChangeIconBinding((ConstraintLayout) rootView, flAppLocker, flCalc,
          flCompass, flRecorder, ivAppLockerSelected, ivCalcSelected, ivCompassSelected,
          ivRecorderSelected, tvAppLocker, tvCalculator, tvCompass, tvIntro, tvRecorder);
    }
    // getResourceName yields a "package:id/name" string for the message, and throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
