/*
 * Holds the views of the bottom_sheet_non_native_comments layout under a ConstraintLayout root: a
 * header ConstraintLayout, a back image, a RecyclerView, a title and a nested
 * LayoutInputCommentBinding for the included input layout. inflate inflates the layout and calls
 * bind. bind finds each id in order and builds the nested binding as soon as its view is found. It
 * throws with the first id it cannot find, and otherwise returns a holder with every field set.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class BottomSheetNonNativeCommentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Holds a nested binding built from the view found under layout_input_comment, not that View
     * itself.
     */
    @NonNull
    public final LayoutInputCommentBinding layoutInputComment;

    @NonNull
    public final RecyclerView rvAllComments;

    @NonNull
    public final TextView title;

    private BottomSheetNonNativeCommentsBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout clHeader,
                                                @NonNull AppCompatImageView ivBack,
                                                @NonNull LayoutInputCommentBinding layoutInputComment,
                                                @NonNull RecyclerView rvAllComments, @NonNull TextView title) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivBack = ivBack;
        this.layoutInputComment = layoutInputComment;
        this.rvAllComments = rvAllComments;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetNonNativeCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetNonNativeCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned; it is added to parent below,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_non_native_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetNonNativeCommentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_header;
            ConstraintLayout clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The lookup is typed as a plain View because the view is only handed on to the nested
            // bind.
            id = R.id.layout_input_comment;
            View layoutInputComment = rootView.findViewById(id);
            if (layoutInputComment == null) {
                break missingId;
            }
            // The nested bind runs right away, before rv_all_comments and title are looked up. Its
            // work is done even if one of those later lookups fails and this method throws.
            LayoutInputCommentBinding binding_layoutInputComment = LayoutInputCommentBinding.bind(layoutInputComment);

            id = R.id.rv_all_comments;
            RecyclerView rvAllComments = rootView.findViewById(id);
            if (rvAllComments == null) {
                break missingId;
            }

            // The id title is looked up under the whole root, the included input layout among it,
            // and findViewById returns the first match it meets.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup, so a root of
            // another type fails with ClassCastException.
            return new BottomSheetNonNativeCommentsBinding((ConstraintLayout) rootView, clHeader,
                    ivBack, binding_layoutInputComment, rvAllComments, title);
        }
        // Reached only through a break, so id names the lookup that returned null, for example
        // R.id.rv_all_comments when the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
