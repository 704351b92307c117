/*
 * Binds the views of the activity_old_final_change_password layout to typed, non-null fields, so
 * callers can reach the edit fields, digit keys, pattern view and other widgets without repeated
 * lookups. Callers get an instance in one of two ways: inflate builds the layout and hands its
 * root to bind, or bind is called directly on a view hierarchy that already exists. bind looks up
 * every ID in a fixed order, stops at the first one it cannot find, and throws. A returned binding
 * therefore always has every field set. Once built, the instance only holds references; it neither
 * reads nor changes the views.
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

import com.calvetec.applocker.R;
import com.calvetec.applocker.widget.LockPatternView;

/**
 * The constructor is private, so instances come only from bind; every public field is final and
 * assigned once.
 */
public final class ActivityOldFinalChangePasswordBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; bind casts it to ConstraintLayout,
   * so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final EditText editFour;

  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final EditText editTwo;

  /**
   * A ConstraintLayout Group has no children of its own; it applies its visibility to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupEditText;

  @NonNull
  public final Group groupNumPad;

  /**
   * A Guideline draws nothing and serves only as an anchor that other views are constrained to.
   */
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ConstraintLayout llLayout;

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

  /**
   * Unlike number0 to number9, this key is an ImageView, so code that handles the keys together as
   * TextView must treat it separately.
   */
  @NonNull
  public final ImageView numberB;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView txtSwitchtopattern;

  /**
   * Only stores the references in the order bind passes them; no argument is checked here, because
   * the non-null guarantee comes from bind's lookups.
   */
  private ActivityOldFinalChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull ConstraintLayout clLock, @NonNull EditText editFour,
      @NonNull EditText editOne, @NonNull EditText editThree, @NonNull EditText editTwo,
      @NonNull Group groupEditText, @NonNull Group groupNumPad, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull ImageView ivBackground, @NonNull ImageView ivLock,
      @NonNull ConstraintLayout llLayout, @NonNull LockPatternView lockPatternView,
      @NonNull TextView number0, @NonNull TextView number1, @NonNull TextView number2,
      @NonNull TextView number3, @NonNull TextView number4, @NonNull TextView number5,
      @NonNull TextView number6, @NonNull TextView number7, @NonNull TextView number8,
      @NonNull TextView number9, @NonNull ImageView numberB, @NonNull TextView tvInputTip,
      @NonNull TextView txtSwitchtopattern) {
    this.rootView = rootView;
    this.adView = adView;
    this.clLock = clLock;
    this.editFour = editFour;
    this.editOne = editOne;
    this.editThree = editThree;
    this.editTwo = editTwo;
    this.groupEditText = groupEditText;
    this.groupNumPad = groupNumPad;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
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
    this.tvInputTip = tvInputTip;
    this.txtSwitchtopattern = txtSwitchtopattern;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to pass to setContentView or to add to
    // a parent.
    return rootView;
  }

  @NonNull
  public static ActivityOldFinalChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the layout alone and nothing is attached;
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldFinalChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. A non-null parent still supplies the root's layout
    // params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_old_final_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldFinalChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if number0 to number4 resolve but number5 does not, the block exits with
    // id set to the number5 ID, and number6 onward are never searched.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing has the ID. The result is cast to the declared
      // variable type, so a view of another type throws ClassCastException instead of the
      // missing-view error.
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

      // Most IDs from here on are read from the app.lockapps.fingerprint.locker.applock.R class
      // rather than the imported R; each ID must exist in the class it is read from for this file
      // to compile.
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

      id = app.lockapps.fingerprint.locker.applock.R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // iv_lock is read from the imported R, as are adView, clLock and the two guidelines.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.llLayout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view;
      // The view found under this ID must be a LockPatternView, or this assignment throws
      // ClassCastException.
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

      id = app.lockapps.fingerprint.locker.applock.R.id.txt_switchtopattern;
      TextView txtSwitchtopattern = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchtopattern == null) {
        break missingId;
      }

      // This is reached only when all twenty-seven lookups succeeded. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityOldFinalChangePasswordBinding((ConstraintLayout) rootView, adView, clLock,
          editFour, editOne, editThree, editTwo, groupEditText, groupNumPad, guideLineEnd,
          guideLineStart, ivBackground, ivLock, llLayout, lockPatternView, number0, number1,
          number2, number3, number4, number5, number6, number7, number8, number9, numberB,
          tvInputTip, txtSwitchtopattern);
    }
    // This is reached only through a break. getResourceName returns the full package:type/entry
    // name, so the message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
