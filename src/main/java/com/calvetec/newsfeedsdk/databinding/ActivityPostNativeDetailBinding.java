/*
 * Holds a typed reference to each required view of the activity_post_native_detail layout, so
 * callers reach widgets through fields instead of repeated lookups. Both inflate overloads build
 * the tree from that layout and pass its root to bind, which finds every required id under it and
 * only then calls the private constructor. bind can also be called on a tree the caller inflated
 * some other way. Every field is final and set once, so a binding always refers to the tree it was
 * bound from. If any required view is absent, no binding is returned and bind throws, naming the
 * first id it could not find.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose contract is only getRoot; all other members here are specific to
 * this one layout.
 */
public final class ActivityPostNativeDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows its type to RelativeLayout; bind
   * casts the tree's root to that class, so a layout whose outer element is another class fails
   * with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because the only constructor call
   * in bind comes after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout articleEndNative;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final CardView commentCountCard;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatTextView headerComments;

  @NonNull
  public final AppCompatTextView headerLike;

  @NonNull
  public final AppCompatImageView headerShare;

  @NonNull
  public final CircleImageView ivPublisherImage;

  @NonNull
  public final LinearLayout nativeBtwArticle;

  @NonNull
  public final AppCompatTextView newsPageTitle;

  @NonNull
  public final LinearLayout nextCard;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout prevCard;

  @NonNull
  public final LinearLayout relatedPostLayout;

  @NonNull
  public final RecyclerView rvAllNativeComments;

  @NonNull
  public final RecyclerView rvAllNativeRelated;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCommentTitle;

  @NonNull
  public final AppCompatImageView tvComments;

  @NonNull
  public final AppCompatTextView tvCommentsExplore;

  @NonNull
  public final AppCompatImageView tvLikes;

  @NonNull
  public final AppCompatTextView tvPublisher;

  @NonNull
  public final AppCompatTextView tvPublisherImage;

  @NonNull
  public final AppCompatTextView tvRelatedPostsTitle;

  @NonNull
  public final AppCompatImageView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatImageView tvWhatsappShare;

  @NonNull
  public final CircleImageView userProfilePic;

  @NonNull
  public final WebView webview;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate, which checks
   * each argument first. The argument order must match the call in bind exactly: many parameters
   * share a type, such as the several LinearLayouts, so a swap would still compile but would bind
   * the wrong views.
   */
  private ActivityPostNativeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout articleEndNative, @NonNull AppCompatImageView backBtn,
      @NonNull LinearLayout bannerAd, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatTextView commentCount, @NonNull CardView commentCountCard,
      @NonNull EditText etComment, @NonNull FlexboxLayout flexboxLayout,
      @NonNull AppCompatTextView headerComments, @NonNull AppCompatTextView headerLike,
      @NonNull AppCompatImageView headerShare, @NonNull CircleImageView ivPublisherImage,
      @NonNull LinearLayout nativeBtwArticle, @NonNull AppCompatTextView newsPageTitle,
      @NonNull LinearLayout nextCard, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout prevCard, @NonNull LinearLayout relatedPostLayout,
      @NonNull RecyclerView rvAllNativeComments, @NonNull RecyclerView rvAllNativeRelated,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvCommentTitle,
      @NonNull AppCompatImageView tvComments, @NonNull AppCompatTextView tvCommentsExplore,
      @NonNull AppCompatImageView tvLikes, @NonNull AppCompatTextView tvPublisher,
      @NonNull AppCompatTextView tvPublisherImage, @NonNull AppCompatTextView tvRelatedPostsTitle,
      @NonNull AppCompatImageView tvShare, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatImageView tvWhatsappShare, @NonNull CircleImageView userProfilePic,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.articleEndNative = articleEndNative;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.bgImage = bgImage;
    this.commentCount = commentCount;
    this.commentCountCard = commentCountCard;
    this.etComment = etComment;
    this.flexboxLayout = flexboxLayout;
    this.headerComments = headerComments;
    this.headerLike = headerLike;
    this.headerShare = headerShare;
    this.ivPublisherImage = ivPublisherImage;
    this.nativeBtwArticle = nativeBtwArticle;
    this.newsPageTitle = newsPageTitle;
    this.nextCard = nextCard;
    this.pbLoading = pbLoading;
    this.prevCard = prevCard;
    this.relatedPostLayout = relatedPostLayout;
    this.rvAllNativeComments = rvAllNativeComments;
    this.rvAllNativeRelated = rvAllNativeRelated;
    this.scrollView = scrollView;
    this.tvCommentTitle = tvCommentTitle;
    this.tvComments = tvComments;
    this.tvCommentsExplore = tvCommentsExplore;
    this.tvLikes = tvLikes;
    this.tvPublisher = tvPublisher;
    this.tvPublisherImage = tvPublisherImage;
    this.tvRelatedPostsTitle = tvRelatedPostsTitle;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvWhatsappShare = tvWhatsappShare;
    this.userProfilePic = userProfilePic;
    this.webview = webview;
  }

  /**
   * Returns the exact outer view this binding was built from; every field was found by searching
   * this view and its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a container; the
   * caller must place getRoot() into a window or parent itself.
   */
  @NonNull
  public static ActivityPostNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPostNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so a non-null parent still supplies LayoutParams for the
    // root while LayoutInflater returns the inflated root itself rather than the parent it would
    // return after attaching; the attach, if asked for, happens through addView below.
    View root = inflater.inflate(R.layout.activity_post_native_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a layout lacking a required id throws here after the view
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Calls findViewById for each required id in a fixed order, and findViewById searches rootView
   * and its descendants. For example, if back_btn is missing: articleEndNative is found, id
   * becomes R.id.back_btn, the lookup returns null, and the break skips every later lookup, so the
   * message names back_btn even when later views are missing too. A view that exists but is not of
   * the local variable's class makes that assignment throw ClassCastException instead.
   */
  @NonNull
  public static ActivityPostNativeDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through one of the
    // breaks, with id still set to the id that failed.
    missingId: {
      id = R.id.articleEndNative;
      LinearLayout articleEndNative = rootView.findViewById(id);
      if (articleEndNative == null) {
        break missingId;
      }

      // R.id constants keep the layout's own spelling, such as back_btn, while the matching field
      // is camel case, backBtn.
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

      id = R.id.bgImage;
      AppCompatImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.commentCount;
      AppCompatTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentCountCard;
      CardView commentCountCard = rootView.findViewById(id);
      if (commentCountCard == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.headerComments;
      AppCompatTextView headerComments = rootView.findViewById(id);
      if (headerComments == null) {
        break missingId;
      }

      id = R.id.headerLike;
      AppCompatTextView headerLike = rootView.findViewById(id);
      if (headerLike == null) {
        break missingId;
      }

      id = R.id.headerShare;
      AppCompatImageView headerShare = rootView.findViewById(id);
      if (headerShare == null) {
        break missingId;
      }

      id = R.id.ivPublisherImage;
      CircleImageView ivPublisherImage = rootView.findViewById(id);
      if (ivPublisherImage == null) {
        break missingId;
      }

      id = R.id.nativeBtwArticle;
      LinearLayout nativeBtwArticle = rootView.findViewById(id);
      if (nativeBtwArticle == null) {
        break missingId;
      }

      id = R.id.news_page_title;
      AppCompatTextView newsPageTitle = rootView.findViewById(id);
      if (newsPageTitle == null) {
        break missingId;
      }

      id = R.id.nextCard;
      LinearLayout nextCard = rootView.findViewById(id);
      if (nextCard == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.prevCard;
      LinearLayout prevCard = rootView.findViewById(id);
      if (prevCard == null) {
        break missingId;
      }

      id = R.id.relatedPostLayout;
      LinearLayout relatedPostLayout = rootView.findViewById(id);
      if (relatedPostLayout == null) {
        break missingId;
      }

      id = R.id.rv_all_native_comments;
      RecyclerView rvAllNativeComments = rootView.findViewById(id);
      if (rvAllNativeComments == null) {
        break missingId;
      }

      id = R.id.rv_all_native_related;
      RecyclerView rvAllNativeRelated = rootView.findViewById(id);
      if (rvAllNativeRelated == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      AppCompatTextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvComments;
      AppCompatImageView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsExplore;
      AppCompatTextView tvCommentsExplore = rootView.findViewById(id);
      if (tvCommentsExplore == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      AppCompatImageView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvPublisher;
      AppCompatTextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvPublisherImage;
      AppCompatTextView tvPublisherImage = rootView.findViewById(id);
      if (tvPublisherImage == null) {
        break missingId;
      }

      id = R.id.tvRelatedPostsTitle;
      AppCompatTextView tvRelatedPostsTitle = rootView.findViewById(id);
      if (tvRelatedPostsTitle == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatImageView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWhatsappShare;
      AppCompatImageView tvWhatsappShare = rootView.findViewById(id);
      if (tvWhatsappShare == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      CircleImageView userProfilePic = rootView.findViewById(id);
      if (userProfilePic == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast assumes the layout's
      // outermost element is a RelativeLayout.
      return new ActivityPostNativeDetailBinding((RelativeLayout) rootView, articleEndNative,
          backBtn, bannerAd, bgImage, commentCount, commentCountCard, etComment, flexboxLayout,
          headerComments, headerLike, headerShare, ivPublisherImage, nativeBtwArticle,
          newsPageTitle, nextCard, pbLoading, prevCard, relatedPostLayout, rvAllNativeComments,
          rvAllNativeRelated, scrollView, tvCommentTitle, tvComments, tvCommentsExplore, tvLikes,
          tvPublisher, tvPublisherImage, tvRelatedPostsTitle, tvShare, tvTime, tvWhatsappShare,
          userProfilePic, webview);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a bare integer, for example ending in id/webview when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller never receives a partly filled binding, and any
    // handler meant for a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
