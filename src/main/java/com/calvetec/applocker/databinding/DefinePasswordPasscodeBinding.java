/*
 * Wraps a view tree inflated from the define_password_passcode layout and exposes twenty-six of
 * its descendants as typed, non-null fields. Callers either use inflate, which inflates the layout
 * and hands the result to bind, or call bind directly on a tree they already have. bind resolves
 * each view by ID under the root in a fixed order. It builds the object only when every lookup
 * succeeds; otherwise it throws, naming the first absent ID. The instance holds nothing but these
 * view references, so any reading or changing of view state goes through the live views.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.calvetec.applocker.widget.LockPatternView;

public final class DefinePasswordPasscodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot so callers receive it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under this ID satisfies bind, but callers get no
   * widget-specific methods without their own cast.
   */
  @NonNull
  public final View cursor;

  /**
   * The four EditText fields are declared in alphabetical order (Four, One, Three, Two), not
   * numeric order, so code should rely on the names rather than on position.
   */
  @NonNull
  public final EditText editFour;

  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final EditText editTwo;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout layoutPsd;

  @NonNull
  public final LinearLayout llPasscodeTxt;

  /**
   * The lookup in bind assigns to this app widget type, so a view of any other class under this ID
   * fails with ClassCastException rather than binding.
   */
  @NonNull
  public final LockPatternView lockPatternView;

  /**
   * number0 through number9 are TextViews while numberB and numberOK are ImageViews, so code
   * treating all twelve alike has to handle the two types separately.
   */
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
  public final ImageView numberOK;

  @NonNull
  public final RelativeLayout rlPasscode;

  @NonNull
  public final RelativeLayout rlPattern;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView txtSwitchtopattern;

  /**
   * Private so that bind is the only way to create an instance; this is what guarantees that every
   * field is non-null.
   */
  private DefinePasswordPasscodeBinding(@NonNull LinearLayout rootView, @NonNull View cursor,
      @NonNull EditText editFour, @NonNull EditText editOne, @NonNull EditText editThree,
      @NonNull EditText editTwo, @NonNull ImageView ivLock, @NonNull ImageView ivOk,
      @NonNull LinearLayout layoutPsd, @NonNull LinearLayout llPasscodeTxt,
      @NonNull LockPatternView lockPatternView, @NonNull TextView number0, @NonNull TextView number1,
      @NonNull TextView number2, @NonNull TextView number3, @NonNull TextView number4,
      @NonNull TextView number5, @NonNull TextView number6, @NonNull TextView number7,
      @NonNull TextView number8, @NonNull TextView number9, @NonNull ImageView numberB,
      @NonNull ImageView numberOK, @NonNull RelativeLayout rlPasscode,
      @NonNull RelativeLayout rlPattern, @NonNull TextView tvInputTip,
      @NonNull TextView txtSwitchtopattern) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.editFour = editFour;
    this.editOne = editOne;
    this.editThree = editThree;
    this.editTwo = editTwo;
    this.ivLock = ivLock;
    this.ivOk = ivOk;
    this.layoutPsd = layoutPsd;
    this.llPasscodeTxt = llPasscodeTxt;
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
    this.numberOK = numberOK;
    this.rlPasscode = rlPasscode;
    this.rlPattern = rlPattern;
    this.tvInputTip = tvInputTip;
    this.txtSwitchtopattern = txtSwitchtopattern;
  }

  /**
   * Returns the exact root passed to bind; the narrower LinearLayout return type is a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout_ attributes have no container to build LayoutParams
   * from, and the view is left detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static DefinePasswordPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefinePasswordPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; parent, if given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.define_password_passcode, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DefinePasswordPasscodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId skips the return and lands at the throw below, with id still holding the ID
    // just tried; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cursor;
      // findChildViewById searches the root's children and their descendants, so an ID set only on
      // the root itself is not matched, and a non-ViewGroup root fails at this first lookup.
      View cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      // This ID and several below come from a different R class than R.id.cursor; only the int
      // value matters, and the lookup succeeds only if it equals an ID present in this inflated
      // tree.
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

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.layout_psd;
      LinearLayout layoutPsd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPsd == null) {
        break missingId;
      }

      id = R.id.ll_passcode_txt;
      LinearLayout llPasscodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (llPasscodeTxt == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view;
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      // Checks run in this fixed order, so with number0 and number5 both absent, the exception
      // names number0 and number5 is never tried.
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

      id = R.id.numberOK;
      ImageView numberOK = ViewBindings.findChildViewById(rootView, id);
      if (numberOK == null) {
        break missingId;
      }

      id = R.id.rl_passcode;
      RelativeLayout rlPasscode = ViewBindings.findChildViewById(rootView, id);
      if (rlPasscode == null) {
        break missingId;
      }

      id = R.id.rl_pattern;
      RelativeLayout rlPattern = ViewBindings.findChildViewById(rootView, id);
      if (rlPattern == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other class throws
      // ClassCastException here, after every child lookup has passed.
      return new DefinePasswordPasscodeBinding((LinearLayout) rootView, cursor, editFour, editOne,
          editThree, editTwo, ivLock, ivOk, layoutPsd, llPasscodeTxt, lockPatternView, number0,
          number1, number2, number3, number4, number5, number6, number7, number8, number9, numberB,
          numberOK, rlPasscode, rlPattern, tvInputTip, txtSwitchtopattern);
    }
    // getResourceName turns the int into a name of the form package:id/entry; an ID unknown to
    // these Resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers catching by type must catch that; no binding is
    // built and the views found so far are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
