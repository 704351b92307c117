/*
 * Binds the innings score card layout to one object with final references to its fifteen views:
 * four TableLayouts, five TextViews, four LinearLayouts and two image views. Callers inflate
 * through either inflate method or pass an existing tree to bind. Bind looks each id up once, in
 * declaration order, and either returns a complete object or throws, naming the first id it could
 * not find. The references are valid only for the tree that was bound.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutScoreInningsCardBinding implements ViewBinding {
  /**
   * Private root, typed LinearLayout because bind casts the passed view to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Four TableLayouts are bound: batsmanTable, bowlersTable, fallOfWicketsTable and
   * powerPlayTable. The binding adds no rows to them; it only holds the references.
   */
  @NonNull
  public final TableLayout batsmanTable;

  @NonNull
  public final TableLayout bowlersTable;

  @NonNull
  public final TextView didNotBatTitle;

  @NonNull
  public final TableLayout fallOfWicketsTable;

  /**
   * bind requires the view with id ivFlag to be a CircleImageView from the de.hdodenhof library; a
   * plain ImageView under that id would throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivFlag;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TableLayout powerPlayTable;

  /**
   * team is a LinearLayout, while the team name text is the separate view tvTeam; they have
   * different ids.
   */
  @NonNull
  public final LinearLayout team;

  @NonNull
  public final TextView tvDidNotBat;

  /**
   * tvDidNotBatLayout is a LinearLayout, not a TextView, and it is looked up separately from
   * tvDidNotBat.
   */
  @NonNull
  public final LinearLayout tvDidNotBatLayout;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamOvers;

  @NonNull
  public final TextView tvTeamScore;

  private LayoutScoreInningsCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TableLayout batsmanTable,
      @NonNull TableLayout bowlersTable, @NonNull TextView didNotBatTitle,
      @NonNull TableLayout fallOfWicketsTable, @NonNull CircleImageView ivFlag,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout mainLayout,
      @NonNull TableLayout powerPlayTable, @NonNull LinearLayout team, @NonNull TextView tvDidNotBat,
      @NonNull LinearLayout tvDidNotBatLayout, @NonNull TextView tvTeam,
      @NonNull TextView tvTeamOvers, @NonNull TextView tvTeamScore) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.batsmanTable = batsmanTable;
    this.bowlersTable = bowlersTable;
    this.didNotBatTitle = didNotBatTitle;
    this.fallOfWicketsTable = fallOfWicketsTable;
    this.ivFlag = ivFlag;
    this.llAdLayout = llAdLayout;
    this.mainLayout = mainLayout;
    this.powerPlayTable = powerPlayTable;
    this.team = team;
    this.tvDidNotBat = tvDidNotBat;
    this.tvDidNotBatLayout = tvDidNotBatLayout;
    this.tvTeam = tvTeam;
    this.tvTeamOvers = tvTeamOvers;
    this.tvTeamScore = tvTeamScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreInningsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent for addView; with false, adding the
   * returned root to a parent is left to the caller.
   */
  @NonNull
  public static LayoutScoreInningsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.layout_score_innings_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a LinearLayout whose tree holds all fifteen ids; findViewById also
   * matches the view itself.
   */
  @NonNull
  public static LayoutScoreInningsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first null, so a tree missing both ivFlag
    // and tvTeam reports ivFlag only.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.batsmanTable;
      TableLayout batsmanTable = rootView.findViewById(id);
      if (batsmanTable == null) {
        break missingId;
      }

      id = R.id.bowlersTable;
      TableLayout bowlersTable = rootView.findViewById(id);
      if (bowlersTable == null) {
        break missingId;
      }

      id = R.id.didNotBatTitle;
      TextView didNotBatTitle = rootView.findViewById(id);
      if (didNotBatTitle == null) {
        break missingId;
      }

      id = R.id.fallOfWicketsTable;
      TableLayout fallOfWicketsTable = rootView.findViewById(id);
      if (fallOfWicketsTable == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      CircleImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.powerPlayTable;
      TableLayout powerPlayTable = rootView.findViewById(id);
      if (powerPlayTable == null) {
        break missingId;
      }

      id = R.id.team;
      LinearLayout team = rootView.findViewById(id);
      if (team == null) {
        break missingId;
      }

      id = R.id.tvDidNotBat;
      TextView tvDidNotBat = rootView.findViewById(id);
      if (tvDidNotBat == null) {
        break missingId;
      }

      id = R.id.tvDidNotBatLayout;
      LinearLayout tvDidNotBatLayout = rootView.findViewById(id);
      if (tvDidNotBatLayout == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamOvers;
      TextView tvTeamOvers = rootView.findViewById(id);
      if (tvTeamOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamScore;
      TextView tvTeamScore = rootView.findViewById(id);
      if (tvTeamScore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast throws ClassCastException
      // for a root of any other class.
      return new LayoutScoreInningsCardBinding((LinearLayout) rootView, arrow, batsmanTable,
          bowlersTable, didNotBatTitle, fallOfWicketsTable, ivFlag, llAdLayout, mainLayout,
          powerPlayTable, team, tvDidNotBat, tvDidNotBatLayout, tvTeam, tvTeamOvers, tvTeamScore);
    }
    // After a break, id holds the failed lookup, so the message names that resource;
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to those
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
