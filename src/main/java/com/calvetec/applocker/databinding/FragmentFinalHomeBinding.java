/*
 * Wraps the fragment_final_home layout in a typed holder for its root ConstraintLayout, a set of
 * cards, lists, labels, images, constraint groups and a shimmer container, plus a nested
 * PartialTelegramCardBinding for an included card. inflate creates the view tree and always hands
 * it to bind, which can also be called on a root that was inflated elsewhere. bind finds each
 * child by id in alphabetical order, builds the nested binding as soon as its view turns up, and
 * throws at the first view that is missing. The holder is built only after every lookup succeeds,
 * so no public field is null and getRoot returns the root passed to bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFinalHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it;
   * another type fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final MaterialCardView cardPermissionManager;

  /**
   * Holds a nested binding rather than a plain View; its root is the child found under the
   * cardTelegram id.
   */
  @NonNull
  public final PartialTelegramCardBinding cardTelegram;

  @NonNull
  public final MaterialCardView cvSystemSettings;

  @NonNull
  public final MaterialCardView cvUserApps;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ShimmerFrameLayout flShimmer;

  /**
   * A ConstraintLayout Group is a helper rather than a container: setting its visibility applies
   * to every view it references.
   */
  @NonNull
  public final Group groupSystemSettings;

  @NonNull
  public final Group groupUnFinished2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMoreSystemSettings;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llShimmerApps;

  @NonNull
  public final LinearLayout llSystemSettings;

  @NonNull
  public final LinearLayout llUserApps;

  @NonNull
  public final RecyclerView rlOptions;

  @NonNull
  public final RecyclerView rvExtraOptions;

  @NonNull
  public final RecyclerView rvSystemSettings;

  @NonNull
  public final RecyclerView rvUserApps;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoDataText;

  @NonNull
  public final TextView tvSecureLabel;

  @NonNull
  public final TextView tvSecureSystemLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAppsLabel;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewTopGreen;

  /**
   * Parameters follow the field order, and bind passes them by position; several share a type,
   * such as the four RecyclerViews and nine TextViews, so a swapped argument still compiles and
   * silently binds the wrong view.
   */
  private FragmentFinalHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull MaterialCardView cardPermissionManager,
      @NonNull PartialTelegramCardBinding cardTelegram, @NonNull MaterialCardView cvSystemSettings,
      @NonNull MaterialCardView cvUserApps, @NonNull EditText etSearch,
      @NonNull ShimmerFrameLayout flShimmer, @NonNull Group groupSystemSettings,
      @NonNull Group groupUnFinished2, @NonNull ImageView imageView, @NonNull ImageView ivExpand,
      @NonNull ImageView ivLock, @NonNull ImageView ivMoreSystemSettings,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llShimmerApps,
      @NonNull LinearLayout llSystemSettings, @NonNull LinearLayout llUserApps,
      @NonNull RecyclerView rlOptions, @NonNull RecyclerView rvExtraOptions,
      @NonNull RecyclerView rvSystemSettings, @NonNull RecyclerView rvUserApps,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoDataText, @NonNull TextView tvSecureLabel,
      @NonNull TextView tvSecureSystemLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAppsLabel, @NonNull View viewTopGreen) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardPermissionManager = cardPermissionManager;
    this.cardTelegram = cardTelegram;
    this.cvSystemSettings = cvSystemSettings;
    this.cvUserApps = cvUserApps;
    this.etSearch = etSearch;
    this.flShimmer = flShimmer;
    this.groupSystemSettings = groupSystemSettings;
    this.groupUnFinished2 = groupUnFinished2;
    this.imageView = imageView;
    this.ivExpand = ivExpand;
    this.ivLock = ivLock;
    this.ivMoreSystemSettings = ivMoreSystemSettings;
    this.ivSearchIcon = ivSearchIcon;
    this.llShimmerApps = llShimmerApps;
    this.llSystemSettings = llSystemSettings;
    this.llUserApps = llUserApps;
    this.rlOptions = rlOptions;
    this.rvExtraOptions = rvExtraOptions;
    this.rvSystemSettings = rvSystemSettings;
    this.rvUserApps = rvUserApps;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvNoDataText = tvNoDataText;
    this.tvSecureLabel = tvSecureLabel;
    this.tvSecureSystemLabel = tvSecureSystemLabel;
    this.tvTitle = tvTitle;
    this.tvUserAppsLabel = tvUserAppsLabel;
    this.viewTopGreen = viewTopGreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters are not resolved against a container and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps bind running on the bare root before it is added
    // anywhere.
    View root = inflater.inflate(R.layout.fragment_final_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so when a check breaks out of this block
    // id names exactly the view that was not found.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views below rootView, not rootView itself, and casts the
      // match to the declared type.
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardPermissionManager;
      MaterialCardView cardPermissionManager = ViewBindings.findChildViewById(rootView, id);
      if (cardPermissionManager == null) {
        break missingId;
      }

      id = R.id.cardTelegram;
      // Kept as a plain View because it becomes the root of the nested binding built just below.
      View cardTelegram = ViewBindings.findChildViewById(rootView, id);
      if (cardTelegram == null) {
        break missingId;
      }
      // Built right after the view is found, before the remaining lookups; if this call throws,
      // none of the later views are checked.
      PartialTelegramCardBinding binding_cardTelegram = PartialTelegramCardBinding.bind(cardTelegram);

      id = R.id.cvSystemSettings;
      MaterialCardView cvSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvSystemSettings == null) {
        break missingId;
      }

      id = R.id.cvUserApps;
      MaterialCardView cvUserApps = ViewBindings.findChildViewById(rootView, id);
      if (cvUserApps == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.groupSystemSettings;
      // Groups are children of the ConstraintLayout like any other view, so they are found by id
      // in the same way.
      Group groupSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (groupSystemSettings == null) {
        break missingId;
      }

      id = R.id.groupUnFinished2;
      Group groupUnFinished2 = ViewBindings.findChildViewById(rootView, id);
      if (groupUnFinished2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivMoreSystemSettings;
      ImageView ivMoreSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSystemSettings == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.llShimmerApps;
      LinearLayout llShimmerApps = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerApps == null) {
        break missingId;
      }

      id = R.id.llSystemSettings;
      LinearLayout llSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSystemSettings == null) {
        break missingId;
      }

      id = R.id.llUserApps;
      LinearLayout llUserApps = ViewBindings.findChildViewById(rootView, id);
      if (llUserApps == null) {
        break missingId;
      }

      id = R.id.rlOptions;
      RecyclerView rlOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlOptions == null) {
        break missingId;
      }

      id = R.id.rvExtraOptions;
      RecyclerView rvExtraOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraOptions == null) {
        break missingId;
      }

      id = R.id.rvSystemSettings;
      RecyclerView rvSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSystemSettings == null) {
        break missingId;
      }

      id = R.id.rvUserApps;
      RecyclerView rvUserApps = ViewBindings.findChildViewById(rootView, id);
      if (rvUserApps == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      id = R.id.tvNoDataText;
      TextView tvNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataText == null) {
        break missingId;
      }

      id = R.id.tvSecureLabel;
      TextView tvSecureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecureLabel == null) {
        break missingId;
      }

      id = R.id.tvSecureSystemLabel;
      TextView tvSecureSystemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecureSystemLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAppsLabel;
      TextView tvUserAppsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAppsLabel == null) {
        break missingId;
      }

      id = R.id.viewTopGreen;
      // Last lookup; if every view up to here exists but this one does not, id holds
      // R.id.viewTopGreen when the block is left.
      View viewTopGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGreen == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; the nested
      // binding goes in where the card view would otherwise be.
      return new FragmentFinalHomeBinding((ConstraintLayout) rootView, adView, cardPermissionManager,
          binding_cardTelegram, cvSystemSettings, cvUserApps, etSearch, flShimmer, groupSystemSettings,
          groupUnFinished2, imageView, ivExpand, ivLock, ivMoreSystemSettings, ivSearchIcon,
          llShimmerApps, llSystemSettings, llUserApps, rlOptions, rvExtraOptions, rvSystemSettings,
          rvUserApps, subtitle, title, toolbar, tvNoDataText, tvSecureLabel, tvSecureSystemLabel,
          tvTitle, tvUserAppsLabel, viewTopGreen);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message, so if rvUserApps is the first view missing, the message names the
    // rvUserApps id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
