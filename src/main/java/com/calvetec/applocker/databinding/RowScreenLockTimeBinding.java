/*
 * Inflates or binds the row_screen_lock_time layout and exposes an ImageView and a TextView from
 * it. inflate always goes through bind, which looks up both views by id in order. A missing view
 * stops bind with a NullPointerException naming its id, so a returned binding never holds null
 * fields.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class RowScreenLockTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTimerValue;

  private RowScreenLockTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvTimerValue) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvTimerValue = tvTimerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScreenLockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams, and its layout_ sizes
    // take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScreenLockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_screen_lock_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScreenLockTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // ivCheck is checked first. If ivCheck is found but tvTimerValue is not, id holds
      // tvTimerValue's value at the break, so the message names that view rather than ivCheck.
      id = app.lockapps.fingerprint.locker.applock.R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvTimerValue;
      TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue == null) {
        break missingId;
      }

      return new RowScreenLockTimeBinding((ConstraintLayout) rootView, ivCheck, tvTimerValue);
    }
    // This is reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
