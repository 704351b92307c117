/*
 * Holds typed references to the views of the activity_define_password layout: a LinearLayout root,
 * a reset text view, a header layout, an icon, a LockPatternView and a tip text view. inflate
 * builds the tree and passes it to bind, and bind can also be called on an existing tree. bind
 * finds all five children by id and throws if any is absent, so a constructed binding never holds
 * a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.calvetec.applocker.widget.LockPatternView;

public final class ActivityDefinePasswordBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout only after all five lookups succeed, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final TextView lockTip;

  private ActivityDefinePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReset,
      @NonNull LinearLayout headerLayout, @NonNull ImageView lockIcon,
      @NonNull LockPatternView lockPatternView, @NonNull TextView lockTip) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.headerLayout = headerLayout;
    this.lockIcon = lockIcon;
    this.lockPatternView = lockPatternView;
    this.lockTip = lockTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefinePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than the parent, and a non-null parent still supplies layout parameters. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_define_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // If btn_reset is found but this lookup returns null, the block is left with id equal to
      // R.id.header_layout, and lock_icon onward are never searched.
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view;
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      id = R.id.lock_tip;
      TextView lockTip = ViewBindings.findChildViewById(rootView, id);
      if (lockTip == null) {
        break missingId;
      }

      return new ActivityDefinePasswordBinding((LinearLayout) rootView, btnReset, headerLayout,
          lockIcon, lockPatternView, lockTip);
    }
    // getResourceName gives a "package:type/entry" name, so a missing lock_tip produces a message
    // ending in ":id/lock_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
