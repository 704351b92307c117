/*
 * Holds a typed reference to each required view of the activity_publisher_page layout, whose outer
 * element must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing tree to bind. Both paths end in bind, which finds all required views
 * and only then builds the instance, so a binding never has a null field. The layout has two
 * header groups with parallel views, one set prefixed profile and one without, plus a list,
 * several progress indicators and a publish section. Each group is bound the same way, so each
 * needs every listed id present.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * getRoot, from ViewBinding, returns the LinearLayout; the public fields cover the rest of the
 * layout's required views.
 */
public final class ActivityPublisherPageBinding implements ViewBinding {
  /**
   * Stored as LinearLayout, matching the cast in bind, so a layout edit that changes the outer
   * element to another class makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView followers;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final TextView noPosts;

  @NonNull
  public final AppCompatImageView profileBackBtn;

  @NonNull
  public final TextView profileFollowBtn;

  @NonNull
  public final TextView profileFollowers;

  @NonNull
  public final TextView profileFollowersTitle;

  /**
   * profileLayout and profileOnlyLayout are separate views, each with its own progress bar field;
   * both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final ProgressBar profileLayoutProgressBar;

  @NonNull
  public final AppCompatImageView profileMoreBtn;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout profileOnlyLayout;

  @NonNull
  public final ProgressBar profileOnlyLayoutProgressBar;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final AppCompatTextView profilePublisherImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final RecyclerView publishPageRecycler;

  @NonNull
  public final TextView publishProfileName;

  @NonNull
  public final ImageView publishProfilePic;

  /**
   * Typed RelativeLayout, unlike the ProgressBar fields around it; bind expects that class for the
   * publish_progress id.
   */
  @NonNull
  public final RelativeLayout publishProgress;

  @NonNull
  public final AppCompatTextView publisherImage;

  @NonNull
  public final TextView tvFollowersTitle;

  /**
   * Only bind calls this, after checking each view, so every parameter is non-null. Several
   * parameters share a type, such as the many TextViews, so the order here must track the call in
   * bind exactly; a swapped pair still compiles but points two fields at each other's views.
   */
  private ActivityPublisherPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd,
      @NonNull TextView followBtn, @NonNull TextView followers, @NonNull AppCompatImageView moreBtn,
      @NonNull TextView noPosts, @NonNull AppCompatImageView profileBackBtn,
      @NonNull TextView profileFollowBtn, @NonNull TextView profileFollowers,
      @NonNull TextView profileFollowersTitle, @NonNull LinearLayout profileLayout,
      @NonNull ProgressBar profileLayoutProgressBar, @NonNull AppCompatImageView profileMoreBtn,
      @NonNull TextView profileName, @NonNull LinearLayout profileOnlyLayout,
      @NonNull ProgressBar profileOnlyLayoutProgressBar, @NonNull ImageView profilePic,
      @NonNull AppCompatTextView profilePublisherImage, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout publishLayout, @NonNull RecyclerView publishPageRecycler,
      @NonNull TextView publishProfileName, @NonNull ImageView publishProfilePic,
      @NonNull RelativeLayout publishProgress, @NonNull AppCompatTextView publisherImage,
      @NonNull TextView tvFollowersTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.followBtn = followBtn;
    this.followers = followers;
    this.moreBtn = moreBtn;
    this.noPosts = noPosts;
    this.profileBackBtn = profileBackBtn;
    this.profileFollowBtn = profileFollowBtn;
    this.profileFollowers = profileFollowers;
    this.profileFollowersTitle = profileFollowersTitle;
    this.profileLayout = profileLayout;
    this.profileLayoutProgressBar = profileLayoutProgressBar;
    this.profileMoreBtn = profileMoreBtn;
    this.profileName = profileName;
    this.profileOnlyLayout = profileOnlyLayout;
    this.profileOnlyLayoutProgressBar = profileOnlyLayoutProgressBar;
    this.profilePic = profilePic;
    this.profilePublisherImage = profilePublisherImage;
    this.progressBar = progressBar;
    this.publishLayout = publishLayout;
    this.publishPageRecycler = publishPageRecycler;
    this.publishProfileName = publishProfileName;
    this.publishProfilePic = publishProfilePic;
    this.publishProgress = publishProgress;
    this.publisherImage = publisherImage;
    this.tvFollowersTitle = tvFollowersTitle;
  }

  /**
   * The returned view is the same object bind received, not a copy or a new wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's own layout_width and layout_height attributes are not turned into
   * LayoutParams at inflation; the caller must attach getRoot() where it belongs.
   */
  @NonNull
  public static ActivityPublisherPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since the attach step calls
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityPublisherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent supplies LayoutParams but
    // inflate returns the root itself; the attach, if requested, is the addView just below.
    View root = inflater.inflate(R.layout.activity_publisher_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, this throws after the root may already be added to parent, so
    // the caller's container can hold a view with no binding.
    return bind(root);
  }

  /**
   * Looks up all 26 required ids in a fixed order and stops at the first null. For example, with
   * everything present except publisherImage, the 24 lookups before it succeed, id is set to
   * R.id.publisherImage, that lookup returns null, and the thrown message names publisherImage;
   * tvFollowersTitle, looked up last, is never checked in that case.
   */
  @NonNull
  public static ActivityPublisherPageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Falling off the block's end cannot happen because its last statement returns, so the code
    // after it runs only through a break with id set to the failing lookup.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = rootView.findViewById(id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.noPosts;
      TextView noPosts = rootView.findViewById(id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.profile_back_btn;
      AppCompatImageView profileBackBtn = rootView.findViewById(id);
      if (profileBackBtn == null) {
        break missingId;
      }

      id = R.id.profile_follow_btn;
      TextView profileFollowBtn = rootView.findViewById(id);
      if (profileFollowBtn == null) {
        break missingId;
      }

      id = R.id.profile_followers;
      TextView profileFollowers = rootView.findViewById(id);
      if (profileFollowers == null) {
        break missingId;
      }

      // This id is camel case while its neighbours use underscores; the constant must match the
      // layout's spelling exactly, and the field name stays profileFollowersTitle either way.
      id = R.id.profileFollowersTitle;
      TextView profileFollowersTitle = rootView.findViewById(id);
      if (profileFollowersTitle == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout_progressBar;
      ProgressBar profileLayoutProgressBar = rootView.findViewById(id);
      if (profileLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_more_btn;
      AppCompatImageView profileMoreBtn = rootView.findViewById(id);
      if (profileMoreBtn == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_only_layout;
      LinearLayout profileOnlyLayout = rootView.findViewById(id);
      if (profileOnlyLayout == null) {
        break missingId;
      }

      id = R.id.profile_only_layout_progressBar;
      ProgressBar profileOnlyLayoutProgressBar = rootView.findViewById(id);
      if (profileOnlyLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      // Declared as ImageView while the back and more buttons use AppCompatImageView; any view
      // assignable to the declared class satisfies this lookup.
      ImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profilePublisherImage;
      AppCompatTextView profilePublisherImage = rootView.findViewById(id);
      if (profilePublisherImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publish_layout;
      LinearLayout publishLayout = rootView.findViewById(id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publish_page_recycler;
      RecyclerView publishPageRecycler = rootView.findViewById(id);
      if (publishPageRecycler == null) {
        break missingId;
      }

      id = R.id.publish_profile_name;
      TextView publishProfileName = rootView.findViewById(id);
      if (publishProfileName == null) {
        break missingId;
      }

      id = R.id.publish_profile_pic;
      ImageView publishProfilePic = rootView.findViewById(id);
      if (publishProfilePic == null) {
        break missingId;
      }

      id = R.id.publish_progress;
      RelativeLayout publishProgress = rootView.findViewById(id);
      if (publishProgress == null) {
        break missingId;
      }

      id = R.id.publisherImage;
      AppCompatTextView publisherImage = rootView.findViewById(id);
      if (publisherImage == null) {
        break missingId;
      }

      id = R.id.tvFollowersTitle;
      TextView tvFollowersTitle = rootView.findViewById(id);
      if (tvFollowersTitle == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; the root is cast, not looked up, so its own id is
      // never checked.
      return new ActivityPublisherPageBinding((LinearLayout) rootView, backBtn, bannerAd,
          followBtn, followers, moreBtn, noPosts, profileBackBtn, profileFollowBtn,
          profileFollowers, profileFollowersTitle, profileLayout, profileLayoutProgressBar,
          profileMoreBtn, profileName, profileOnlyLayout, profileOnlyLayoutProgressBar,
          profilePic, profilePublisherImage, progressBar, publishLayout, publishPageRecycler,
          publishProfileName, publishProfilePic, publishProgress, publisherImage,
          tvFollowersTitle);
    }
    // Resolves the failing id to its package:type/entry name for the message; this runs only after
    // a break, so id always holds a value from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not forced to handle
    // it, and a missing view surfaces as a crash unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
