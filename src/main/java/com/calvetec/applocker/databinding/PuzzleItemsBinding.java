/*
 * Binds the puzzle_items layout to seven typed views: a CardView, an icon ImageView, the root
 * ConstraintLayout exposed as parent, and four TextViews. inflate creates the tree and bind
 * resolves it. bind checks the children in order and only builds the holder when all of them are
 * found; otherwise it throws an exception naming the missing id.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;

public final class PuzzleItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgGameIcon;

  /**
   * This field refers to the root itself, so parent and getRoot() return the same object. The
   * parameter called parent in inflate is the container and is unrelated to this field.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvGameSummary;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvPlayCout;

  @NonNull
  public final TextView tvSep;

  /**
   * Only bind calls this constructor, and it passes rootView for both the rootView and parent
   * arguments.
   */
  private PuzzleItemsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgGameIcon, @NonNull ConstraintLayout parent,
      @NonNull TextView tvGameSummary, @NonNull TextView tvGameTitle, @NonNull TextView tvPlayCout,
      @NonNull TextView tvSep) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgGameIcon = imgGameIcon;
    this.parent = parent;
    this.tvGameSummary = tvGameSummary;
    this.tvGameTitle = tvGameTitle;
    this.tvPlayCout = tvPlayCout;
    this.tvSep = tvSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null container and false, so the row is returned detached, without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the container lets the inflater size the root's layout params. Attaching is done
    // by addView only when requested, and that needs a non-null container.
    View root = inflater.inflate(R.layout.puzzle_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_game_icon;
      ImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      // Unlike in some other layouts, this cast comes after the cardView and img_game_icon
      // lookups. A root of the wrong type is therefore only detected once those two have been
      // found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_game_summary;
      TextView tvGameSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSummary == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // The id constant is used exactly as written. The layout must carry this same value for the
      // lookup to succeed.
      id = app.lockapps.fingerprint.locker.applock.R.id.tv_play_cout;
      TextView tvPlayCout = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCout == null) {
        break missingId;
      }

      id = R.id.tv_sep;
      TextView tvSep = ViewBindings.findChildViewById(rootView, id);
      if (tvSep == null) {
        break missingId;
      }

      // A second cast of the same root. It cannot fail here, because the earlier cast has already
      // succeeded.
      return new PuzzleItemsBinding((ConstraintLayout) rootView, cardView, imgGameIcon, parent,
          tvGameSummary, tvGameTitle, tvPlayCout, tvSep);
    }
    // id holds the constant of the first failed lookup. For example, if tv_game_summary and tv_sep
    // are both missing, only tv_game_summary is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
