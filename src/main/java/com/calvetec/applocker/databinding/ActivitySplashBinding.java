/*
 * Wraps the splash layout, whose root is itself the animation view, so this binding needs no id
 * lookups: bind casts the root and stores the same object as both rootView and lottie.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.applocker.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView lottie;

  private ActivitySplashBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The null check is explicit because no lookup runs here; a null root fails with the parameter
    // name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched, so the root must itself be a LottieAnimationView or this cast throws
    // ClassCastException.
    LottieAnimationView lottie = (LottieAnimationView) rootView;

    return new ActivitySplashBinding((LottieAnimationView) rootView, lottie);
  }
}
