/*
 * Binds the fragment_crypto_learn_common layout, a LinearLayout root with a TextView, a
 * ProgressBar, a nested LinearLayout and two separate RecyclerViews. The inflate overloads create
 * the tree and hand it to bind. bind resolves all five IDs before the private constructor runs, so
 * a returned instance never holds a null field.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class FragmentCryptoLearnCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noPosts;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout postsLayout;

  /**
   * Bound from the resource ID recycler_view. The other list, rvLearnPosts, has its own ID, so the
   * two fields come from distinct lookups and may refer to different views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLearnPosts;

  private FragmentCryptoLearnCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noPosts, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout postsLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvLearnPosts) {
    this.rootView = rootView;
    this.noPosts = noPosts;
    this.pbLoading = pbLoading;
    this.postsLayout = postsLayout;
    this.recyclerView = recyclerView;
    this.rvLearnPosts = rvLearnPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoLearnCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoLearnCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true. The explicit addView below then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_crypto_learn_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoLearnCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // At each break, id holds the first unresolved ID, which the message below reports, and
    // nothing after it is searched.
    missingId: {
      id = R.id.noPosts;
      TextView noPosts = rootView.findViewById(id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.postsLayout;
      LinearLayout postsLayout = rootView.findViewById(id);
      if (postsLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvLearnPosts;
      RecyclerView rvLearnPosts = rootView.findViewById(id);
      if (rvLearnPosts == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, since the root is
      // cast only here.
      return new FragmentCryptoLearnCommonBinding((LinearLayout) rootView, noPosts, pbLoading,
          postsLayout, recyclerView, rvLearnPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
