/*
 * Wraps the activity_pwa_cricket layout, giving typed access to its back image button, fragment
 * container and text view under a LinearLayout root. Both inflate overloads end in bind, which
 * finds each child by id and builds the instance, so a caller that already holds an inflated tree
 * can call bind directly. Every field is final and set once in the private constructor.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityPwaCricketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FragmentContainerView cricketPWAFragment;

  @NonNull
  public final AppCompatTextView tvInterest;

  private ActivityPwaCricketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull FragmentContainerView cricketPWAFragment,
      @NonNull AppCompatTextView tvInterest) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cricketPWAFragment = cricketPWAFragment;
    this.tvInterest = tvInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwaCricketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwaCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // without attaching it. Attaching happens just below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.activity_pwa_cricket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwaCricketBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break from this labeled block leaves it holding
    // the first id that came back null, and the message after the block reports that id.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cricketPWAFragment;
      FragmentContainerView cricketPWAFragment = rootView.findViewById(id);
      if (cricketPWAFragment == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      AppCompatTextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      return new ActivityPwaCricketBinding((LinearLayout) rootView, backBtn, cricketPWAFragment,
          tvInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
