/*
 * Wraps the fragment_crypto_alert_price layout, whose root is a ScrollView, and exposes eighteen
 * of its child views as final fields, among them a CustomNumPad and two plain View fields. The two
 * inflate overloads build the view tree and pass it to bind, which resolves every ID before the
 * private constructor copies the results into fields. Construction happens only after all lookups
 * succeed, so no field of a returned instance is ever null, and a layout lacking any one view
 * yields an exception instead of a partial binding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.CustomNumPad;

public final class FragmentCryptoAlertPriceBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is typed as ScrollView because bind casts the
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout coinIntro;

  @NonNull
  public final AppCompatTextView coinName;

  @NonNull
  public final AppCompatImageView coinSymbol;

  @NonNull
  public final CardView cryptoPriceAlert;

  @NonNull
  public final AppCompatTextView currPrice;

  @NonNull
  public final AppCompatTextView currPriceTitle;

  @NonNull
  public final LinearLayout currentPriceLayout;

  @NonNull
  public final AppCompatTextView editPrice;

  @NonNull
  public final AppCompatTextView enterTargetPrice;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The lookup for R.id.numPad assigns into this CustomNumPad type, so the view under that ID must
   * be a CustomNumPad, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CustomNumPad numPad;

  @NonNull
  public final ProgressBar priceSaving;

  @NonNull
  public final AppCompatTextView setPriceTitle;

  @NonNull
  public final AppCompatImageView thresholdIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as plain View, so any view class under R.id.view1 is accepted without a cast failure,
   * and the same holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so the only way to get an instance is bind. It stores the nineteen references in the
   * order bind passes them.
   */
  private FragmentCryptoAlertPriceBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout coinIntro,
      @NonNull AppCompatTextView coinName, @NonNull AppCompatImageView coinSymbol,
      @NonNull CardView cryptoPriceAlert, @NonNull AppCompatTextView currPrice,
      @NonNull AppCompatTextView currPriceTitle, @NonNull LinearLayout currentPriceLayout,
      @NonNull AppCompatTextView editPrice, @NonNull AppCompatTextView enterTargetPrice,
      @NonNull LinearLayout headerLayout, @NonNull CustomNumPad numPad,
      @NonNull ProgressBar priceSaving, @NonNull AppCompatTextView setPriceTitle,
      @NonNull AppCompatImageView thresholdIcon, @NonNull AppCompatTextView title,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coinIntro = coinIntro;
    this.coinName = coinName;
    this.coinSymbol = coinSymbol;
    this.cryptoPriceAlert = cryptoPriceAlert;
    this.currPrice = currPrice;
    this.currPriceTitle = currPriceTitle;
    this.currentPriceLayout = currentPriceLayout;
    this.editPrice = editPrice;
    this.enterTargetPrice = enterTargetPrice;
    this.headerLayout = headerLayout;
    this.numPad = numPad;
    this.priceSaving = priceSaving;
    this.setPriceTitle = setPriceTitle;
    this.thresholdIcon = thresholdIcon;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoAlertPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoAlertPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params for that
    // container while leaving the root unattached.
    View root = inflater.inflate(R.layout.fragment_crypto_alert_price, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. The view is added before bind runs, so a missing-ID failure leaves it
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoAlertPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so at a break it still holds the ID whose search
    // returned null. The checks stop at the first failure, and later views are never searched.
    missingId: {
      // The resource ID is back_btn, even though the field is backBtn.
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.coinIntro;
      LinearLayout coinIntro = rootView.findViewById(id);
      if (coinIntro == null) {
        break missingId;
      }

      id = R.id.coinName;
      AppCompatTextView coinName = rootView.findViewById(id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.coinSymbol;
      AppCompatImageView coinSymbol = rootView.findViewById(id);
      if (coinSymbol == null) {
        break missingId;
      }

      id = R.id.cryptoPriceAlert;
      CardView cryptoPriceAlert = rootView.findViewById(id);
      if (cryptoPriceAlert == null) {
        break missingId;
      }

      id = R.id.currPrice;
      AppCompatTextView currPrice = rootView.findViewById(id);
      if (currPrice == null) {
        break missingId;
      }

      id = R.id.currPriceTitle;
      AppCompatTextView currPriceTitle = rootView.findViewById(id);
      if (currPriceTitle == null) {
        break missingId;
      }

      id = R.id.currentPriceLayout;
      LinearLayout currentPriceLayout = rootView.findViewById(id);
      if (currentPriceLayout == null) {
        break missingId;
      }

      id = R.id.editPrice;
      AppCompatTextView editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.enterTargetPrice;
      AppCompatTextView enterTargetPrice = rootView.findViewById(id);
      if (enterTargetPrice == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.numPad;
      CustomNumPad numPad = rootView.findViewById(id);
      if (numPad == null) {
        break missingId;
      }

      id = R.id.priceSaving;
      ProgressBar priceSaving = rootView.findViewById(id);
      if (priceSaving == null) {
        break missingId;
      }

      id = R.id.setPriceTitle;
      AppCompatTextView setPriceTitle = rootView.findViewById(id);
      if (setPriceTitle == null) {
        break missingId;
      }

      id = R.id.thresholdIcon;
      AppCompatImageView thresholdIcon = rootView.findViewById(id);
      if (thresholdIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A lookup into a View target involves no narrowing cast, so these last two checks fail only
      // when the ID is absent from the tree.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups find a view. The ScrollView cast throws
      // ClassCastException if the layout's root is some other class.
      return new FragmentCryptoAlertPriceBinding((ScrollView) rootView, backBtn, coinIntro,
          coinName, coinSymbol, cryptoPriceAlert, currPrice, currPriceTitle, currentPriceLayout,
          editPrice, enterTargetPrice, headerLayout, numPad, priceSaving, setPriceTitle,
          thresholdIcon, title, view1, view2);
    }
    // For example, with every view present except priceSaving, the block exits at that check with
    // id equal to R.id.priceSaving, and the message carries its full resource name, ending in
    // id/priceSaving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
