/*
 * Holds typed references to the views of the activity_sticky_settings layout, so callers reach
 * them without doing their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind alone on a tree that is already inflated. bind
 * looks up each required child by id and stops at the first one that is absent, throwing with that
 * id's resource name. Otherwise it passes every view to the private constructor, whose final
 * fields are set once. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Each field is final and assigned once. bind builds an instance only after every lookup returned
 * a view, so no field of a constructed binding is null.
 */
public final class ActivityStickySettingsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot as the ViewBinding interface
     * requires. bind casts the root to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each field below matches one id in the layout. Ids with underscores become camel case and
     * the others stay as they are: back_btn becomes backBtn and turn_off_cricket_icon becomes
     * turnOffCricketIcon, while customiseTitle is unchanged.
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView closeNotificationBar;

    @NonNull
    public final TextView cricketNotificationText;

    @NonNull
    public final TextView customiseTitle;

    @NonNull
    public final FrameLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout notificationLayout;

    @NonNull
    public final TextView notificationText;

    @NonNull
    public final TextView save;

    @NonNull
    public final FrameLayout searchIconFrame;

    /**
     * Typed as an ImageView. This class stores only the view and no URL value.
     */
    @NonNull
    public final ImageView searchIconUrl;

    @NonNull
    public final ImageView settings;

    /**
     * This class does not connect this TabLayout to vpTabs; any pairing of the two happens in code
     * that uses the binding.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Tiles and tile names run from 0 to 4, five of each, but icon frames and icon images run only
     * from 1 to 4. So tile0 has no icon frame or icon image field in this binding.
     */
    @NonNull
    public final LinearLayout tile0;

    @NonNull
    public final LinearLayout tile1;

    @NonNull
    public final LinearLayout tile2;

    @NonNull
    public final LinearLayout tile3;

    @NonNull
    public final LinearLayout tile4;

    @NonNull
    public final FrameLayout tileIconFrame1;

    @NonNull
    public final FrameLayout tileIconFrame2;

    @NonNull
    public final FrameLayout tileIconFrame3;

    @NonNull
    public final FrameLayout tileIconFrame4;

    @NonNull
    public final ImageView tileIconUrl1;

    @NonNull
    public final ImageView tileIconUrl2;

    @NonNull
    public final ImageView tileIconUrl3;

    @NonNull
    public final ImageView tileIconUrl4;

    @NonNull
    public final TextView tileName0;

    @NonNull
    public final TextView tileName1;

    @NonNull
    public final TextView tileName2;

    @NonNull
    public final TextView tileName3;

    @NonNull
    public final TextView tileName4;

    /**
     * bind does not check that tile0 to tile4 sit inside this layout, only that each id exists
     * somewhere under the root.
     */
    @NonNull
    public final LinearLayout tiles;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView turnOffCricketIcon;

    @NonNull
    public final ImageView turnOffIcon;

    @NonNull
    public final ViewPager2 vpTabs;

    /**
     * Private, so instances come only from bind. Arguments follow the field order and are stored
     * without checks, because bind has already rejected every null lookup.
     */
    private ActivityStickySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
                                          @NonNull TextView closeNotificationBar, @NonNull TextView cricketNotificationText,
                                          @NonNull TextView customiseTitle, @NonNull FrameLayout footerLayout,
                                          @NonNull LinearLayout headerLayout, @NonNull LinearLayout notificationLayout,
                                          @NonNull TextView notificationText, @NonNull TextView save,
                                          @NonNull FrameLayout searchIconFrame, @NonNull ImageView searchIconUrl,
                                          @NonNull ImageView settings, @NonNull TabLayout tabLayout,
                                          @NonNull LinearLayout tile0, @NonNull LinearLayout tile1,
                                          @NonNull LinearLayout tile2, @NonNull LinearLayout tile3,
                                          @NonNull LinearLayout tile4, @NonNull FrameLayout tileIconFrame1,
                                          @NonNull FrameLayout tileIconFrame2, @NonNull FrameLayout tileIconFrame3,
                                          @NonNull FrameLayout tileIconFrame4, @NonNull ImageView tileIconUrl1,
                                          @NonNull ImageView tileIconUrl2, @NonNull ImageView tileIconUrl3,
                                          @NonNull ImageView tileIconUrl4, @NonNull TextView tileName0,
                                          @NonNull TextView tileName1, @NonNull TextView tileName2,
                                          @NonNull TextView tileName3, @NonNull TextView tileName4,
                                          @NonNull LinearLayout tiles, @NonNull TextView title,
                                          @NonNull ImageView turnOffCricketIcon, @NonNull ImageView turnOffIcon,
                                          @NonNull ViewPager2 vpTabs) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.closeNotificationBar = closeNotificationBar;
        this.cricketNotificationText = cricketNotificationText;
        this.customiseTitle = customiseTitle;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.notificationLayout = notificationLayout;
        this.notificationText = notificationText;
        this.save = save;
        this.searchIconFrame = searchIconFrame;
        this.searchIconUrl = searchIconUrl;
        this.settings = settings;
        this.tabLayout = tabLayout;
        this.tile0 = tile0;
        this.tile1 = tile1;
        this.tile2 = tile2;
        this.tile3 = tile3;
        this.tile4 = tile4;
        this.tileIconFrame1 = tileIconFrame1;
        this.tileIconFrame2 = tileIconFrame2;
        this.tileIconFrame3 = tileIconFrame3;
        this.tileIconFrame4 = tileIconFrame4;
        this.tileIconUrl1 = tileIconUrl1;
        this.tileIconUrl2 = tileIconUrl2;
        this.tileIconUrl3 = tileIconUrl3;
        this.tileIconUrl4 = tileIconUrl4;
        this.tileName0 = tileName0;
        this.tileName1 = tileName1;
        this.tileName2 = tileName2;
        this.tileName3 = tileName3;
        this.tileName4 = tileName4;
        this.tiles = tiles;
        this.title = title;
        this.turnOffCricketIcon = turnOffCricketIcon;
        this.turnOffIcon = turnOffIcon;
        this.vpTabs = vpTabs;
    }

    /**
     * Returns the same RelativeLayout on every call. The covariant return type lets callers use
     * RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container type to build layout params for.
     * The root's layout_ attributes from the XML are therefore not applied.
     */
    @NonNull
    public static ActivityStickySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static ActivityStickySettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout params match the parent's type. attachToRoot stays
        // false because inflate would otherwise return parent instead of the inflated root.
        View root = inflater.inflate(R.layout.activity_sticky_settings, parent, false);
        // addView appends the root as the parent's last child, keeping the params built during
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing, the root stays attached
        // to parent when bind throws.
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated. rootView must contain every id looked up below
     * and must be a RelativeLayout, or the method throws.
     */
    @NonNull
    public static ActivityStickySettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the failure path can read the last id that was
        // tried.
        int id;
        // Every failed lookup breaks out of this block, skipping the return and falling through to
        // the throw. For example, if back_btn is found but close_notification_bar is not, id is
        // left as R.id.close_notification_bar and the message names that id.
        missingId: {
            // Lookups run in a fixed order and stop at the first missing view. When several views
            // are absent, only the first in this order is reported.
            id = R.id.back_btn;
            // findViewById searches rootView and its descendants. The typed local casts the
            // result, so a view with the right id but a different class throws ClassCastException
            // rather than the missing-view error.
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.close_notification_bar;
            TextView closeNotificationBar = rootView.findViewById(id);
            if (closeNotificationBar == null) {
                break missingId;
            }

            id = R.id.cricket_notification_text;
            TextView cricketNotificationText = rootView.findViewById(id);
            if (cricketNotificationText == null) {
                break missingId;
            }

            id = R.id.customiseTitle;
            TextView customiseTitle = rootView.findViewById(id);
            if (customiseTitle == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            FrameLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.notificationLayout;
            LinearLayout notificationLayout = rootView.findViewById(id);
            if (notificationLayout == null) {
                break missingId;
            }

            id = R.id.notification_text;
            TextView notificationText = rootView.findViewById(id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = R.id.searchIconFrame;
            FrameLayout searchIconFrame = rootView.findViewById(id);
            if (searchIconFrame == null) {
                break missingId;
            }

            id = R.id.searchIconUrl;
            ImageView searchIconUrl = rootView.findViewById(id);
            if (searchIconUrl == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settings = rootView.findViewById(id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // None of the five tiles is optional, so a layout without, for example, tile4 cannot
            // be bound here.
            id = R.id.tile0;
            LinearLayout tile0 = rootView.findViewById(id);
            if (tile0 == null) {
                break missingId;
            }

            id = R.id.tile1;
            LinearLayout tile1 = rootView.findViewById(id);
            if (tile1 == null) {
                break missingId;
            }

            id = R.id.tile2;
            LinearLayout tile2 = rootView.findViewById(id);
            if (tile2 == null) {
                break missingId;
            }

            id = R.id.tile3;
            LinearLayout tile3 = rootView.findViewById(id);
            if (tile3 == null) {
                break missingId;
            }

            id = R.id.tile4;
            LinearLayout tile4 = rootView.findViewById(id);
            if (tile4 == null) {
                break missingId;
            }

            // Icon lookups start at 1, matching the fields; tile 0 has no icon lookup.
            id = R.id.tileIconFrame1;
            FrameLayout tileIconFrame1 = rootView.findViewById(id);
            if (tileIconFrame1 == null) {
                break missingId;
            }

            id = R.id.tileIconFrame2;
            FrameLayout tileIconFrame2 = rootView.findViewById(id);
            if (tileIconFrame2 == null) {
                break missingId;
            }

            id = R.id.tileIconFrame3;
            FrameLayout tileIconFrame3 = rootView.findViewById(id);
            if (tileIconFrame3 == null) {
                break missingId;
            }

            id = R.id.tileIconFrame4;
            FrameLayout tileIconFrame4 = rootView.findViewById(id);
            if (tileIconFrame4 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl1;
            ImageView tileIconUrl1 = rootView.findViewById(id);
            if (tileIconUrl1 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl2;
            ImageView tileIconUrl2 = rootView.findViewById(id);
            if (tileIconUrl2 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl3;
            ImageView tileIconUrl3 = rootView.findViewById(id);
            if (tileIconUrl3 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl4;
            ImageView tileIconUrl4 = rootView.findViewById(id);
            if (tileIconUrl4 == null) {
                break missingId;
            }

            id = R.id.tileName0;
            TextView tileName0 = rootView.findViewById(id);
            if (tileName0 == null) {
                break missingId;
            }

            id = R.id.tileName1;
            TextView tileName1 = rootView.findViewById(id);
            if (tileName1 == null) {
                break missingId;
            }

            id = R.id.tileName2;
            TextView tileName2 = rootView.findViewById(id);
            if (tileName2 == null) {
                break missingId;
            }

            id = R.id.tileName3;
            TextView tileName3 = rootView.findViewById(id);
            if (tileName3 == null) {
                break missingId;
            }

            id = R.id.tileName4;
            TextView tileName4 = rootView.findViewById(id);
            if (tileName4 == null) {
                break missingId;
            }

            id = R.id.tiles;
            LinearLayout tiles = rootView.findViewById(id);
            if (tiles == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.turn_off_cricket_icon;
            ImageView turnOffCricketIcon = rootView.findViewById(id);
            if (turnOffCricketIcon == null) {
                break missingId;
            }

            id = R.id.turn_off_icon;
            ImageView turnOffIcon = rootView.findViewById(id);
            if (turnOffIcon == null) {
                break missingId;
            }

            id = R.id.vpTabs;
            ViewPager2 vpTabs = rootView.findViewById(id);
            if (vpTabs == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The root is cast to RelativeLayout only
            // here, so a root of another type fails with ClassCastException even when all children
            // are present.
            return new ActivityStickySettingsBinding((RelativeLayout) rootView, backBtn,
                    closeNotificationBar, cricketNotificationText, customiseTitle, footerLayout,
                    headerLayout, notificationLayout, notificationText, save, searchIconFrame,
                    searchIconUrl, settings, tabLayout, tile0, tile1, tile2, tile3, tile4,
                    tileIconFrame1, tileIconFrame2, tileIconFrame3, tileIconFrame4, tileIconUrl1,
                    tileIconUrl2, tileIconUrl3, tileIconUrl4, tileName0, tileName1, tileName2,
                    tileName3, tileName4, tiles, title, turnOffCricketIcon, turnOffIcon, vpTabs);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message. The local may reuse the label's name because
        // Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: callers get either all fields filled or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
