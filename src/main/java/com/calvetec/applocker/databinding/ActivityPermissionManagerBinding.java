/*
 * Holds typed references to the views the permission manager screen uses, so callers reach them
 * through fields instead of repeated id lookups. Callers start with either inflate overload, which
 * builds the activity_permission_manager layout and hands its root to bind, or they call bind
 * directly on a view tree that layout already produced. bind looks up each required view in a
 * fixed order and wraps the three recently-used permission rows in their own bindings. It then
 * builds one instance whose fields are all final, and if any lookup fails it throws rather than
 * returning a partly filled object.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each public field
 * keeps pointing at the same view for the binding's life.
 */
public final class ActivityPermissionManagerBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnViewMore;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutPermByApps;

  @NonNull
  public final ConstraintLayout constraintLayoutPermType;

  @NonNull
  public final ConstraintLayout constraintLayoutRecentPermissions;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ShimmerFrameLayout flShimmer1;

  @NonNull
  public final ShimmerFrameLayout flShimmer2;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLock;

  /**
   * A nested binding for an included row; the row's inner views are reached through it, and perm2
   * and perm3 follow the same pattern.
   */
  @NonNull
  public final PartialRecentlyUsedPermissionBinding perm1;

  @NonNull
  public final PartialRecentlyUsedPermissionBinding perm2;

  @NonNull
  public final PartialRecentlyUsedPermissionBinding perm3;

  @NonNull
  public final RecyclerView rvPermByApps;

  @NonNull
  public final RecyclerView rvPermType;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Takes views that bind has already found and null-checked, and stores them with no checks of
   * its own.
   */
  private ActivityPermissionManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnViewMore, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout constraintLayoutPermByApps,
      @NonNull ConstraintLayout constraintLayoutPermType,
      @NonNull ConstraintLayout constraintLayoutRecentPermissions, @NonNull EditText etSearch,
      @NonNull ShimmerFrameLayout flShimmer1, @NonNull ShimmerFrameLayout flShimmer2,
      @NonNull ImageView ivDown, @NonNull ImageView ivLock,
      @NonNull PartialRecentlyUsedPermissionBinding perm1,
      @NonNull PartialRecentlyUsedPermissionBinding perm2,
      @NonNull PartialRecentlyUsedPermissionBinding perm3, @NonNull RecyclerView rvPermByApps,
      @NonNull RecyclerView rvPermType, @NonNull RecyclerView rvSearch,
      @NonNull LinearLayout searchLayout, @NonNull TextView subtitle, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.cardView = cardView;
    this.constraintLayoutPermByApps = constraintLayoutPermByApps;
    this.constraintLayoutPermType = constraintLayoutPermType;
    this.constraintLayoutRecentPermissions = constraintLayoutRecentPermissions;
    this.etSearch = etSearch;
    this.flShimmer1 = flShimmer1;
    this.flShimmer2 = flShimmer2;
    this.ivDown = ivDown;
    this.ivLock = ivLock;
    this.perm1 = perm1;
    this.perm2 = perm2;
    this.perm3 = perm3;
    this.rvPermByApps = rvPermByApps;
    this.rvPermType = rvPermType;
    this.rvSearch = rvSearch;
    this.searchLayout = searchLayout;
    this.subtitle = subtitle;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.title = title;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_permission_manager, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManagerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the block it still
    // holds the id that was not found.
    int id;
    // The labeled block gives a single exit: any missing view breaks out to the error path after
    // the block, and only the case where every lookup succeeds returns from inside it.
    missingId: {
      id = R.id.btnViewMore;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result is assigned to the declared type, so a view of another type with this id
      // fails at this assignment with a cast error.
      ConstraintLayout btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPermByApps;
      ConstraintLayout constraintLayoutPermByApps = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPermByApps == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPermType;
      ConstraintLayout constraintLayoutPermType = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPermType == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRecentPermissions;
      ConstraintLayout constraintLayoutRecentPermissions = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRecentPermissions == null) {
        break missingId;
      }

      // This id is taken from app.lockapps.fingerprint.locker.applock.R, while the layout and the
      // other ids here come from com.calvetec.applocker.R. The lookup succeeds only if this
      // constant equals the id the inflated layout gives the view.
      id = app.lockapps.fingerprint.locker.applock.R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flShimmer1;
      ShimmerFrameLayout flShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer1 == null) {
        break missingId;
      }

      id = R.id.flShimmer2;
      ShimmerFrameLayout flShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer2 == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.perm1;
      // perm1 is looked up as a plain View because it is handed whole to
      // PartialRecentlyUsedPermissionBinding.bind, which builds the nested binding stored in
      // perm1.
      View perm1 = ViewBindings.findChildViewById(rootView, id);
      if (perm1 == null) {
        break missingId;
      }
      // The row is bound right after its null check, so perm1 is wrapped before perm2 is even
      // looked up.
      PartialRecentlyUsedPermissionBinding perm1Binding = PartialRecentlyUsedPermissionBinding.bind(perm1);

      id = R.id.perm2;
      View perm2 = ViewBindings.findChildViewById(rootView, id);
      if (perm2 == null) {
        break missingId;
      }
      PartialRecentlyUsedPermissionBinding perm2Binding = PartialRecentlyUsedPermissionBinding.bind(perm2);

      id = R.id.perm3;
      View perm3 = ViewBindings.findChildViewById(rootView, id);
      if (perm3 == null) {
        break missingId;
      }
      PartialRecentlyUsedPermissionBinding perm3Binding = PartialRecentlyUsedPermissionBinding.bind(perm3);

      id = R.id.rvPermByApps;
      RecyclerView rvPermByApps = ViewBindings.findChildViewById(rootView, id);
      if (rvPermByApps == null) {
        break missingId;
      }

      id = R.id.rvPermType;
      RecyclerView rvPermType = ViewBindings.findChildViewById(rootView, id);
      if (rvPermType == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // This is reached only when all lookups found a view. The cast requires rootView itself to
      // be a ConstraintLayout, and a root of another type fails here with ClassCastException.
      return new ActivityPermissionManagerBinding((ConstraintLayout) rootView, btnViewMore, cardView,
          constraintLayoutPermByApps, constraintLayoutPermType, constraintLayoutRecentPermissions,
          etSearch, flShimmer1, flShimmer2, ivDown, ivLock, perm1Binding, perm2Binding,
          perm3Binding, rvPermByApps, rvPermType, rvSearch, searchLayout, subtitle, textView4,
          textView5, textView6, title, toolbar, tvEmpty, tvViewMore);
    }
    // getResourceName turns the failing id into its package:type/entry name. For example, if
    // ivDown is absent while the eight lookups before it succeeded, id still holds R.id.ivDown and
    // the message ends in id/ivDown.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never see an instance with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
