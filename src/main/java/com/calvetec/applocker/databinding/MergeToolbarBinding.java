/*
 * Binds a toolbar layout that is inflated into an existing parent instead of keeping its own root.
 * It exposes a back button, title and hashtag texts, end-action views and the Toolbar as typed
 * fields. The single inflate method attaches the layout's views directly to parent and then binds
 * against parent, so getRoot returns that parent. bind can also be called on any view whose
 * descendants already contain all eight ids, and it throws naming the first one absent.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class MergeToolbarBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the toolbar views were placed into, not a
   * view owned by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivToolbarActionEnd;

  @NonNull
  public final LinearLayout llToolbarLeftText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLeftToolbarTitle;

  @NonNull
  public final TextView tvToolbarActionEnd;

  @NonNull
  public final TextView tvToolbarHashtag;

  @NonNull
  public final TextView tvToolbarTitle;

  private MergeToolbarBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @NonNull ImageView ivToolbarActionEnd, @NonNull LinearLayout llToolbarLeftText,
      @NonNull Toolbar toolbar, @NonNull TextView tvLeftToolbarTitle,
      @NonNull TextView tvToolbarActionEnd, @NonNull TextView tvToolbarHashtag,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivToolbarActionEnd = ivToolbarActionEnd;
    this.llToolbarLeftText = llToolbarLeftText;
    this.toolbar = toolbar;
    this.tvLeftToolbarTitle = tvLeftToolbarTitle;
    this.tvToolbarActionEnd = tvToolbarActionEnd;
    this.tvToolbarHashtag = tvToolbarHashtag;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because this method always attaches the inflated views
   * to parent and binds through it.
   */
  @NonNull
  public static MergeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so the check is explicit. The
    // message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.merge_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // When bind receives the parent from inflate, it searches every descendant of that parent. A
    // view elsewhere in the parent that carries one of these ids can therefore be matched, so the
    // ids should be unique within it.
    missingId: {
      id = app.lockapps.fingerprint.locker.applock.R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ivToolbarActionEnd;
      ImageView ivToolbarActionEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarActionEnd == null) {
        break missingId;
      }

      id = R.id.llToolbarLeftText;
      LinearLayout llToolbarLeftText = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarLeftText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLeftToolbarTitle;
      TextView tvLeftToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftToolbarTitle == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvToolbarActionEnd;
      TextView tvToolbarActionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarActionEnd == null) {
        break missingId;
      }

      id = R.id.tvToolbarHashtag;
      TextView tvToolbarHashtag = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHashtag == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View type is accepted here, unlike the other
      // bindings.
      return new MergeToolbarBinding(rootView, backBtn, ivToolbarActionEnd, llToolbarLeftText,
          toolbar, tvLeftToolbarTitle, tvToolbarActionEnd, tvToolbarHashtag, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
