/*
 * Binds a feed item layout. Its ConstraintLayout root holds an inner ConstraintLayout, a
 * CircleImageView logo, an ImageView thumbnail and three TextViews for heading, timestamp and
 * title. Callers either inflate through an inflate overload, which passes the new view to bind, or
 * call bind on a tree that is already inflated. bind resolves the six children in order and builds
 * the instance only if all are found; otherwise it throws with the resource name of the first
 * missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PartialFeedView1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from rootView. findChildViewById never matches the root
   * itself, so this id must belong to a descendant.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final ImageView ivThumbNail;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTitle;

  private PartialFeedView1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView ivLogo,
      @NonNull ImageView ivThumbNail, @NonNull TextView tvHeading, @NonNull TextView tvTimestamp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivLogo = ivLogo;
    this.ivThumbNail = ivThumbNail;
    this.tvHeading = tvHeading;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFeedView1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level attributes that need parent layout params are not applied, and
    // the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFeedView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the item view. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.partial_feed_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFeedView1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivLogo;
      // The view with this id must be a CircleImageView. The unchecked generic return of
      // findChildViewById makes a mismatch fail as a ClassCastException at this assignment, not as
      // a missing-view error.
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivThumbNail;
      ImageView ivThumbNail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbNail == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PartialFeedView1Binding((ConstraintLayout) rootView, constraintLayout, ivLogo,
          ivThumbNail, tvHeading, tvTimestamp, tvTitle);
    }
    // Resolves the id captured before the break. If that id is not in the resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
