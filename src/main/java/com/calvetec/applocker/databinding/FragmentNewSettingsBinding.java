/*
 * Finds the views of fragment_new_settings and keeps them in typed fields, wrapping each included
 * row in its own binding. Both inflate overloads end in bind. bind looks up every child in a fixed
 * order and throws at the first absent id, naming it. Included rows are found as plain Views and
 * handed to their row binding's bind, so callers reach a row's inner widgets through nested
 * fields, for example rlPasscode, which has the type ItemSettingsCardBinding.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calvetec.applocker.R;

/**
 * Binding for fragment_new_settings.
 */
public final class FragmentNewSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only child kept as a plain view rather than a nested binding.
   */
  @NonNull
  public final MaterialCardView analyticsFragment;

  /**
   * A nested binding for the included card, whose own fields hold the card's inner views.
   */
  @NonNull
  public final PartialTelegramCardBinding cardTelegram;

  /**
   * Ten fields share ItemSettingsCardBinding: rlChangeIcon, rlChangeSecurityQuestion, rlIntrude,
   * rlPasscode, rlPattern, rlRate, rlRecovery, rlScreenLockTime, rlShare and rlThemes. Because
   * they share one type, their inner views carry the same field names.
   */
  @NonNull
  public final ItemSettingsCardBinding rlChangeIcon;

  @NonNull
  public final ItemSettingsCardBinding rlChangeSecurityQuestion;

  @NonNull
  public final ItemSettingsCardBinding rlIntrude;

  /**
   * Four fields use ItemSettingsSwitchBinding instead: rlNewApp, rlRandomKeyboard, rlScreenOff and
   * rlTouchId. Their inner views are reached through that type, not through the card type.
   */
  @NonNull
  public final ItemSettingsSwitchBinding rlNewApp;

  @NonNull
  public final ItemSettingsCardBinding rlPasscode;

  @NonNull
  public final ItemSettingsCardBinding rlPattern;

  @NonNull
  public final ItemSettingsSwitchBinding rlRandomKeyboard;

  @NonNull
  public final ItemSettingsCardBinding rlRate;

  @NonNull
  public final ItemSettingsCardBinding rlRecovery;

  @NonNull
  public final ItemSettingsCardBinding rlScreenLockTime;

  @NonNull
  public final ItemSettingsSwitchBinding rlScreenOff;

  @NonNull
  public final ItemSettingsCardBinding rlShare;

  @NonNull
  public final ItemSettingsCardBinding rlThemes;

  @NonNull
  public final ItemSettingsSwitchBinding rlTouchId;

  /**
   * Private. The arguments follow the alphabetical order of the fields, not the order in which
   * bind looks them up, so a new row has to be placed here by name.
   */
  private FragmentNewSettingsBinding(@NonNull NestedScrollView rootView, @NonNull MaterialCardView analyticsFragment, @NonNull PartialTelegramCardBinding cardTelegram, @NonNull ItemSettingsCardBinding rlChangeIcon, @NonNull ItemSettingsCardBinding rlChangeSecurityQuestion, @NonNull ItemSettingsCardBinding rlIntrude, @NonNull ItemSettingsSwitchBinding rlNewApp, @NonNull ItemSettingsCardBinding rlPasscode, @NonNull ItemSettingsCardBinding rlPattern, @NonNull ItemSettingsSwitchBinding rlRandomKeyboard, @NonNull ItemSettingsCardBinding rlRate, @NonNull ItemSettingsCardBinding rlRecovery, @NonNull ItemSettingsCardBinding rlScreenLockTime, @NonNull ItemSettingsSwitchBinding rlScreenOff, @NonNull ItemSettingsCardBinding rlShare, @NonNull ItemSettingsCardBinding rlThemes, @NonNull ItemSettingsSwitchBinding rlTouchId) {
    this.rootView = rootView;
    this.analyticsFragment = analyticsFragment;
    this.cardTelegram = cardTelegram;
    this.rlChangeIcon = rlChangeIcon;
    this.rlChangeSecurityQuestion = rlChangeSecurityQuestion;
    this.rlIntrude = rlIntrude;
    this.rlNewApp = rlNewApp;
    this.rlPasscode = rlPasscode;
    this.rlPattern = rlPattern;
    this.rlRandomKeyboard = rlRandomKeyboard;
    this.rlRate = rlRate;
    this.rlRecovery = rlRecovery;
    this.rlScreenLockTime = rlScreenLockTime;
    this.rlScreenOff = rlScreenOff;
    this.rlShare = rlShare;
    this.rlThemes = rlThemes;
    this.rlTouchId = rlTouchId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_new_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before it searches, so a break leaves id on the missing child. The
    // binding is built only after all sixteen children are found.
    missingId: {
      id = R.id.analyticsFragment;
      MaterialCardView analyticsFragment = ViewBindings.findChildViewById(rootView, id);
      if (analyticsFragment == null) {
        break missingId;
      }

      id = R.id.cardTelegram;
      // Found as a plain View, because its type belongs to the included layout. The wrapping
      // happens just below.
      View cardTelegram = ViewBindings.findChildViewById(rootView, id);
      if (cardTelegram == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed an absent
      // include.
      PartialTelegramCardBinding binding_cardTelegram = PartialTelegramCardBinding.bind(cardTelegram);

      id = R.id.rlPasscode;
      View rlPasscode = ViewBindings.findChildViewById(rootView, id);
      if (rlPasscode == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlPasscode = ItemSettingsCardBinding.bind(rlPasscode);

      id = R.id.rlPattern;
      View rlPattern = ViewBindings.findChildViewById(rootView, id);
      if (rlPattern == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlPattern = ItemSettingsCardBinding.bind(rlPattern);

      id = R.id.rlChangeSecurityQuestion;
      View rlChangeSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeSecurityQuestion == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlChangeSecurityQuestion = ItemSettingsCardBinding.bind(rlChangeSecurityQuestion);

      id = R.id.rlTouchId;
      View rlTouchId = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchId == null) {
        break missingId;
      }
      ItemSettingsSwitchBinding binding_rlTouchId = ItemSettingsSwitchBinding.bind(rlTouchId);

      id = R.id.rlRandomKeyboard;
      View rlRandomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rlRandomKeyboard == null) {
        break missingId;
      }
      ItemSettingsSwitchBinding binding_rlRandomKeyboard = ItemSettingsSwitchBinding.bind(rlRandomKeyboard);

      id = R.id.rlScreenOff;
      View rlScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenOff == null) {
        break missingId;
      }
      ItemSettingsSwitchBinding binding_rlScreenOff = ItemSettingsSwitchBinding.bind(rlScreenOff);

      id = R.id.rlScreenLockTime;
      View rlScreenLockTime = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenLockTime == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlScreenLockTime = ItemSettingsCardBinding.bind(rlScreenLockTime);

      id = R.id.rlIntrude;
      View rlIntrude = ViewBindings.findChildViewById(rootView, id);
      if (rlIntrude == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlIntrude = ItemSettingsCardBinding.bind(rlIntrude);

      id = R.id.rlRecovery;
      View rlRecovery = ViewBindings.findChildViewById(rootView, id);
      if (rlRecovery == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlRecovery = ItemSettingsCardBinding.bind(rlRecovery);

      id = R.id.rlNewApp;
      View rlNewApp = ViewBindings.findChildViewById(rootView, id);
      if (rlNewApp == null) {
        break missingId;
      }
      ItemSettingsSwitchBinding binding_rlNewApp = ItemSettingsSwitchBinding.bind(rlNewApp);

      id = R.id.rlThemes;
      View rlThemes = ViewBindings.findChildViewById(rootView, id);
      if (rlThemes == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlThemes = ItemSettingsCardBinding.bind(rlThemes);

      id = R.id.rlChangeIcon;
      View rlChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeIcon == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlChangeIcon = ItemSettingsCardBinding.bind(rlChangeIcon);

      id = R.id.rlShare;
      View rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlShare = ItemSettingsCardBinding.bind(rlShare);

      // rlRate is checked last, so it is named only when every earlier child was present.
      id = R.id.rlRate;
      View rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }
      ItemSettingsCardBinding binding_rlRate = ItemSettingsCardBinding.bind(rlRate);

      // The cast requires the layout's root to be a NestedScrollView. The nested bindings are
      // passed here, not the raw included Views, except for analyticsFragment.
      return new FragmentNewSettingsBinding((NestedScrollView) rootView, analyticsFragment, binding_cardTelegram, binding_rlChangeIcon, binding_rlChangeSecurityQuestion, binding_rlIntrude, binding_rlNewApp, binding_rlPasscode, binding_rlPattern, binding_rlRandomKeyboard, binding_rlRate, binding_rlRecovery, binding_rlScreenLockTime, binding_rlScreenOff, binding_rlShare, binding_rlThemes, binding_rlTouchId);
    }
    // getResourceName turns the int id into its full name, for example
    // com.calvetec.applocker:id/rlThemes, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
