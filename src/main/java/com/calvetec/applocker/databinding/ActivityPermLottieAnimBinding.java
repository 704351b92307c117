/*
 * Binds the views of the activity_perm_lottie_anim layout to typed final fields: two Lottie
 * animation views, an image, a button, two text views and an inner ConstraintLayout. inflate
 * builds the layout without attaching it, optionally adds it to the parent, and passes the root to
 * bind. bind looks up the seven child IDs in order and throws at the first missing one, so any
 * instance it returns has every field set.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.applocker.R;

/**
 * The constructor is private, so instances come only from bind, which checks each view before
 * constructing.
 */
public final class ActivityPermLottieAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCustom;

  /**
   * LottieAnimationView is from the Lottie library; this binding only holds the reference and
   * starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottiePerm;

  @NonNull
  public final LottieAnimationView lottieToggle;

  @NonNull
  public final AppCompatImageView permLogo;

  @NonNull
  public final AppCompatTextView permText;

  @NonNull
  public final AppCompatButton stopAnimation;

  @NonNull
  public final AppCompatTextView txtMessage;

  private ActivityPermLottieAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCustom, @NonNull LottieAnimationView lottiePerm,
      @NonNull LottieAnimationView lottieToggle, @NonNull AppCompatImageView permLogo,
      @NonNull AppCompatTextView permText, @NonNull AppCompatButton stopAnimation,
      @NonNull AppCompatTextView txtMessage) {
    this.rootView = rootView;
    this.layoutCustom = layoutCustom;
    this.lottiePerm = lottiePerm;
    this.lottieToggle = lottieToggle;
    this.permLogo = permLogo;
    this.permText = permText;
    this.stopAnimation = stopAnimation;
    this.txtMessage = txtMessage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermLottieAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermLottieAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; a non-null parent only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_perm_lottie_anim, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermLottieAnimBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A break leaves id set to the ID that failed. For example, if lottie_perm is absent, id holds
    // that ID and lottie_toggle onward are never searched.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.layout_custom;
      ConstraintLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.lottie_perm;
      LottieAnimationView lottiePerm = ViewBindings.findChildViewById(rootView, id);
      if (lottiePerm == null) {
        break missingId;
      }

      // lottie_toggle and txtMessage are read from the imported R; the other five IDs come from
      // app.lockapps.fingerprint.locker.applock.R.
      id = R.id.lottie_toggle;
      LottieAnimationView lottieToggle = ViewBindings.findChildViewById(rootView, id);
      if (lottieToggle == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.perm_logo;
      AppCompatImageView permLogo = ViewBindings.findChildViewById(rootView, id);
      if (permLogo == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.perm_text;
      AppCompatTextView permText = ViewBindings.findChildViewById(rootView, id);
      if (permText == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.stopAnimation;
      AppCompatButton stopAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stopAnimation == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // This is reached only after all seven views were found; rootView must itself be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityPermLottieAnimBinding((ConstraintLayout) rootView, layoutCustom,
          lottiePerm, lottieToggle, permLogo, permText, stopAnimation, txtMessage);
    }
    // This is reached only through a break; the full resource name of the missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
