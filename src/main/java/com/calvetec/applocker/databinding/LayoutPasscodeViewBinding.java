/*
 * Holds typed references to the views of a passcode layout: four EditText fields, ten digit
 * TextViews, a LockPatternView and the surrounding layouts, labels and image buttons. Callers
 * either use an inflate method, which inflates the layout and passes it to bind, or call bind on a
 * tree they already inflated. bind resolves each required id under the given root and builds an
 * instance only when every id resolves. The instance keeps the root LinearLayout, returned by
 * getRoot, and exposes the child views as final fields that never change after construction.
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

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class LayoutPasscodeViewBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout, so a layout with any other root type
   * fails with a ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cursor;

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
   * Called only from bind after all 26 lookups succeed. Many parameters share a type (four
   * EditText, twelve TextView, four ImageView), so a reordered argument still compiles and
   * silently wires the wrong view to a field.
   */
  private LayoutPasscodeViewBinding(@NonNull LinearLayout rootView, @NonNull View cursor,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated layout root itself, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static LayoutPasscodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout attributes that need parent layout params are not applied,
    // and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasscodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. The inflater uses parent only to build layout params
    // and returns the inflated view, whereas attaching through inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.layout_passcode_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasscodeViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup stores its id before searching, and the first view not found leaves the block
    // through break. Checks run in this order, so if a layout lacks both cursor and iv_lock, the
    // exception names cursor.
    missingId: {
      id = R.id.cursor;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is assigned to the declared type without a check, so
      // a view of a different class fails with a ClassCastException.
      View cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      // This and several later ids are read from app.lockapps.fingerprint.locker.applock.R rather
      // than the imported R. A lookup succeeds only when the int value matches an id present in
      // the inflated tree.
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

      // Reached only when every lookup above returned a view. The cast relies on the root being a
      // LinearLayout.
      return new LayoutPasscodeViewBinding((LinearLayout) rootView, cursor, editFour, editOne,
          editThree, editTwo, ivLock, ivOk, layoutPsd, llPasscodeTxt, lockPatternView, number0,
          number1, number2, number3, number4, number5, number6, number7, number8, number9, numberB,
          numberOK, rlPasscode, rlPattern, tvInputTip, txtSwitchtopattern);
    }
    // Converts the id captured before the break into its package:type/entry resource name, so the
    // message says which view the layout lacks. No partially bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
