/*
 * Finds the three views of dialog_fragment_vault_limit by id and keeps them in typed fields around
 * a ConstraintLayout root. Each inflate overload passes the inflated view to bind. bind checks
 * btnBuy, tvSkip and tvVaultLimitDesc in turn and throws as soon as one is missing, naming it. A
 * binding that is returned never holds a null view.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

/**
 * Binds dialog_fragment_vault_limit: the message, the buy button and the skip link.
 */
public final class DialogFragmentVaultLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvVaultLimitDesc;

  /**
   * Private, so only bind constructs it, once all three views have been found.
   */
  private DialogFragmentVaultLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuy, @NonNull TextView tvSkip, @NonNull TextView tvVaultLimitDesc) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.tvSkip = tvSkip;
    this.tvVaultLimitDesc = tvVaultLimitDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVaultLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVaultLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent, so it gets that parent's layout params, but it is
    // attached only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_vault_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVaultLimitBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. Breaking out therefore keeps the id of the absent view: if
    // btnBuy is present and tvSkip is not, id is R.id.tvSkip.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvVaultLimitDesc;
      TextView tvVaultLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVaultLimitDesc == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a ConstraintLayout.
      return new DialogFragmentVaultLimitBinding((ConstraintLayout) rootView, btnBuy, tvSkip,
          tvVaultLimitDesc);
    }
    // Example: with tvVaultLimitDesc absent, the message ends in its full name, such as
    // com.calvetec.applocker:id/tvVaultLimitDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
