/*
 * Binds the dialog_forgot_password layout, whose root is a CardView, to nine typed descendants:
 * four RadioButtons, a MaterialButton, a ConstraintLayout, an image view, an edit text and a text
 * view. inflate builds the tree and hands it to bind. bind resolves the IDs one by one and builds
 * the holder only if all are found; otherwise it throws with the resource name of the first
 * missing one. The object stores references only, so reading an answer or a selection means
 * querying these fields on the live views.
 */
package com.calvetec.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.applocker.R;
import com.google.android.material.button.MaterialButton;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four RadioButtons are held individually and the binding adds no grouping; whether checking
   * one clears the others depends on their parent in the layout.
   */
  @NonNull
  public final RadioButton btnFirstFilm;

  @NonNull
  public final RadioButton btnFirstPet;

  @NonNull
  public final RadioButton btnMagicKeyword;

  @NonNull
  public final MaterialButton btnSaveSecurityAns;

  @NonNull
  public final RadioButton btnSchoolTeacher;

  /**
   * A descendant found by ID, distinct from the CardView root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatEditText securityQuestionAns;

  @NonNull
  public final AppCompatTextView textView5;

  /**
   * Private, with bind as the only caller, so each field is assigned once and is never null.
   */
  private DialogForgotPasswordBinding(@NonNull CardView rootView,
      @NonNull RadioButton btnFirstFilm, @NonNull RadioButton btnFirstPet,
      @NonNull RadioButton btnMagicKeyword, @NonNull MaterialButton btnSaveSecurityAns,
      @NonNull RadioButton btnSchoolTeacher, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatEditText securityQuestionAns,
      @NonNull AppCompatTextView textView5) {
    this.rootView = rootView;
    this.btnFirstFilm = btnFirstFilm;
    this.btnFirstPet = btnFirstPet;
    this.btnMagicKeyword = btnMagicKeyword;
    this.btnSaveSecurityAns = btnSaveSecurityAns;
    this.btnSchoolTeacher = btnSchoolTeacher;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.securityQuestionAns = securityQuestionAns;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView root gets no LayoutParams from its XML layout_ attributes until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the CardView root, not parent, is what gets returned
    // and bound.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_first_film;
      RadioButton btnFirstFilm = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstFilm == null) {
        break missingId;
      }

      id = R.id.btn_first_pet;
      RadioButton btnFirstPet = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstPet == null) {
        break missingId;
      }

      id = R.id.btn_magic_keyword;
      RadioButton btnMagicKeyword = ViewBindings.findChildViewById(rootView, id);
      if (btnMagicKeyword == null) {
        break missingId;
      }

      id = R.id.btnSaveSecurityAns;
      MaterialButton btnSaveSecurityAns = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSecurityAns == null) {
        break missingId;
      }

      id = R.id.btn_school_teacher;
      RadioButton btnSchoolTeacher = ViewBindings.findChildViewById(rootView, id);
      if (btnSchoolTeacher == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Typed AppCompatImageView here but ImageView in DialogAdvancedPermissionBinding; each
      // binding casts to its own declared type, so the same ID binds in both as long as the
      // inflated view fits that type.
      id = app.lockapps.fingerprint.locker.applock.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.security_question_ans;
      AppCompatEditText securityQuestionAns = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionAns == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root class throws ClassCastException.
      return new DialogForgotPasswordBinding((CardView) rootView, btnFirstFilm, btnFirstPet,
          btnMagicKeyword, btnSaveSecurityAns, btnSchoolTeacher, constraintLayout, ivClose,
          securityQuestionAns, textView5);
    }
    // Reached only through break; for example, a layout that has the first seven views but lacks
    // security_question_ans reports that ID, and textView5 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
