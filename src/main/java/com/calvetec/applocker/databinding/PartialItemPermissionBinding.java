/*
 * Binds the partial_item_permission layout to four typed child-view references held under a
 * ConstraintLayout root. Callers either inflate the layout here or pass an existing view to bind.
 * bind resolves each id in turn and fails fast on the first view it cannot find.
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

public final class PartialItemPermissionBinding implements ViewBinding {
  /**
   * This field is returned unchanged by getRoot. The public fields hold the views found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, after it has confirmed that every argument is non-null.
   */
  private PartialItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView textView3, @NonNull TextView tvDesc,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.textView3 = textView3;
    this.tvDesc = tvDesc;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false, so the root is returned unattached and without
   * parent-derived layout params.
   */
  @NonNull
  public static PartialItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. When attachToParent is true, addView adds
    // the root instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.partial_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialItemPermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order ivCheck, textView3, tvDesc, view decides which id is reported. If ivCheck
    // is present but both textView3 and view are missing, the message names textView3.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other type throws
      // ClassCastException here.
      return new PartialItemPermissionBinding((ConstraintLayout) rootView, ivCheck, textView3,
          tvDesc, view);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
