/*
 * Holds typed references to the views of the activity_unlock_app layout, so callers can reach them
 * through fields instead of repeated id lookups. Callers either inflate the layout through one of
 * the two inflate methods, which pass the new root to bind, or call bind on a root that is already
 * inflated. bind looks up each required child id in a fixed order. It builds an instance only when
 * every lookup succeeds; otherwise it throws with the resource name of the first id not found.
 * Every field is final and set once in the private constructor.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.applocker.R;
import com.calvetec.applocker.widget.patternlock.PatternLockView;

public final class ActivityUnlockAppBinding implements ViewBinding {
  /**
   * This is the layout's top-level ConstraintLayout. bind casts the given root to this type, so a
   * root of any other class fails with ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final AppCompatImageButton button1;

  @NonNull
  public final AppCompatImageButton button2;

  @NonNull
  public final AppCompatImageButton button3;

  @NonNull
  public final AppCompatImageButton button4;

  @NonNull
  public final ConstraintLayout clLock;

  /**
   * A ConstraintLayout Group applies a visibility change to all the views it references together,
   * so those views are shown and hidden as one unit.
   */
  @NonNull
  public final Group groupNumPad;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final LottieAnimationView imgNoInternet;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayoutCompat linearLayoutPass;

  @NonNull
  public final ConstraintLayout llayout;

  @NonNull
  public final PatternLockView lockPatternView;

  @NonNull
  public final AppCompatTextView lockTip;

  @NonNull
  public final AppCompatTextView number0;

  @NonNull
  public final AppCompatTextView number1;

  @NonNull
  public final AppCompatTextView number2;

  @NonNull
  public final AppCompatTextView number3;

  @NonNull
  public final AppCompatTextView number4;

  @NonNull
  public final AppCompatTextView number5;

  @NonNull
  public final AppCompatTextView number6;

  @NonNull
  public final AppCompatTextView number7;

  @NonNull
  public final AppCompatTextView number8;

  @NonNull
  public final AppCompatTextView number9;

  @NonNull
  public final AppCompatImageView numberB;

  @NonNull
  public final AppCompatTextView numberX;

  /**
   * This is the same object as rootView: bind assigns the cast root to both, so this field and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout unlockLayout;

  /**
   * It only stores references and checks nothing itself, so it is reached only after bind has
   * confirmed that each argument is non-null.
   */
  private ActivityUnlockAppBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adView,
      @NonNull TextView btnForgotPassword, @NonNull AppCompatImageButton button1,
      @NonNull AppCompatImageButton button2, @NonNull AppCompatImageButton button3,
      @NonNull AppCompatImageButton button4, @NonNull ConstraintLayout clLock,
      @NonNull Group groupNumPad, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull LottieAnimationView imgNoInternet,
      @NonNull ImageView ivBackground, @NonNull LinearLayoutCompat linearLayoutPass,
      @NonNull ConstraintLayout llayout, @NonNull PatternLockView lockPatternView,
      @NonNull AppCompatTextView lockTip, @NonNull AppCompatTextView number0,
      @NonNull AppCompatTextView number1, @NonNull AppCompatTextView number2,
      @NonNull AppCompatTextView number3, @NonNull AppCompatTextView number4,
      @NonNull AppCompatTextView number5, @NonNull AppCompatTextView number6,
      @NonNull AppCompatTextView number7, @NonNull AppCompatTextView number8,
      @NonNull AppCompatTextView number9, @NonNull AppCompatImageView numberB,
      @NonNull AppCompatTextView numberX, @NonNull ConstraintLayout unlockLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnForgotPassword = btnForgotPassword;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.clLock = clLock;
    this.groupNumPad = groupNumPad;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.imgNoInternet = imgNoInternet;
    this.ivBackground = ivBackground;
    this.linearLayoutPass = linearLayoutPass;
    this.llayout = llayout;
    this.lockPatternView = lockPatternView;
    this.lockTip = lockTip;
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
    this.numberX = numberX;
    this.unlockLayout = unlockLayout;
  }

  /**
   * Apart from unlockLayout, every other field is a view found beneath this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * It inflates with no parent, so the root's own layout_ attributes have no container to produce
   * layout parameters from.
   */
  @NonNull
  public static ActivityUnlockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that match it. attachToRoot
    // stays false so that attaching happens only in the next step, under the caller's flag.
    View root = inflater.inflate(R.layout.activity_unlock_app, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only once the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * This accepts a root inflated elsewhere, as long as it is a ConstraintLayout that contains each
   * id below. The child lookups search beneath rootView, and the root itself is taken by a cast
   * rather than a lookup.
   */
  @NonNull
  public static ActivityUnlockAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // A successful run falls through to the return inside this block. Any break skips that return
    // and reaches the throw after the block.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent.
      // Reordering them changes only the error message, not the result when all are present.
      id = R.id.adView;
      // findChildViewById is generic, so the declared local type decides the cast. A view found
      // under this id but of another class throws ClassCastException rather than reaching the null
      // check.
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.button1;
      AppCompatImageButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // For example, if both button2 and button3 are absent, the search stops here with id set to
      // R.id.button2. The message names only button2, because button3 is never looked up.
      id = R.id.button2;
      AppCompatImageButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatImageButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatImageButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.clLock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      // This id, and several below, come from app.lockapps.fingerprint.locker.applock.R rather
      // than com.calvetec.applocker.R. Whichever class is used, the id must be present in the
      // inflated layout, or bind throws here.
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

      id = app.lockapps.fingerprint.locker.applock.R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.linearLayoutPass;
      LinearLayoutCompat linearLayoutPass = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPass == null) {
        break missingId;
      }

      id = R.id.llayout;
      ConstraintLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      // The resource is named lock_pattern_view while the field is lockPatternView. A failure
      // reports the resource name, so search the layout for the former.
      id = app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view;
      PatternLockView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      // Here too the resource name lock_tip differs from the field name lockTip.
      id = R.id.lock_tip;
      AppCompatTextView lockTip = ViewBindings.findChildViewById(rootView, id);
      if (lockTip == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number0;
      AppCompatTextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number1;
      AppCompatTextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number2;
      AppCompatTextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number3;
      AppCompatTextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number4;
      AppCompatTextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number5;
      AppCompatTextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number6;
      AppCompatTextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number7;
      AppCompatTextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number8;
      AppCompatTextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.number9;
      AppCompatTextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      // Unlike the other number keys, numberB is an AppCompatImageView. A text view placed under
      // this id would fail the cast at this assignment.
      id = app.lockapps.fingerprint.locker.applock.R.id.numberB;
      AppCompatImageView numberB = ViewBindings.findChildViewById(rootView, id);
      if (numberB == null) {
        break missingId;
      }

      id = R.id.numberX;
      AppCompatTextView numberX = ViewBindings.findChildViewById(rootView, id);
      if (numberX == null) {
        break missingId;
      }

      // There is no lookup for unlockLayout, because it is the root itself. The same cast root is
      // passed as both the first and the last constructor argument.
      ConstraintLayout unlockLayout = (ConstraintLayout) rootView;

      return new ActivityUnlockAppBinding((ConstraintLayout) rootView, adView, btnForgotPassword,
          button1, button2, button3, button4, clLock, groupNumPad, guideLineEnd, guideLineStart,
          imgNoInternet, ivBackground, linearLayoutPass, llayout, lockPatternView, lockTip, number0,
          number1, number2, number3, number4, number5, number6, number7, number8, number9, numberB,
          numberX, unlockLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull return accurate. Callers
    // therefore see the failure at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
