/*
 * Binds the twenty-five child views of the land_music_lyric_normal layout to final fields, typed
 * as ImageView, TextView, IndicatorView, ViewPager or plain View. inflate builds the tree,
 * optionally adds it to a parent and passes the root to bind. bind looks up every id in a fixed
 * order and calls the private constructor only when all are found. The first missing id aborts
 * bind with a NullPointerException naming it. getRoot returns the FrameLayout root, which is a
 * separate object from the rootLayout child field.
 */
package com.drarotia.launcher.databinding;

import com.zhpan.indicator.IndicatorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_land_music_lyric_normal.xml.
 */
public final class LayoutFragmentPluginLandMusicLyricNormalBinding implements ViewBinding {
    /**
     * The object getRoot returns. bind casts the view it receives to FrameLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Plain View, so bind accepts any widget type under R.id.action_group; only its absence makes
     * bind throw.
     */
    @NonNull
    public final View actionGroup;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView fg;
    @NonNull
    public final View hideBg;
    @NonNull
    public final ImageView icon;
    /**
     * Typed as the IndicatorView library class. bind fails with ClassCastException if the view
     * under R.id.indicator is of any other class.
     */
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final ImageView leftDown;
    @NonNull
    public final ImageView leftMiddle;
    @NonNull
    public final ImageView leftUp;
    @NonNull
    public final ImageView middleDown;
    @NonNull
    public final ImageView middleUp;
    /**
     * next, play and pre are plain Views, so bind checks only that each id exists, not its widget
     * type.
     */
    @NonNull
    public final View next;
    @NonNull
    public final View play;
    @NonNull
    public final View pre;
    @NonNull
    public final ImageView rightDown;
    @NonNull
    public final ImageView rightMiddle;
    @NonNull
    public final ImageView rightUp;
    /**
     * The view found under R.id.root_layout, stored apart from rootView. Code that needs the
     * binding's root should use getRoot.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager viewPager;
    /**
     * These four fields are declared in a different order from the constructor parameters. The
     * constructor assigns them by name, so the declaration order has no effect.
     */
    @NonNull
    public final View middleView;
    @NonNull
    public final View topView;
    @NonNull
    public final View rightView;
    @NonNull
    public final View leftView;

    /**
     * The last four parameters are all plain View, as are several earlier ones, so swapping two
     * compiles silently. The order topView, middleView, leftView, rightView must match the
     * argument list at the end of bind.
     */
    private LayoutFragmentPluginLandMusicLyricNormalBinding(@NonNull FrameLayout rootView,
            @NonNull View actionGroup,
            @NonNull ImageView bg,
            @NonNull TextView desc,
            @NonNull ImageView fg,
            @NonNull View hideBg,
            @NonNull ImageView icon,
            @NonNull IndicatorView indicator,
            @NonNull ImageView leftDown,
            @NonNull ImageView leftMiddle,
            @NonNull ImageView leftUp,
            @NonNull ImageView middleDown,
            @NonNull ImageView middleUp,
            @NonNull View next,
            @NonNull View play,
            @NonNull View pre,
            @NonNull ImageView rightDown,
            @NonNull ImageView rightMiddle,
            @NonNull ImageView rightUp,
            @NonNull View rootLayout,
            @NonNull TextView title,
            @NonNull ViewPager viewPager,
            @NonNull View topView,
            @NonNull View middleView,
            @NonNull View leftView,
            @NonNull View rightView) {
        this.rootView = rootView;
        this.actionGroup = actionGroup;
        this.bg = bg;
        this.desc = desc;
        this.fg = fg;
        this.hideBg = hideBg;
        this.icon = icon;
        this.indicator = indicator;
        this.leftDown = leftDown;
        this.leftMiddle = leftMiddle;
        this.leftUp = leftUp;
        this.middleDown = middleDown;
        this.middleUp = middleUp;
        this.next = next;
        this.play = play;
        this.pre = pre;
        this.rightDown = rightDown;
        this.rightMiddle = rightMiddle;
        this.rightUp = rightUp;
        this.rootLayout = rootLayout;
        this.title = title;
        this.viewPager = viewPager;
        this.topView = topView;
        this.middleView = middleView;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginLandMusicLyricNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginLandMusicLyricNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; the
        // parent only provides layout parameters.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_land_music_lyric_normal, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginLandMusicLyricNormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Every one of the twenty-five lookups breaks out of this block on null, skipping the
        // return, so the throw sees id set to the failed lookup. For example, if middle_view is
        // missing, the twenty-two lookups before it succeed and left_view and right_view are never
        // searched.
        missingId: {
            id = R.id.action_group;
            View actionGroup = ViewBindings.findChildViewById(rootView, id);
            if (actionGroup == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.fg;
            ImageView fg = ViewBindings.findChildViewById(rootView, id);
            if (fg == null) {
                break missingId;
            }

            id = R.id.hide_bg;
            View hideBg = ViewBindings.findChildViewById(rootView, id);
            if (hideBg == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.indicator;
            // The IndicatorView cast happens on this assignment. A different widget under
            // R.id.indicator throws ClassCastException here, not the missing-view exception.
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.left_down;
            ImageView leftDown = ViewBindings.findChildViewById(rootView, id);
            if (leftDown == null) {
                break missingId;
            }

            id = R.id.left_middle;
            ImageView leftMiddle = ViewBindings.findChildViewById(rootView, id);
            if (leftMiddle == null) {
                break missingId;
            }

            id = R.id.left_up;
            ImageView leftUp = ViewBindings.findChildViewById(rootView, id);
            if (leftUp == null) {
                break missingId;
            }

            id = R.id.middle_down;
            ImageView middleDown = ViewBindings.findChildViewById(rootView, id);
            if (middleDown == null) {
                break missingId;
            }

            id = R.id.middle_up;
            ImageView middleUp = ViewBindings.findChildViewById(rootView, id);
            if (middleUp == null) {
                break missingId;
            }

            id = R.id.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.play;
            View play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.pre;
            View pre = ViewBindings.findChildViewById(rootView, id);
            if (pre == null) {
                break missingId;
            }

            id = R.id.right_down;
            ImageView rightDown = ViewBindings.findChildViewById(rootView, id);
            if (rightDown == null) {
                break missingId;
            }

            id = R.id.right_middle;
            ImageView rightMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rightMiddle == null) {
                break missingId;
            }

            id = R.id.right_up;
            ImageView rightUp = ViewBindings.findChildViewById(rootView, id);
            if (rightUp == null) {
                break missingId;
            }

            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // Same for ViewPager: the type is enforced at this assignment, so the layout must
            // place a ViewPager or a subclass under R.id.view_pager.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The last four lookups run top, middle, left, right, the same order the constructor
            // call uses. Keep the lookup order and the argument order aligned when adding views.
            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);

            if (topView == null) {
                break missingId;

            }

            id = R.id.middle_view;
            View middleView = ViewBindings.findChildViewById(rootView, id);

            if (middleView == null) {
                break missingId;

            }
            id = R.id.left_view;
            View leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.right_view;
            View rightView = ViewBindings.findChildViewById(rootView, id);

            if (rightView == null) {
                break missingId;

            }

            // Reached only when all twenty-five views are non-null. The FrameLayout cast on the
            // root is the last check made.
            return new LayoutFragmentPluginLandMusicLyricNormalBinding((FrameLayout) rootView, actionGroup, bg, desc, fg, hideBg, icon, indicator, leftDown, leftMiddle, leftUp, middleDown, middleUp, next, play, pre, rightDown, rightMiddle, rightUp, rootLayout, title, viewPager, topView, middleView, leftView, rightView);
        }
        // Converts the failed int id to its resource name so the exception identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
