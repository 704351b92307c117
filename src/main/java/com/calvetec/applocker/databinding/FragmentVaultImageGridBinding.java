/*
 * Maps the vault image-grid layout to typed fields. inflate builds the layout and hands its root
 * to bind. bind looks up the selection group, the recycler and the select and deselect labels in
 * that order, then stores them with the ConstraintLayout root through the private constructor.
 * Field names match the file-list binding, but each class inflates its own layout resource, so the
 * two cannot be used in place of each other.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class FragmentVaultImageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Being a ConstraintLayout Group, its visibility is applied to every view it references at once.
   */
  @NonNull
  public final Group groupSelectionBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeselect;

  @NonNull
  public final TextView tvSelect;

  private FragmentVaultImageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSelectionBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDeselect, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.groupSelectionBtn = groupSelectionBtn;
    this.recyclerView = recyclerView;
    this.tvDeselect = tvDeselect;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attach stays false so bind receives the layout's root.
    View root = inflater.inflate(R.layout.fragment_vault_image_grid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultImageGridBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The ids come from a different package's R class than the imported one; each view is found
      // only when that constant equals the id in this layout.
      id = app.lockapps.fingerprint.locker.applock.R.id.groupSelectionBtn;
      Group groupSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectionBtn == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvDeselect;
      TextView tvDeselect = ViewBindings.findChildViewById(rootView, id);
      if (tvDeselect == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentVaultImageGridBinding((ConstraintLayout) rootView, groupSelectionBtn,
          recyclerView, tvDeselect, tvSelect);
    }
    // Example: with recyclerView absent, id still holds that constant, so the exception names
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
