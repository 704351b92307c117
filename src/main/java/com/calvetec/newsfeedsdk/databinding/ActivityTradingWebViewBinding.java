/*
 * Holds the back image, the loading ProgressBar and the WebView of the activity_trading_web_view
 * layout, which has a LinearLayout as its root. inflate passes the inflated root to bind. bind
 * finds the three views by id in order and either throws with the first id it cannot find or
 * builds the holder.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityTradingWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final WebView webView;

    private ActivityTradingWebViewBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading,
                                          @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.pbLoading = pbLoading;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTradingWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTradingWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned; attaching is done
        // by hand just after.
        View root = inflater.inflate(R.layout.activity_trading_web_view, parent, false);
        // parent must be non-null when this branch runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTradingWebViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks to the throw below. For example, a missing pbLoading leaves id set
        // to R.id.pbLoading for the message.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all three views were found.
            return new ActivityTradingWebViewBinding((LinearLayout) rootView, ivBack, pbLoading,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
