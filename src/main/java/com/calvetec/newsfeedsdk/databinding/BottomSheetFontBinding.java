/*
 * Holds the views of the bottom_sheet_font layout: an AutoCompleteTextView, a Material
 * TextInputLayout, a Button and a LinearLayout, under a LinearLayout root. inflate passes the
 * inflated tree to bind. bind resolves each id in turn and either throws with the resource name of
 * the first absent view or returns a holder with every field set.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetFontBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name is the id auto_complete_family_name turned into camel case, and the same rule
     * gives the other three fields.
     */
    @NonNull
    public final AutoCompleteTextView autoCompleteFamilyName;

    /**
     * bind does not check that autoCompleteFamilyName is inside this TextInputLayout; both ids are
     * only required to exist somewhere under the root.
     */
    @NonNull
    public final TextInputLayout autoCompleteFamilyNameInput;

    @NonNull
    public final Button buttonRequest;

    @NonNull
    public final LinearLayout familyNameInputArea;

    /**
     * Private; instances come only from bind, after every lookup succeeded.
     */
    private BottomSheetFontBinding(@NonNull LinearLayout rootView,
                                   @NonNull AutoCompleteTextView autoCompleteFamilyName,
                                   @NonNull TextInputLayout autoCompleteFamilyNameInput,
                                   @NonNull Button buttonRequest,
                                   @NonNull LinearLayout familyNameInputArea) {
        this.rootView = rootView;
        this.autoCompleteFamilyName = autoCompleteFamilyName;
        this.autoCompleteFamilyNameInput = autoCompleteFamilyNameInput;
        this.buttonRequest = buttonRequest;
        this.familyNameInputArea = familyNameInputArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFontBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the root's layout params here. Attaching waits for the
        // check below, and with attachToParent true a null parent cannot be used.
        View root = inflater.inflate(R.layout.bottom_sheet_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFontBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks from this block to the throw, leaving id at the failing lookup.
        // For example, a missing button_request reports R.id.button_request.
        missingId: {
            id = R.id.auto_complete_family_name;
            AutoCompleteTextView autoCompleteFamilyName = rootView.findViewById(id);
            if (autoCompleteFamilyName == null) {
                break missingId;
            }

            id = R.id.auto_complete_family_name_input;
            TextInputLayout autoCompleteFamilyNameInput = rootView.findViewById(id);
            if (autoCompleteFamilyNameInput == null) {
                break missingId;
            }

            id = R.id.button_request;
            // Because the local is typed Button, a view with this id of another class fails with
            // ClassCastException at this assignment.
            Button buttonRequest = rootView.findViewById(id);
            if (buttonRequest == null) {
                break missingId;
            }

            id = R.id.family_name_input_area;
            LinearLayout familyNameInputArea = rootView.findViewById(id);
            if (familyNameInputArea == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root must also be a LinearLayout
            // for the cast to succeed.
            return new BottomSheetFontBinding((LinearLayout) rootView, autoCompleteFamilyName,
                    autoCompleteFamilyNameInput, buttonRequest, familyNameInputArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
