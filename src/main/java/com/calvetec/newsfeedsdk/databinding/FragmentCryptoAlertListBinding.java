/*
 * Wraps the fragment_crypto_alert_list layout as one object that holds its root LinearLayout and
 * eight child views, so callers reach each view through a final field instead of looking it up
 * again. Either inflate overload creates the view tree and hands it to bind, and bind can also be
 * called alone on a tree inflated elsewhere. bind looks up every required ID, and the constructor
 * runs only once all eight are found. Every public field is therefore non-null for the life of the
 * object, and a layout missing any one view produces an exception rather than a partial binding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Instances come only from bind, since the constructor is private, and the fields are final and
 * never reassigned.
 */
public final class FragmentCryptoAlertListBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. bind casts the root to LinearLayout, so a layout
   * whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addPriceAlertTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CardView cryptoPriceAlert;

  @NonNull
  public final LinearLayout noPriceAlerts;

  @NonNull
  public final CardView noPriceCryptoPriceAlert;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView priceAlertsTitle;

  @NonNull
  public final RecyclerView rvPosts;

  private FragmentCryptoAlertListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addPriceAlertTitle, @NonNull AppCompatImageView backBtn,
      @NonNull CardView cryptoPriceAlert, @NonNull LinearLayout noPriceAlerts,
      @NonNull CardView noPriceCryptoPriceAlert, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView priceAlertsTitle, @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.addPriceAlertTitle = addPriceAlertTitle;
    this.backBtn = backBtn;
    this.cryptoPriceAlert = cryptoPriceAlert;
    this.noPriceAlerts = noPriceAlerts;
    this.noPriceCryptoPriceAlert = noPriceCryptoPriceAlert;
    this.pbLoading = pbLoading;
    this.priceAlertsTitle = priceAlertsTitle;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_crypto_alert_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException. The view is added before bind runs, so it stays in the parent even
      // if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoAlertListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // names the first view that was missing and no later ID is checked.
    missingId: {
      id = R.id.addPriceAlertTitle;
      AppCompatTextView addPriceAlertTitle = rootView.findViewById(id);
      if (addPriceAlertTitle == null) {
        break missingId;
      }

      // The resource ID is back_btn, while the field is backBtn.
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cryptoPriceAlert;
      CardView cryptoPriceAlert = rootView.findViewById(id);
      if (cryptoPriceAlert == null) {
        break missingId;
      }

      id = R.id.noPriceAlerts;
      LinearLayout noPriceAlerts = rootView.findViewById(id);
      if (noPriceAlerts == null) {
        break missingId;
      }

      id = R.id.noPriceCryptoPriceAlert;
      CardView noPriceCryptoPriceAlert = rootView.findViewById(id);
      if (noPriceCryptoPriceAlert == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.priceAlertsTitle;
      AppCompatTextView priceAlertsTitle = rootView.findViewById(id);
      if (priceAlertsTitle == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. findViewById searches rootView and
      // all its descendants, so a view may sit at any depth.
      return new FragmentCryptoAlertListBinding((LinearLayout) rootView, addPriceAlertTitle,
          backBtn, cryptoPriceAlert, noPriceAlerts, noPriceCryptoPriceAlert, pbLoading,
          priceAlertsTitle, rvPosts);
    }
    // For example, if only back_btn is absent, id still holds R.id.back_btn, and the message ends
    // with its resource name in package:type/entry form, ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
