/*
 * Holds typed references to the views of the unlock layout so callers can reach them without their
 * own lookups. Either inflate overload turns the layout resource into views and passes the result
 * to bind. bind looks up each required view under the root in a fixed order and stops at the first
 * one that is absent. The private constructor only stores what bind found, so every public field
 * is set once and never reassigned. getRoot returns the same root view that bind received, which
 * is also stored as unlockLayout.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.applocker.R;
import com.calvetec.applocker.widget.LockPatternView;

/**
 * Instances come only from bind, since the constructor is private, and the only ViewBinding
 * contract met here is getRoot.
 */
public final class ActivityUnlockSystemSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final EditText editFour;

  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final EditText editTwo;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupEditText;

  @NonNull
  public final Group groupNumPad;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final LottieAnimationView imgNoInternet;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  @NonNull
  public final ImageView numberB;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView unlockFailTip;

  /**
   * The same object as rootView, because bind assigns it by casting the root rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout unlockLayout;

  @NonNull
  public final View viewFingerPrint;

  /**
   * Stores views already resolved by bind and checks none of them, so the non-null fields rely
   * entirely on bind's checks.
   */
  private ActivityUnlockSystemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull ConstraintLayout clLock,
      @NonNull ConstraintLayout clTopLayout, @NonNull EditText editFour, @NonNull EditText editOne,
      @NonNull EditText editThree, @NonNull EditText editTwo, @NonNull Group groupEditText,
      @NonNull Group groupNumPad, @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull LottieAnimationView imgNoInternet, @NonNull ImageView ivLock,
      @NonNull LockPatternView lockPatternView, @NonNull TextView number0,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number4, @NonNull TextView number5, @NonNull TextView number6,
      @NonNull TextView number7, @NonNull TextView number8, @NonNull TextView number9,
      @NonNull ImageView numberB, @NonNull TextView tvInputTip, @NonNull TextView unlockFailTip,
      @NonNull ConstraintLayout unlockLayout, @NonNull View viewFingerPrint) {
    this.rootView = rootView;
    this.adView = adView;
    this.clLock = clLock;
    this.clTopLayout = clTopLayout;
    this.editFour = editFour;
    this.editOne = editOne;
    this.editThree = editThree;
    this.editTwo = editTwo;
    this.groupEditText = groupEditText;
    this.groupNumPad = groupNumPad;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.imgNoInternet = imgNoInternet;
    this.ivLock = ivLock;
    this.lockPatternView = lockPatternView;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberB = numberB;
    this.tvInputTip = tvInputTip;
    this.unlockFailTip = unlockFailTip;
    this.unlockLayout = unlockLayout;
    this.viewFingerPrint = viewFingerPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockSystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from parent
   * without adding the view; attaching by hand afterwards keeps bind receiving the layout's own
   * root, where attachToRoot true would return parent instead.
   */
  @NonNull
  public static ActivityUnlockSystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unlock_system_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in declaration order, and each must resolve to a descendant of
   * rootView. rootView itself must be a ConstraintLayout, or the casts below throw
   * ClassCastException. Each call builds a new binding; nothing is cached.
   */
  @NonNull
  public static ActivityUnlockSystemSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Any break skips the return and falls through to the error below, with id still naming the
    // view whose lookup failed.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // assigned to the declared type, so a view of another class under this ID fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.clLock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.clTopLayout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      // This ID and several below are read from a second resource class; a lookup only succeeds if
      // the integer matches an ID present in the inflated layout.
      id = app.lockapps.fingerprint.locker.applock.R.id.editFour;
      EditText editFour = ViewBindings.findChildViewById(rootView, id);
      if (editFour == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.editOne;
      EditText editOne = ViewBindings.findChildViewById(rootView, id);
      if (editOne == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.editThree;
      EditText editThree = ViewBindings.findChildViewById(rootView, id);
      if (editThree == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.editTwo;
      EditText editTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTwo == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.groupEditText;
      Group groupEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupEditText == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.groupNumPad;
      Group groupNumPad = ViewBindings.findChildViewById(rootView, id);
      if (groupNumPad == null) {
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

      id = R.id.imgNoInternet;
      LottieAnimationView imgNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imgNoInternet == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view;
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number0;
      TextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number6;
      TextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number7;
      TextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number8;
      TextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number9;
      TextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.numberB;
      ImageView numberB = ViewBindings.findChildViewById(rootView, id);
      if (numberB == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.unlock_fail_tip;
      TextView unlockFailTip = ViewBindings.findChildViewById(rootView, id);
      if (unlockFailTip == null) {
        break missingId;
      }

      // unlockLayout is the root itself, so it is cast instead of looked up; a root of the wrong
      // type throws here only after all earlier lookups succeeded.
      ConstraintLayout unlockLayout = (ConstraintLayout) rootView;

      id = R.id.viewFingerPrint;
      View viewFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewFingerPrint == null) {
        break missingId;
      }

      // Reached only after all 28 lookups have found a view, so no field of the new binding is
      // null.
      return new ActivityUnlockSystemSettingsBinding((ConstraintLayout) rootView, adView, clLock,
          clTopLayout, editFour, editOne, editThree, editTwo, groupEditText, groupNumPad,
          guideLineEnd, guideLineStart, imgNoInternet, ivLock, lockPatternView, number0, number1,
          number2, number3, number4, number5, number6, number7, number8, number9, numberB,
          tvInputTip, unlockFailTip, unlockLayout, viewFingerPrint);
    }
    // Example: if adView, clLock and clTopLayout resolve but editFour does not, id still holds
    // editFour's ID, and the message names that resource. Only the first missing view is reported,
    // even if later ones are absent too. getResourceName throws Resources.NotFoundException for an
    // ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller must catch that type to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
