/*
 * Holds the views of the bottom_sheet_feed_menu layout: two LinearLayouts and two
 * AppCompatTextViews, under a LinearLayout root. inflate inflates the layout and hands it to bind.
 * bind looks up the four ids in a fixed order and throws with the name of the first one missing,
 * so a returned binding always has every field set.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class BottomSheetFeedMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind checks only that each title id exists under the root, not that it sits inside the
     * matching LinearLayout.
     */
    @NonNull
    public final AppCompatTextView contactPublisherTitle;

    @NonNull
    public final LinearLayout llContactPublisher;

    @NonNull
    public final LinearLayout llReportPost;

    @NonNull
    public final AppCompatTextView reportPostTitle;

    /**
     * Private; bind is the only caller and passes the views in field order.
     */
    private BottomSheetFeedMenuBinding(@NonNull LinearLayout rootView,
                                       @NonNull AppCompatTextView contactPublisherTitle,
                                       @NonNull LinearLayout llContactPublisher,
                                       @NonNull LinearLayout llReportPost,
                                       @NonNull AppCompatTextView reportPostTitle) {
        this.rootView = rootView;
        this.contactPublisherTitle = contactPublisherTitle;
        this.llContactPublisher = llContactPublisher;
        this.llReportPost = llReportPost;
        this.reportPostTitle = reportPostTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFeedMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFeedMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root itself comes back; parent still supplies the
        // layout params type, and is attached by hand only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_feed_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFeedMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for error reporting: if contactPublisherTitle and llReportPost are
            // both absent, the exception names contactPublisherTitle.
            id = R.id.contactPublisherTitle;
            AppCompatTextView contactPublisherTitle = rootView.findViewById(id);
            if (contactPublisherTitle == null) {
                break missingId;
            }

            id = R.id.llContactPublisher;
            LinearLayout llContactPublisher = rootView.findViewById(id);
            if (llContactPublisher == null) {
                break missingId;
            }

            id = R.id.llReportPost;
            LinearLayout llReportPost = rootView.findViewById(id);
            if (llReportPost == null) {
                break missingId;
            }

            id = R.id.reportPostTitle;
            AppCompatTextView reportPostTitle = rootView.findViewById(id);
            if (reportPostTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after the lookups, so a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new BottomSheetFeedMenuBinding((LinearLayout) rootView, contactPublisherTitle,
                    llContactPublisher, llReportPost, reportPostTitle);
        }
        // Only a break reaches this line, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
