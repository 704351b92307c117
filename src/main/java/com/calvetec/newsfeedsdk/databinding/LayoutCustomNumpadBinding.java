/*
 * Wraps the numpad layout's view tree in one object that holds a typed reference to each key and
 * each key's container. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated tree to bind. Both routes end in bind, which looks every view up by
 * id once and hands the results to the private constructor. The fields are final, so the object
 * stays tied to the tree it was built from and must be built again for any newly inflated tree.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class LayoutCustomNumpadBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; it is typed ConstraintLayout
   * because bind casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each digit key is a TextView paired with the LinearLayout holding it, under the ids key0 to
   * key9 and key0Container to key9Container; the two auxiliary buttons below follow the same
   * pairing.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final LinearLayout key0Container;

  @NonNull
  public final TextView key1;

  @NonNull
  public final LinearLayout key1Container;

  @NonNull
  public final TextView key2;

  @NonNull
  public final LinearLayout key2Container;

  @NonNull
  public final TextView key3;

  @NonNull
  public final LinearLayout key3Container;

  @NonNull
  public final TextView key4;

  @NonNull
  public final LinearLayout key4Container;

  @NonNull
  public final TextView key5;

  @NonNull
  public final LinearLayout key5Container;

  @NonNull
  public final TextView key6;

  @NonNull
  public final LinearLayout key6Container;

  @NonNull
  public final TextView key7;

  @NonNull
  public final LinearLayout key7Container;

  @NonNull
  public final TextView key8;

  @NonNull
  public final LinearLayout key8Container;

  @NonNull
  public final TextView key9;

  @NonNull
  public final LinearLayout key9Container;

  /**
   * The left auxiliary button is a TextView while the right one is an AppCompatImageView, so code
   * that sets text or images on them must treat the two sides differently.
   */
  @NonNull
  public final TextView leftAuxBtn;

  @NonNull
  public final LinearLayout leftAuxBtnContainer;

  @NonNull
  public final AppCompatImageView rightAuxBtn;

  @NonNull
  public final LinearLayout rightAuxBtnContainer;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why each
   * argument can be marked non-null.
   */
  private LayoutCustomNumpadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView key0,
      @NonNull LinearLayout key0Container, @NonNull TextView key1,
      @NonNull LinearLayout key1Container, @NonNull TextView key2,
      @NonNull LinearLayout key2Container, @NonNull TextView key3,
      @NonNull LinearLayout key3Container, @NonNull TextView key4,
      @NonNull LinearLayout key4Container, @NonNull TextView key5,
      @NonNull LinearLayout key5Container, @NonNull TextView key6,
      @NonNull LinearLayout key6Container, @NonNull TextView key7,
      @NonNull LinearLayout key7Container, @NonNull TextView key8,
      @NonNull LinearLayout key8Container, @NonNull TextView key9,
      @NonNull LinearLayout key9Container, @NonNull TextView leftAuxBtn,
      @NonNull LinearLayout leftAuxBtnContainer, @NonNull AppCompatImageView rightAuxBtn,
      @NonNull LinearLayout rightAuxBtnContainer) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key0Container = key0Container;
    this.key1 = key1;
    this.key1Container = key1Container;
    this.key2 = key2;
    this.key2Container = key2Container;
    this.key3 = key3;
    this.key3Container = key3Container;
    this.key4 = key4;
    this.key4Container = key4Container;
    this.key5 = key5;
    this.key5Container = key5Container;
    this.key6 = key6;
    this.key6Container = key6Container;
    this.key7 = key7;
    this.key7Container = key7Container;
    this.key8 = key8;
    this.key8Container = key8Container;
    this.key9 = key9;
    this.key9Container = key9Container;
    this.leftAuxBtn = leftAuxBtn;
    this.leftAuxBtnContainer = leftAuxBtnContainer;
    this.rightAuxBtn = rightAuxBtn;
    this.rightAuxBtnContainer = rightAuxBtnContainer;
  }

  /**
   * Returns the same root instance on every call; this is the view to add to a parent or to show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root gets no layout
   * params from a parent.
   */
  @NonNull
  public static LayoutCustomNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent set to true needs a non-null parent, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static LayoutCustomNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and that
    // root is the view bind must receive; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_custom_numpad, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so if a lookup in bind then throws, the view has already
      // been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-four ids; findViewById searches the view itself
   * and its descendants, so an id may sit at any depth.
   */
  @NonNull
  public static LayoutCustomNumpadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump straight to the exception code. Lookups run
    // in field order and stop at the first null, so only the first missing id is reported: a
    // layout lacking both key3 and key7 reports key3.
    missingId: {
      id = R.id.key0;
      // The result is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of yielding null.
      TextView key0 = rootView.findViewById(id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key0Container;
      LinearLayout key0Container = rootView.findViewById(id);
      if (key0Container == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = rootView.findViewById(id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key1Container;
      LinearLayout key1Container = rootView.findViewById(id);
      if (key1Container == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = rootView.findViewById(id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key2Container;
      LinearLayout key2Container = rootView.findViewById(id);
      if (key2Container == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = rootView.findViewById(id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key3Container;
      LinearLayout key3Container = rootView.findViewById(id);
      if (key3Container == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = rootView.findViewById(id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key4Container;
      LinearLayout key4Container = rootView.findViewById(id);
      if (key4Container == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = rootView.findViewById(id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key5Container;
      LinearLayout key5Container = rootView.findViewById(id);
      if (key5Container == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = rootView.findViewById(id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key6Container;
      LinearLayout key6Container = rootView.findViewById(id);
      if (key6Container == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = rootView.findViewById(id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key7Container;
      LinearLayout key7Container = rootView.findViewById(id);
      if (key7Container == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = rootView.findViewById(id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key8Container;
      LinearLayout key8Container = rootView.findViewById(id);
      if (key8Container == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = rootView.findViewById(id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key9Container;
      LinearLayout key9Container = rootView.findViewById(id);
      if (key9Container == null) {
        break missingId;
      }

      id = R.id.leftAuxBtn;
      TextView leftAuxBtn = rootView.findViewById(id);
      if (leftAuxBtn == null) {
        break missingId;
      }

      id = R.id.leftAuxBtnContainer;
      LinearLayout leftAuxBtnContainer = rootView.findViewById(id);
      if (leftAuxBtnContainer == null) {
        break missingId;
      }

      id = R.id.rightAuxBtn;
      AppCompatImageView rightAuxBtn = rootView.findViewById(id);
      if (rightAuxBtn == null) {
        break missingId;
      }

      id = R.id.rightAuxBtnContainer;
      LinearLayout rightAuxBtnContainer = rootView.findViewById(id);
      if (rightAuxBtnContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-four views were found; the cast needs the root passed to bind
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutCustomNumpadBinding((ConstraintLayout) rootView, key0, key0Container, key1,
          key1Container, key2, key2Container, key3, key3Container, key4, key4Container, key5,
          key5Container, key6, key6Container, key7, key7Container, key8, key8Container, key9,
          key9Container, leftAuxBtn, leftAuxBtnContainer, rightAuxBtn, rightAuxBtnContainer);
    }
    // Runs only after a break; id still holds the id whose lookup failed, and getResourceName
    // turns it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
