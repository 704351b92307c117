/*
 * Inflates or binds the row_vault_directory layout, whose root is a LinearLayout holding two
 * AppCompatTextView children. The inflate overloads feed the new root to bind. bind resolves both
 * children by id and either constructs the binding or throws a NullPointerException that names the
 * missing id.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class RowVaultDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are typed as AppCompatTextView. The generic result of findChildViewById is cast
   * when it is assigned in bind, so a plain TextView carrying this id would throw
   * ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView tvDirectoryName;

  @NonNull
  public final AppCompatTextView tvNumberOfFiles;

  private RowVaultDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDirectoryName, @NonNull AppCompatTextView tvNumberOfFiles) {
    this.rootView = rootView;
    this.tvDirectoryName = tvDirectoryName;
    this.tvNumberOfFiles = tvNumberOfFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVaultDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVaultDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; a true attachToParent adds it to the parent
    // afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_vault_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVaultDirectoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.tvDirectoryName;
      AppCompatTextView tvDirectoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectoryName == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvNumberOfFiles;
      AppCompatTextView tvNumberOfFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfFiles == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so this layout's root element must be a
      // LinearLayout or a subclass of it.
      return new RowVaultDirectoryBinding((LinearLayout) rootView, tvDirectoryName, tvNumberOfFiles);
    }
    // This runs only after a failed lookup; id names whichever of the two children was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
