/*
 * Declares the rating card's binding surface: two view references, four bindable variables with
 * getters, and static factories that inflate or bind the crypto_rating_card layout. The setters
 * are abstract, so each factory returns the concrete subclass the data binding runtime maps to
 * this layout. That subclass decides which variable changes schedule a rebind. Each getter returns
 * only what the last setter call stored, and is null until a value is set.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.FeedSdk;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class CryptoRatingCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The feed SDK object that the layout's binding expressions can read.
   */
  @Bindable
  protected FeedSdk mFeedSDK;

  /**
   * The feed card this row shows. It is held for layout expressions and read only through getCard.
   */
  @Bindable
  protected Card mCard;

  @Bindable
  protected PostViewsClickListener mListener;

  /**
   * Boxed so that it can stay null until a position is supplied.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The rating card
   * implementation passes 0.
   */
  protected CryptoRatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView ivClose, @NonNull RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
  }

  public abstract void setFeedSDK(@Nullable FeedSdk feedSDK);

  @Nullable
  public FeedSdk getFeedSDK() {
    return mFeedSDK;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setListener(@Nullable PostViewsClickListener listener);

  @Nullable
  public PostViewsClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static CryptoRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CryptoRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding the runtime maps to this layout.
    return ViewDataBinding.<CryptoRatingCardBinding>inflateInternal(inflater, R.layout.crypto_rating_card, root, attachToRoot, component);
  }

  @NonNull
  public static CryptoRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the parented form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CryptoRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CryptoRatingCardBinding>inflateInternal(inflater, R.layout.crypto_rating_card, null, false, component);
  }

  @NonNull
  public static CryptoRatingCardBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static CryptoRatingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind looks up the binding registered for this layout id on the
    // given view. The cast relies on that binding being a CryptoRatingCardBinding.
    return (CryptoRatingCardBinding)bind(component, view, R.layout.crypto_rating_card);
  }
}
