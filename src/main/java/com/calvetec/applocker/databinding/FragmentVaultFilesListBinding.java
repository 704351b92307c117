/*
 * Maps the vault file-list layout to typed fields. inflate creates the layout and passes its root
 * to bind, which looks up the selection group, the list and the two labels in that order. The
 * private constructor then stores them together with the ConstraintLayout root. The fields are
 * final, so each binding stays tied to one inflated tree.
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

public final class FragmentVaultFilesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * changing this one view shows or hides that whole set.
   */
  @NonNull
  public final Group groupSelectionBtn;

  /**
   * Nothing here sets an adapter or layout manager; the caller must supply both before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeselect;

  @NonNull
  public final TextView tvSelect;

  private FragmentVaultFilesListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentVaultFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout root, not the parent, reaches bind; parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_vault_files_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultFilesListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // All four ids here are read from a different package's R class than the imported one, and
      // each is found only if its constant matches this layout's id.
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

      // Reached only when all four views were found; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentVaultFilesListBinding((ConstraintLayout) rootView, groupSelectionBtn,
          recyclerView, tvDeselect, tvSelect);
    }
    // For example, a missing tvSelect leaves id at that constant, and the resulting message ends
    // with its name in package:id/tvSelect form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
