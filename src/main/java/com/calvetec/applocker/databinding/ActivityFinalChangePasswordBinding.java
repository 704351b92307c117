/*
 * Holds typed references to the 35 id-bearing children of the activity_final_change_password
 * layout under a ConstraintLayout root. They include an app bar and toolbar, a PatternLockView,
 * number keys, four button text views, two page labels, containers, two guidelines and a Group.
 * inflate builds the tree from the layout and hands it to bind, which can also be used on an
 * existing tree. bind resolves the children in a fixed order and then either passes them all to
 * the private constructor or throws, naming the first one it could not find. As a result, no field
 * of a built binding is null.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.calvetec.applocker.widget.patternlock.PatternLockView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFinalChangePasswordBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout only after all 35 lookups succeed. A
   * tree with a different root type therefore fails with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type that is assigned without a check. If the layout gives
   * this id to a view that is not a LinearLayout, the assignment in bind throws
   * ClassCastException, and the same holds for every field below.
   */
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView button1;

  @NonNull
  public final AppCompatTextView button2;

  @NonNull
  public final AppCompatTextView button3;

  @NonNull
  public final AppCompatTextView button4;

  @NonNull
  public final ConstraintLayout clLock;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupNumPad;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivPageseparator;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutPass;

  @NonNull
  public final ConstraintLayout llayout;

  /**
   * A PatternLockView from the widget.patternlock package is a different type from the
   * LockPatternView in the define-password binding. Both are looked up under the same
   * lock_pattern_view id from the same package.
   */
  @NonNull
  public final PatternLockView lockPatternView;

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

  /**
   * Unlike number0 to number9 and numberX, this key is an AppCompatImageView, so it has no
   * TextView text API.
   */
  @NonNull
  public final AppCompatImageView numberB;

  @NonNull
  public final AppCompatTextView numberX;

  @NonNull
  public final AppCompatTextView page1;

  @NonNull
  public final AppCompatTextView page2;

  @NonNull
  public final Toolbar toolbarPasswordChange;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvInputTip;

  @NonNull
  public final TextView txtSwitchtopattern;

  /**
   * Each argument is assigned to the field of the same name. Many share the type
   * AppCompatTextView, so the compiler cannot catch a swapped pair, and the argument order in
   * bind's call must match this parameter list exactly.
   */
  private ActivityFinalChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatTextView button1, @NonNull AppCompatTextView button2,
      @NonNull AppCompatTextView button3, @NonNull AppCompatTextView button4,
      @NonNull ConstraintLayout clLock, @NonNull Group groupNumPad,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivPageseparator, @NonNull LinearLayoutCompat linearLayout,
      @NonNull LinearLayoutCompat linearLayoutPass, @NonNull ConstraintLayout llayout,
      @NonNull PatternLockView lockPatternView, @NonNull AppCompatTextView number0,
      @NonNull AppCompatTextView number1, @NonNull AppCompatTextView number2,
      @NonNull AppCompatTextView number3, @NonNull AppCompatTextView number4,
      @NonNull AppCompatTextView number5, @NonNull AppCompatTextView number6,
      @NonNull AppCompatTextView number7, @NonNull AppCompatTextView number8,
      @NonNull AppCompatTextView number9, @NonNull AppCompatImageView numberB,
      @NonNull AppCompatTextView numberX, @NonNull AppCompatTextView page1,
      @NonNull AppCompatTextView page2, @NonNull Toolbar toolbarPasswordChange,
      @NonNull TextView toolbarTitle, @NonNull AppCompatTextView tvInputTip,
      @NonNull TextView txtSwitchtopattern) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.clLock = clLock;
    this.groupNumPad = groupNumPad;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.ivBackground = ivBackground;
    this.ivLock = ivLock;
    this.ivPageseparator = ivPageseparator;
    this.linearLayout = linearLayout;
    this.linearLayoutPass = linearLayoutPass;
    this.llayout = llayout;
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
    this.numberX = numberX;
    this.page1 = page1;
    this.page2 = page2;
    this.toolbarPasswordChange = toolbarPasswordChange;
    this.toolbarTitle = toolbarTitle;
    this.tvInputTip = tvInputTip;
    this.txtSwitchtopattern = txtSwitchtopattern;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater, so root is the inflated layout itself. When
    // attachToParent is true, the view is added to parent separately, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_final_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so only the first absent view is reported. For example, if both
    // number3 and page1 are missing, the block is left at number3 and the message names only
    // number3.
    missingId: {
      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The four buttons are checked one by one. A missing button2 leaves id at R.id.button2 even
      // though button1 was found, and button3 is never searched.
      id = R.id.button1;
      AppCompatTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatTextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatTextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.clLock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      // Ids here come from two R classes, app.lockapps.fingerprint.locker.applock.R and
      // com.calvetec.applocker.R. A view is found only if the layout gives it the id from the
      // class named at its lookup.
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

      // ivBackground, groupNumPad and lock_pattern_view use the app.lockapps package ids, while
      // the neighbouring guideline and iv_lock lookups use com.calvetec.applocker.R.
      id = app.lockapps.fingerprint.locker.applock.R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_pageseparator;
      AppCompatImageView ivPageseparator = ViewBindings.findChildViewById(rootView, id);
      if (ivPageseparator == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view;
      PatternLockView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      // number0 through number9 and numberB all take app.lockapps package ids, and numberX right
      // after them switches back to com.calvetec.applocker.R.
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

      id = R.id.page1;
      AppCompatTextView page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      AppCompatTextView page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. A layout
      // declaring the platform class under this id fails with ClassCastException at this
      // assignment.
      id = R.id.toolbarPasswordChange;
      Toolbar toolbarPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPasswordChange == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Both final lookups use app.lockapps package ids. Passing them is the last step before the
      // constructor call.
      id = app.lockapps.fingerprint.locker.applock.R.id.tv_input_tip;
      AppCompatTextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.txt_switchtopattern;
      TextView txtSwitchtopattern = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchtopattern == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The root is cast here, after all
      // lookups, and the arguments follow the constructor's parameter order.
      return new ActivityFinalChangePasswordBinding((ConstraintLayout) rootView, adView,
          appBarLayout, button1, button2, button3, button4, clLock, groupNumPad, guideLineEnd,
          guideLineStart, ivBackground, ivLock, ivPageseparator, linearLayout, linearLayoutPass,
          llayout, lockPatternView, number0, number1, number2, number3, number4, number5, number6,
          number7, number8, number9, numberB, numberX, page1, page2, toolbarPasswordChange,
          toolbarTitle, tvInputTip, txtSwitchtopattern);
    }
    // id still holds the id of the failed lookup, so a missing page2 gives a message ending in
    // ":id/page2". If that id has no resource entry, getResourceName throws
    // Resources.NotFoundException instead of this NullPointerException being reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
