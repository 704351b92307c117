/*
 * Gives callers typed, final references to the views of the settings layout, so they need no
 * repeated id lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds each required child by id, wraps the included card in its own binding, and builds the
 * object through the private constructor. All fields are set once, so each binding reflects
 * exactly one inflated tree, and getRoot returns that tree's LinearLayout root. A missing child
 * stops binding with a NullPointerException that names the id.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same View that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a raw View, so the card's own children are reached through its
   * fields; bind built it from the view found under R.id.cardTelegram.
   */
  @NonNull
  public final PartialTelegramCardBinding cardTelegram;

  @NonNull
  public final ImageView ivNudge;

  @NonNull
  public final RelativeLayout rlChangeicon;

  @NonNull
  public final RelativeLayout rlFaceid;

  /**
   * Unlike the other rl rows, this one is typed ConstraintLayout; if the layout declares another
   * view class under this id, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlIntrude;

  @NonNull
  public final RelativeLayout rlMagiclock;

  @NonNull
  public final RelativeLayout rlNewApp;

  @NonNull
  public final RelativeLayout rlPasscode;

  @NonNull
  public final RelativeLayout rlPattern;

  @NonNull
  public final RelativeLayout rlRandomKeyboard;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlRecovery;

  @NonNull
  public final RelativeLayout rlScreenOff;

  @NonNull
  public final RelativeLayout rlScreenlocktime;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlThemes;

  @NonNull
  public final RelativeLayout rlTouchid;

  /**
   * The five switches are separate fields from the rows that contain them; nothing in this class
   * sets their checked state or attaches listeners, so callers must do both.
   */
  @NonNull
  public final SwitchMaterial switchFaceid;

  @NonNull
  public final SwitchMaterial switchNewAppPopup;

  @NonNull
  public final SwitchMaterial switchRandomKeyboard;

  @NonNull
  public final SwitchMaterial switchScreenOff;

  @NonNull
  public final SwitchMaterial switchTouchid;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvIntrude;

  @NonNull
  public final TextView txtType;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull PartialTelegramCardBinding cardTelegram, @NonNull ImageView ivNudge,
      @NonNull RelativeLayout rlChangeicon, @NonNull RelativeLayout rlFaceid,
      @NonNull ConstraintLayout rlIntrude, @NonNull RelativeLayout rlMagiclock,
      @NonNull RelativeLayout rlNewApp, @NonNull RelativeLayout rlPasscode,
      @NonNull RelativeLayout rlPattern, @NonNull RelativeLayout rlRandomKeyboard,
      @NonNull RelativeLayout rlRate, @NonNull RelativeLayout rlRecovery,
      @NonNull RelativeLayout rlScreenOff, @NonNull RelativeLayout rlScreenlocktime,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlThemes,
      @NonNull RelativeLayout rlTouchid, @NonNull SwitchMaterial switchFaceid,
      @NonNull SwitchMaterial switchNewAppPopup, @NonNull SwitchMaterial switchRandomKeyboard,
      @NonNull SwitchMaterial switchScreenOff, @NonNull SwitchMaterial switchTouchid,
      @NonNull TextView tvBadge, @NonNull TextView tvIntrude, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.cardTelegram = cardTelegram;
    this.ivNudge = ivNudge;
    this.rlChangeicon = rlChangeicon;
    this.rlFaceid = rlFaceid;
    this.rlIntrude = rlIntrude;
    this.rlMagiclock = rlMagiclock;
    this.rlNewApp = rlNewApp;
    this.rlPasscode = rlPasscode;
    this.rlPattern = rlPattern;
    this.rlRandomKeyboard = rlRandomKeyboard;
    this.rlRate = rlRate;
    this.rlRecovery = rlRecovery;
    this.rlScreenOff = rlScreenOff;
    this.rlScreenlocktime = rlScreenlocktime;
    this.rlShare = rlShare;
    this.rlThemes = rlThemes;
    this.rlTouchid = rlTouchid;
    this.switchFaceid = switchFaceid;
    this.switchNewAppPopup = switchNewAppPopup;
    this.switchRandomKeyboard = switchRandomKeyboard;
    this.switchScreenOff = switchScreenOff;
    this.switchTouchid = switchTouchid;
    this.tvBadge = tvBadge;
    this.tvIntrude = tvIntrude;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is returned unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container; attach is always
    // false so inflate returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided that view is a LinearLayout holding every
   * id below.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardTelegram;
      // findChildViewById searches the children of rootView, not rootView itself, so a required id
      // set on the root would not be found.
      View cardTelegram = ViewBindings.findChildViewById(rootView, id);
      if (cardTelegram == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a view missing inside the card throws from there
      // before any later view here is looked up.
      PartialTelegramCardBinding binding_cardTelegram = PartialTelegramCardBinding.bind(cardTelegram);

      // This id, and tvBadge below, are read from a different package's R class than the imported
      // one; the lookup succeeds only when that constant equals the id used in this layout.
      id = app.lockapps.fingerprint.locker.applock.R.id.ivNudge;
      ImageView ivNudge = ViewBindings.findChildViewById(rootView, id);
      if (ivNudge == null) {
        break missingId;
      }

      id = R.id.rl_changeicon;
      RelativeLayout rlChangeicon = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeicon == null) {
        break missingId;
      }

      id = R.id.rl_faceid;
      RelativeLayout rlFaceid = ViewBindings.findChildViewById(rootView, id);
      if (rlFaceid == null) {
        break missingId;
      }

      id = R.id.rl_intrude;
      ConstraintLayout rlIntrude = ViewBindings.findChildViewById(rootView, id);
      if (rlIntrude == null) {
        break missingId;
      }

      id = R.id.rl_magiclock;
      RelativeLayout rlMagiclock = ViewBindings.findChildViewById(rootView, id);
      if (rlMagiclock == null) {
        break missingId;
      }

      id = R.id.rl_new_app;
      RelativeLayout rlNewApp = ViewBindings.findChildViewById(rootView, id);
      if (rlNewApp == null) {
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

      id = R.id.rl_random_keyboard;
      RelativeLayout rlRandomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rlRandomKeyboard == null) {
        break missingId;
      }

      id = R.id.rl_rate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rl_recovery;
      RelativeLayout rlRecovery = ViewBindings.findChildViewById(rootView, id);
      if (rlRecovery == null) {
        break missingId;
      }

      id = R.id.rl_screen_off;
      RelativeLayout rlScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenOff == null) {
        break missingId;
      }

      id = R.id.rl_screenlocktime;
      RelativeLayout rlScreenlocktime = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenlocktime == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_themes;
      RelativeLayout rlThemes = ViewBindings.findChildViewById(rootView, id);
      if (rlThemes == null) {
        break missingId;
      }

      id = R.id.rl_touchid;
      RelativeLayout rlTouchid = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchid == null) {
        break missingId;
      }

      id = R.id.switch_faceid;
      SwitchMaterial switchFaceid = ViewBindings.findChildViewById(rootView, id);
      if (switchFaceid == null) {
        break missingId;
      }

      id = R.id.switch_new_app_popup;
      SwitchMaterial switchNewAppPopup = ViewBindings.findChildViewById(rootView, id);
      if (switchNewAppPopup == null) {
        break missingId;
      }

      id = R.id.switch_random_keyboard;
      SwitchMaterial switchRandomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (switchRandomKeyboard == null) {
        break missingId;
      }

      id = R.id.switch_screen_off;
      SwitchMaterial switchScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenOff == null) {
        break missingId;
      }

      id = R.id.switch_touchid;
      SwitchMaterial switchTouchid = ViewBindings.findChildViewById(rootView, id);
      if (switchTouchid == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvIntrude;
      TextView tvIntrude = ViewBindings.findChildViewById(rootView, id);
      if (tvIntrude == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, binding_cardTelegram, ivNudge,
          rlChangeicon, rlFaceid, rlIntrude, rlMagiclock, rlNewApp, rlPasscode, rlPattern,
          rlRandomKeyboard, rlRate, rlRecovery, rlScreenOff, rlScreenlocktime, rlShare, rlThemes,
          rlTouchid, switchFaceid, switchNewAppPopup, switchRandomKeyboard, switchScreenOff,
          switchTouchid, tvBadge, tvIntrude, txtType);
    }
    // Example: if rl_faceid is absent, id still holds R.id.rl_faceid and the message ends with its
    // name in package:id/rl_faceid form; getResourceName throws Resources.NotFoundException
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
