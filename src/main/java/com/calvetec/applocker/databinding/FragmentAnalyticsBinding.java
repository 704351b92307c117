/*
 * Binds the analytics fragment layout, whose LinearLayoutCompat root holds five cards, two
 * MPAndroidChart bar charts, a RecyclerView, one ImageView and eleven TextViews. Callers get an
 * instance from either inflate overload or from bind on an already inflated view, and every route
 * ends in bind. It resolves all twenty children by ID in a fixed order before calling the private
 * constructor. The first absent view stops the lookup and is reported through a
 * NullPointerException, so a partly filled binding is never returned. The fields are public and
 * final, so fragment code reads the views directly, and the binding keeps no other state.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

/**
 * The root stays private and is reached only through getRoot, as the ViewBinding interface
 * requires.
 */
public final class FragmentAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardGraph;

  @NonNull
  public final MaterialCardView cardMostUsed;

  @NonNull
  public final MaterialCardView cardPeriodSelector;

  @NonNull
  public final MaterialCardView cardUnSuccessFull;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * graphViewDay and graphViewWeek are two separate BarChart instances, so data and styling must
   * be applied to each one on its own.
   */
  @NonNull
  public final BarChart graphViewDay;

  @NonNull
  public final BarChart graphViewWeek;

  @NonNull
  public final ImageView ivLock;

  /**
   * This binding sets no adapter on the RecyclerView; callers must supply one before it can show
   * items.
   */
  @NonNull
  public final RecyclerView recyclerViewMostUsed;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateToLabel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMostUsedLAbel;

  @NonNull
  public final TextView tvUnSuccessFull;

  @NonNull
  public final TextView tvWeek;

  /**
   * Parameters follow the alphabetical order of the fields. The call in bind must pass them in
   * that same order: eleven of them are TextViews, so swapping two would still compile and wire
   * the wrong views.
   */
  private FragmentAnalyticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardGraph, @NonNull MaterialCardView cardMostUsed,
      @NonNull MaterialCardView cardPeriodSelector, @NonNull MaterialCardView cardUnSuccessFull,
      @NonNull MaterialCardView cardView, @NonNull BarChart graphViewDay,
      @NonNull BarChart graphViewWeek, @NonNull ImageView ivLock,
      @NonNull RecyclerView recyclerViewMostUsed, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView tvBadge, @NonNull TextView tvCountLabel,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull TextView tvDateToLabel,
      @NonNull TextView tvDay, @NonNull TextView tvMostUsedLAbel, @NonNull TextView tvUnSuccessFull,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.cardGraph = cardGraph;
    this.cardMostUsed = cardMostUsed;
    this.cardPeriodSelector = cardPeriodSelector;
    this.cardUnSuccessFull = cardUnSuccessFull;
    this.cardView = cardView;
    this.graphViewDay = graphViewDay;
    this.graphViewWeek = graphViewWeek;
    this.ivLock = ivLock;
    this.recyclerViewMostUsed = recyclerViewMostUsed;
    this.subtitle = subtitle;
    this.title = title;
    this.tvBadge = tvBadge;
    this.tvCountLabel = tvCountLabel;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateToLabel = tvDateToLabel;
    this.tvDay = tvDay;
    this.tvMostUsedLAbel = tvMostUsedLAbel;
    this.tvUnSuccessFull = tvUnSuccessFull;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Like the one-argument overload, this always returns the layout root, whether or not it was
   * added to parent.
   */
  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to create layout params and returns
    // the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Checks run in constructor order. For example, if cardGraph is found but cardMostUsed is not,
    // the block exits with id holding R.id.cardMostUsed, and none of the later views are looked
    // up.
    missingId: {
      id = R.id.cardGraph;
      MaterialCardView cardGraph = ViewBindings.findChildViewById(rootView, id);
      if (cardGraph == null) {
        break missingId;
      }

      id = R.id.cardMostUsed;
      MaterialCardView cardMostUsed = ViewBindings.findChildViewById(rootView, id);
      if (cardMostUsed == null) {
        break missingId;
      }

      id = R.id.cardPeriodSelector;
      MaterialCardView cardPeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardPeriodSelector == null) {
        break missingId;
      }

      // This and several later IDs come from app.lockapps.fingerprint.locker.applock.R rather than
      // the imported R. findChildViewById compares only the int value, so each constant must equal
      // the ID the inflated layout assigned to that view.
      id = app.lockapps.fingerprint.locker.applock.R.id.cardUnSuccessFull;
      MaterialCardView cardUnSuccessFull = ViewBindings.findChildViewById(rootView, id);
      if (cardUnSuccessFull == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.graphViewDay;
      BarChart graphViewDay = ViewBindings.findChildViewById(rootView, id);
      if (graphViewDay == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.graphViewWeek;
      BarChart graphViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (graphViewWeek == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The RecyclerView is checked after ivLock and before the text views; a layout without it
      // reports recyclerViewMostUsed even if text views are also missing.
      id = app.lockapps.fingerprint.locker.applock.R.id.recyclerViewMostUsed;
      RecyclerView recyclerViewMostUsed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMostUsed == null) {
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

      id = app.lockapps.fingerprint.locker.applock.R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvDateEnd;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvDateStart;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvDateToLabel;
      TextView tvDateToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToLabel == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMostUsedLAbel;
      TextView tvMostUsedLAbel = ViewBindings.findChildViewById(rootView, id);
      if (tvMostUsedLAbel == null) {
        break missingId;
      }

      id = R.id.tvUnSuccessFull;
      TextView tvUnSuccessFull = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSuccessFull == null) {
        break missingId;
      }

      id = app.lockapps.fingerprint.locker.applock.R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // This point is reached only after all twenty lookups succeed. The cast assumes the bound
      // view is the layout's LinearLayoutCompat root, and any other root type throws
      // ClassCastException.
      return new FragmentAnalyticsBinding((LinearLayoutCompat) rootView, cardGraph, cardMostUsed,
          cardPeriodSelector, cardUnSuccessFull, cardView, graphViewDay, graphViewWeek, ivLock,
          recyclerViewMostUsed, subtitle, title, tvBadge, tvCountLabel, tvDateEnd, tvDateStart,
          tvDateToLabel, tvDay, tvMostUsedLAbel, tvUnSuccessFull, tvWeek);
    }
    // getResourceName turns the stored int into a "package:id/name" string for the message. An ID
    // unknown to the resources would make it throw Resources.NotFoundException before the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
