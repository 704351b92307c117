/*
 * Binds the views of the activity_splash_unlock layout to typed final fields, so callers reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate overloads, which pass the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. On the first child
 * it cannot find, it throws a NullPointerException naming that id; otherwise it builds one
 * instance holding every view. getRoot returns the top ConstraintLayout for setContentView or a
 * parent.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.applocker.R;
import com.calvetec.applocker.widget.LockPatternView;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind, and only after all lookups have succeeded.
 */
public final class ActivitySplashUnlockBinding implements ViewBinding {
  /**
   * The inflated top view. It is the same object as unlockLayout, because bind passes the cast
   * root to both constructor parameters.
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
  public final ConstraintLayout constraintLayoutReels;

  @NonNull
  public final EditText editFour;

  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final EditText editTwo;

  @NonNull
  public final ConstraintLayout feedView;

  @NonNull
  public final FrameLayout flFragContainer;

  /**
   * These are ConstraintLayout Group helpers rather than containers: they reference other views by
   * id, so a visibility set on a group is applied to each referenced view.
   */
  @NonNull
  public final Group groupEditText;

  @NonNull
  public final Group groupNumPad;

  /**
   * Guidelines take no space on screen and act only as constraint anchors, yet bind still requires
   * both to be present.
   */
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final LottieAnimationView imgNoInternet;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llLayout;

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
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView unlockFailTip;

  /**
   * This view is not looked up. bind assigns the root itself here, so this field and getRoot refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout unlockLayout;

  @NonNull
  public final View viewFingerPrint;

  /**
   * Private, so instances come only from bind. It stores the references without checks and relies
   * on bind to have rejected any null.
   */
  private ActivitySplashUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adView,
      @NonNull ConstraintLayout clLock, @NonNull ConstraintLayout clTopLayout,
      @NonNull ConstraintLayout constraintLayoutReels, @NonNull EditText editFour,
      @NonNull EditText editOne, @NonNull EditText editThree, @NonNull EditText editTwo,
      @NonNull ConstraintLayout feedView, @NonNull FrameLayout flFragContainer,
      @NonNull Group groupEditText, @NonNull Group groupNumPad, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull LottieAnimationView imgNoInternet,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLock, @NonNull LinearLayout llLayout,
      @NonNull LockPatternView lockPatternView, @NonNull TextView number0,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number4, @NonNull TextView number5, @NonNull TextView number6,
      @NonNull TextView number7, @NonNull TextView number8, @NonNull TextView number9,
      @NonNull ImageView numberB, @NonNull ProgressBar progress, @NonNull RecyclerView rvFeed,
      @NonNull TextView textView, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvInputTip, @NonNull TextView unlockFailTip,
      @NonNull ConstraintLayout unlockLayout, @NonNull View viewFingerPrint) {
    this.rootView = rootView;
    this.adView = adView;
    this.clLock = clLock;
    this.clTopLayout = clTopLayout;
    this.constraintLayoutReels = constraintLayoutReels;
    this.editFour = editFour;
    this.editOne = editOne;
    this.editThree = editThree;
    this.editTwo = editTwo;
    this.feedView = feedView;
    this.flFragContainer = flFragContainer;
    this.groupEditText = groupEditText;
    this.groupNumPad = groupNumPad;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.imgNoInternet = imgNoInternet;
    this.ivBackground = ivBackground;
    this.ivLock = ivLock;
    this.llLayout = llLayout;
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
    this.progress = progress;
    this.rvFeed = rvFeed;
    this.textView = textView;
    this.tvForgotPassword = tvForgotPassword;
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
  public static ActivitySplashUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and stays unattached, which
    // suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent, which is what bind needs. A non-null parent still supplies LayoutParams of its
    // own type.
    View root = inflater.inflate(R.layout.activity_splash_unlock, parent, false);
    // Because the add is done here by hand, attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so an inflated layout missing one throws before any
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivitySplashUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a single jump to the error path after it;
    // only the successful path reaches the return inside. Lookups run in order, so when several
    // views are missing only the first is reported. For example, if adView is found but clLock is
    // not, id holds R.id.clLock at the break and no later view is searched.
    missingId: {
      id = R.id.adView;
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

      id = R.id.constraintLayoutReels;
      ConstraintLayout constraintLayoutReels = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutReels == null) {
        break missingId;
      }

      // From here on some ids come from app.lockapps.fingerprint.locker.applock.R instead of
      // com.calvetec.applocker.R. Whichever class supplies an id, it must match an id in the
      // inflated layout, or the lookup returns null and bind throws.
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

      id = R.id.feedView;
      ConstraintLayout feedView = ViewBindings.findChildViewById(rootView, id);
      if (feedView == null) {
        break missingId;
      }

      id = R.id.flFragContainer;
      FrameLayout flFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragContainer == null) {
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

      id = app.lockapps.fingerprint.locker.applock.R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, and the assignment casts its result to the declared type. A
      // view of another class under this id would therefore fail with ClassCastException rather
      // than return null.
      id = app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view;
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      // The ten digit keys are bound one at a time in ascending order, each as a TextView, and
      // each is required.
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvFeed;
      RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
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

      // No lookup happens here because this view is the root itself. The cast throws
      // ClassCastException if bind receives a root that is not a ConstraintLayout.
      ConstraintLayout unlockLayout = (ConstraintLayout) rootView;

      id = R.id.viewFingerPrint;
      View viewFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewFingerPrint == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so all fields of the new instance are non-null,
      // as their @NonNull markings state. The root is passed twice, as rootView and as
      // unlockLayout.
      return new ActivitySplashUnlockBinding((ConstraintLayout) rootView, adView, clLock, clTopLayout,
          constraintLayoutReels, editFour, editOne, editThree, editTwo, feedView, flFragContainer,
          groupEditText, groupNumPad, guideLineEnd, guideLineStart, imgNoInternet, ivBackground,
          ivLock, llLayout, lockPatternView, number0, number1, number2, number3, number4, number5,
          number6, number7, number8, number9, numberB, progress, rvFeed, textView, tvForgotPassword,
          tvInputTip, unlockFailTip, unlockLayout, viewFingerPrint);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
