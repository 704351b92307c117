/*
 * Wraps the fragment_forgot_password layout in a typed holder for its root ConstraintLayout, a
 * verify Button, a CardView and three TextViews. inflate creates the view tree and always passes
 * it to bind, which can also take a root inflated elsewhere. bind checks the five children in a
 * fixed order and throws NullPointerException naming the first id it cannot find, so a created
 * holder has no null fields.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cardEmail;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvNoteNoEmail;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerify, @NonNull CardView cardEmail, @NonNull TextView tvEmailId,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvNoteNoEmail) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.cardEmail = cardEmail;
    this.tvEmailId = tvEmailId;
    this.tvEmailLabel = tvEmailLabel;
    this.tvNoteNoEmail = tvNoteNoEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the attach, if asked for, is done on the following
    // lines.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view; if
    // btnVerify and cardEmail exist but tvEmailId does not, id ends up as the tvEmailId id.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.btnVerify;
      // A view with this id that is not a Button makes this assignment throw ClassCastException
      // rather than leave the block.
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.cardEmail;
      CardView cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvNoteNoEmail;
      TextView tvNoteNoEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteNoEmail == null) {
        break missingId;
      }

      // Casting a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnVerify, cardEmail,
          tvEmailId, tvEmailLabel, tvNoteNoEmail);
    }
    // getResourceName converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
