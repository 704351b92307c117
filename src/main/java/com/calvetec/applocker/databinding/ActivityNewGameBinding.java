/*
 * Binds the activity_new_game layout, a CoordinatorLayout screen with a header, a scrolling home
 * area, a top-played pager with its page indicator and eight included sub-layouts, to typed
 * fields. inflate creates the tree and hands its root to bind, which walks the required views in
 * field order. For each included sub-layout, bind finds the include's root view and builds that
 * sub-layout's own binding from it, so nested bindings are resolved as part of this one. The first
 * lookup that returns null stops the walk and the method throws, naming that view; otherwise every
 * field is filled and the constructor stores the values unchanged.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.calvetec.applocker.gamesUtils.MyViewPager;
import com.rd.PageIndicatorView;

@SuppressWarnings("all")
public final class ActivityNewGameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bgLl;

  @NonNull
  public final ConstraintLayout clNestedContainer;

  /**
   * Same object as rootView and as getRoot(); bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout clParent;

  @NonNull
  public final View curv;

  @NonNull
  public final AppCompatButton gameBackBtn;

  /**
   * Nested bindings from here through icGameStategy: each wraps the root of an included layout and
   * holds the typed fields for that layout's children.
   */
  @NonNull
  public final NoDataBinding icEmpty;

  @NonNull
  public final ArcadeGamesBinding icGameArcades;

  @NonNull
  public final CategoryGamesBinding icGameCategory;

  @NonNull
  public final ClassicGamesBinding icGameClassics;

  @NonNull
  public final KidGamesBinding icGameKids;

  @NonNull
  public final PuzzleGamesBinding icGamePuzzles;

  @NonNull
  public final RecentGamesBinding icGameRecents;

  @NonNull
  public final StategyGamesBinding icGameStategy;

  @NonNull
  public final LinearLayout mediumTemplate;

  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MyViewPager vpTopPlayed;

  /**
   * Only bind calls this, after every argument has been checked non-null, so none of the fields
   * can hold null.
   */
  private ActivityNewGameBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout bgLl,
      @NonNull ConstraintLayout clNestedContainer, @NonNull CoordinatorLayout clParent,
      @NonNull View curv, @NonNull AppCompatButton gameBackBtn, @NonNull NoDataBinding icEmpty,
      @NonNull ArcadeGamesBinding icGameArcades, @NonNull CategoryGamesBinding icGameCategory,
      @NonNull ClassicGamesBinding icGameClassics, @NonNull KidGamesBinding icGameKids,
      @NonNull PuzzleGamesBinding icGamePuzzles, @NonNull RecentGamesBinding icGameRecents,
      @NonNull StategyGamesBinding icGameStategy, @NonNull LinearLayout mediumTemplate,
      @NonNull NestedScrollView nsvHome, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlTop, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull MyViewPager vpTopPlayed) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.clNestedContainer = clNestedContainer;
    this.clParent = clParent;
    this.curv = curv;
    this.gameBackBtn = gameBackBtn;
    this.icEmpty = icEmpty;
    this.icGameArcades = icGameArcades;
    this.icGameCategory = icGameCategory;
    this.icGameClassics = icGameClassics;
    this.icGameKids = icGameKids;
    this.icGamePuzzles = icGamePuzzles;
    this.icGameRecents = icGameRecents;
    this.icGameStategy = icGameStategy;
    this.mediumTemplate = mediumTemplate;
    this.nsvHome = nsvHome;
    this.pageIndicatorView = pageIndicatorView;
    this.rlBottom = rlBottom;
    this.rlHeader = rlHeader;
    this.rlTop = rlTop;
    this.swipeToRefresh = swipeToRefresh;
    this.vpTopPlayed = vpTopPlayed;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's root as the returned view; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_new_game, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Some IDs come from com.calvetec.applocker.R and others from the R class named inline; each
      // lookup matches only the integer value.
      id = R.id.bg_ll;
      // The generic lookup returns whatever view carries the ID, so a view of another type fails
      // the assignment with ClassCastException instead of taking the missing-view path.
      FrameLayout bgLl = ViewBindings.findChildViewById(rootView, id);
      if (bgLl == null) {
        break missingId;
      }

      id = R.id.cl_nested_container;
      ConstraintLayout clNestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNestedContainer == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself cannot be found
      // by ID; the cast takes it directly and throws ClassCastException if the root is not a
      // CoordinatorLayout. id is not updated, since no lookup can fail here.
      CoordinatorLayout clParent = (CoordinatorLayout) rootView;

      id = app.lockapps.fingerprint.locker.applock.R.id.curv;
      View curv = ViewBindings.findChildViewById(rootView, id);
      if (curv == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.game_back_btn;
      AppCompatButton gameBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameBackBtn == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.ic_empty;
      // Looked up as a plain View because it is the root of an included layout; only the nested
      // binding built from it is kept.
      View icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so checks it makes on the included children
      // happen at this point in the order, and an exception it raises propagates directly instead
      // of reaching this method's throw.
      NoDataBinding binding_icEmpty = NoDataBinding.bind(icEmpty);

      id = app.lockapps.fingerprint.locker.applock.R.id.ic_game_arcades;
      View icGameArcades = ViewBindings.findChildViewById(rootView, id);
      if (icGameArcades == null) {
        break missingId;
      }
      // Each remaining section repeats the pattern: find the include root by ID, leave the block
      // if absent, then build its binding.
      ArcadeGamesBinding binding_icGameArcades = ArcadeGamesBinding.bind(icGameArcades);

      id = app.lockapps.fingerprint.locker.applock.R.id.ic_game_category;
      View icGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (icGameCategory == null) {
        break missingId;
      }
      CategoryGamesBinding binding_icGameCategory = CategoryGamesBinding.bind(icGameCategory);

      id = app.lockapps.fingerprint.locker.applock.R.id.ic_game_classics;
      View icGameClassics = ViewBindings.findChildViewById(rootView, id);
      if (icGameClassics == null) {
        break missingId;
      }
      ClassicGamesBinding binding_icGameClassics = ClassicGamesBinding.bind(icGameClassics);

      id = app.lockapps.fingerprint.locker.applock.R.id.ic_game_kids;
      View icGameKids = ViewBindings.findChildViewById(rootView, id);
      if (icGameKids == null) {
        break missingId;
      }
      KidGamesBinding binding_icGameKids = KidGamesBinding.bind(icGameKids);

      id = app.lockapps.fingerprint.locker.applock.R.id.ic_game_puzzles;
      View icGamePuzzles = ViewBindings.findChildViewById(rootView, id);
      if (icGamePuzzles == null) {
        break missingId;
      }
      PuzzleGamesBinding binding_icGamePuzzles = PuzzleGamesBinding.bind(icGamePuzzles);

      id = app.lockapps.fingerprint.locker.applock.R.id.ic_game_recents;
      View icGameRecents = ViewBindings.findChildViewById(rootView, id);
      if (icGameRecents == null) {
        break missingId;
      }
      RecentGamesBinding binding_icGameRecents = RecentGamesBinding.bind(icGameRecents);

      id = app.lockapps.fingerprint.locker.applock.R.id.ic_game_stategy;
      View icGameStategy = ViewBindings.findChildViewById(rootView, id);
      if (icGameStategy == null) {
        break missingId;
      }
      StategyGamesBinding binding_icGameStategy = StategyGamesBinding.bind(icGameStategy);

      id = app.lockapps.fingerprint.locker.applock.R.id.medium_template;
      LinearLayout mediumTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mediumTemplate == null) {
        break missingId;
      }

      id = R.id.nsv_home;
      // NestedScrollView is resolved like any other child; the lookup descends through nested
      // containers, so this view need not be a direct child of the root.
      NestedScrollView nsvHome = ViewBindings.findChildViewById(rootView, id);
      if (nsvHome == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.vp_top_played;
      // MyViewPager is the app's own pager type; the generic lookup requires the view under
      // vp_top_played to be that class or a subclass.
      MyViewPager vpTopPlayed = ViewBindings.findChildViewById(rootView, id);
      if (vpTopPlayed == null) {
        break missingId;
      }

      // rootView is cast a second time for the root while clParent is passed separately, so
      // getRoot() and clParent return the same CoordinatorLayout; the included sections are passed
      // as their bindings, not their raw views.
      return new ActivityNewGameBinding((CoordinatorLayout) rootView, bgLl, clNestedContainer,
          clParent, curv, gameBackBtn, binding_icEmpty, binding_icGameArcades, binding_icGameCategory,
          binding_icGameClassics, binding_icGameKids, binding_icGamePuzzles, binding_icGameRecents,
          binding_icGameStategy, mediumTemplate, nsvHome, pageIndicatorView, rlBottom, rlHeader,
          rlTop, swipeToRefresh, vpTopPlayed);
    }
    // If, for example, every view before ic_game_kids was found and that one was not, id holds its
    // constant here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
