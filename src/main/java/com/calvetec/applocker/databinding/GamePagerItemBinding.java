/*
 * Maps a single pager item layout to an icon, a card and two text fields. inflate creates the
 * layout and passes its root to bind. bind looks up the four views in order and builds the binding
 * through the private constructor. The ConstraintLayout root is exposed through getRoot. Each
 * inflate call yields a fresh tree and a fresh binding, so every page needs its own instance.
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

public final class GamePagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final CardView pagerCardView;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * The field keeps the tv_play_cout id's spelling; renaming it would need the layout id renamed
   * to match.
   */
  @NonNull
  public final TextView tvPlayCout;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private GamePagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gameIcon,
      @NonNull CardView pagerCardView, @NonNull TextView tvGameTitle,
      @NonNull TextView tvPlayCout) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.pagerCardView = pagerCardView;
    this.tvGameTitle = tvGameTitle;
    this.tvPlayCout = tvPlayCout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the item root for bind; for a pager parent,
    // attaching is normally left to the adapter, so pass false.
    View root = inflater.inflate(R.layout.game_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePagerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // game_icon and the two text ids are read from a different package's R class, while
      // pager_cardView uses the imported one; each lookup works only if the constant matches this
      // layout's id.
      id = app.lockapps.fingerprint.locker.applock.R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.pager_cardView;
      CardView pagerCardView = ViewBindings.findChildViewById(rootView, id);
      if (pagerCardView == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tv_play_cout;
      TextView tvPlayCout = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new GamePagerItemBinding((ConstraintLayout) rootView, gameIcon, pagerCardView,
          tvGameTitle, tvPlayCout);
    }
    // Example: if tv_game_title is missing, the message ends with its name in
    // package:id/tv_game_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
