/*
 * Binds the theme 1 map layout, giving typed references to twenty-eight named child views of its
 * FrameLayout root. Among them are views with an empty_ prefix, text views named limit, road_cur,
 * remain_cur and remain_total, a HorizontalMapProcessBar named process, and eight side images with
 * four region views. inflate inflates the layout and calls bind; bind looks each id up in a fixed
 * order and calls the private constructor only after all are found, otherwise throwing
 * NullPointerException with the first missing id's name.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.HorizontalMapProcessBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_theme1_map_normal.xml.
 */
public final class LayoutFragmentPluginTheme1MapNormalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * centerGroup, close, emptyGroup and fg are plain View, so the layout may use any class for
     * them.
     */
    @NonNull
    public final View centerGroup;
    @NonNull
    public final View close;
    @NonNull
    public final View emptyGroup;
    /**
     * emptyIcon and the three empty TextViews are fields of their own, apart from emptyGroup; this
     * binding only holds them and sets no visibility on any of them.
     */
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final TextView emptyOpenMap;
    @NonNull
    public final TextView emptyTip;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final View fg;
    @NonNull
    public final ImageView icon;
    /**
     * ivNavigation2 maps to id iv_navigation2 and, like the other ImageView fields, must be an
     * ImageView or subclass in the layout.
     */
    @NonNull
    public final ImageView ivNavigation2;
    @NonNull
    public final ImageView leftDown;
    @NonNull
    public final ImageView leftMiddle;
    @NonNull
    public final ImageView leftUp;
    /**
     * limit, roadCur, remainCur and remainTotal are TextView, so callers can set their text
     * without a cast.
     */
    @NonNull
    public final TextView limit;
    @NonNull
    public final ImageView middleDown;
    @NonNull
    public final ImageView middleUp;
    /**
     * Typed to the project's HorizontalMapProcessBar; another class at id process makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final HorizontalMapProcessBar process;
    @NonNull
    public final TextView remainCur;
    @NonNull
    public final TextView remainTotal;
    @NonNull
    public final ImageView rightDown;
    @NonNull
    public final ImageView rightMiddle;
    @NonNull
    public final ImageView rightUp;
    @NonNull
    public final TextView roadCur;
    /**
     * Fields declare topView before rootLayout, but the constructor and bind pass rootLayout
     * first; the assignments go by name, so field order has no effect.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final View leftView;
    @NonNull
    public final View middleView;
    @NonNull
    public final View rightView;

    /**
     * Twenty-eight views plus the root, matched by position with the call at the end of bind;
     * adding a view means adding it to the fields, here and in that call at the same place.
     */
    private LayoutFragmentPluginTheme1MapNormalBinding(@NonNull FrameLayout rootView,
            @NonNull View centerGroup,
            @NonNull View close,
            @NonNull View emptyGroup,
            @NonNull ImageView emptyIcon,
            @NonNull TextView emptyOpenMap,
            @NonNull TextView emptyTip,
            @NonNull TextView emptyTitle,
            @NonNull View fg,
            @NonNull ImageView icon,
            @NonNull ImageView ivNavigation2,
            @NonNull ImageView leftDown,
            @NonNull ImageView leftMiddle,
            @NonNull ImageView leftUp,
            @NonNull TextView limit,
            @NonNull ImageView middleDown,
            @NonNull ImageView middleUp,
            @NonNull HorizontalMapProcessBar process,
            @NonNull TextView remainCur,
            @NonNull TextView remainTotal,
            @NonNull ImageView rightDown,
            @NonNull ImageView rightMiddle,
            @NonNull ImageView rightUp,
            @NonNull TextView roadCur,
            @NonNull View rootLayout,
            @NonNull View topView,
            @NonNull View middleView,
            @NonNull View leftView,
            @NonNull View rightView) {
        this.rootView = rootView;
        this.centerGroup = centerGroup;
        this.close = close;
        this.emptyGroup = emptyGroup;
        this.emptyIcon = emptyIcon;
        this.emptyOpenMap = emptyOpenMap;
        this.emptyTip = emptyTip;
        this.emptyTitle = emptyTitle;
        this.fg = fg;
        this.icon = icon;
        this.ivNavigation2 = ivNavigation2;
        this.leftDown = leftDown;
        this.leftMiddle = leftMiddle;
        this.leftUp = leftUp;
        this.limit = limit;
        this.middleDown = middleDown;
        this.middleUp = middleUp;
        this.process = process;
        this.remainCur = remainCur;
        this.remainTotal = remainTotal;
        this.rightDown = rightDown;
        this.rightMiddle = rightMiddle;
        this.rightUp = rightUp;
        this.roadCur = roadCur;
        this.rootLayout = rootLayout;
        this.topView = topView;
        this.middleView = middleView;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received, not the rootLayout child.
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginTheme1MapNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached root with no parent layout params; the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginTheme1MapNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the new root because attachToRoot is false; the parent, if any, only shapes its
        // layout params until addView below.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_theme1_map_normal, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null one here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginTheme1MapNormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Checks run in the constructor's argument order; the first id not found leaves the block
        // with id set to it, and later ids are never looked up.
        missingId: {
            id = R.id.center_group;
            View centerGroup = ViewBindings.findChildViewById(rootView, id);
            if (centerGroup == null) {
                break missingId;
            }

            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The empty_ views are all required: a layout without empty_group fails here even if
            // center_group and close were found.
            id = R.id.empty_group;
            View emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.empty_open_map;
            TextView emptyOpenMap = ViewBindings.findChildViewById(rootView, id);
            if (emptyOpenMap == null) {
                break missingId;
            }

            id = R.id.empty_tip;
            TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
            if (emptyTip == null) {
                break missingId;
            }

            id = R.id.empty_title;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.fg;
            View fg = ViewBindings.findChildViewById(rootView, id);
            if (fg == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_navigation2;
            ImageView ivNavigation2 = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigation2 == null) {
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

            id = R.id.limit;
            TextView limit = ViewBindings.findChildViewById(rootView, id);
            if (limit == null) {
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

            // Example: a layout with the first sixteen views but no process stops here, and the
            // message names process.
            id = R.id.process;
            HorizontalMapProcessBar process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            id = R.id.remain_cur;
            TextView remainCur = ViewBindings.findChildViewById(rootView, id);
            if (remainCur == null) {
                break missingId;
            }

            id = R.id.remain_total;
            TextView remainTotal = ViewBindings.findChildViewById(rootView, id);
            if (remainTotal == null) {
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

            id = R.id.road_cur;
            TextView roadCur = ViewBindings.findChildViewById(rootView, id);
            if (roadCur == null) {
                break missingId;
            }

            // root_layout is a child found by id, distinct from the private rootView returned by
            // getRoot.
            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);

            if (topView == null) {
                break missingId;

            }

            // middle_view is checked after top_view, then left_view and right_view, matching the
            // constructor's argument order.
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

            // right_view is the last of twenty-eight lookups; reaching the return means each one
            // found a view.
            id = R.id.right_view;
            View rightView = ViewBindings.findChildViewById(rootView, id);

            if (rightView == null) {
                break missingId;

            }

            // The cast needs the passed root to be a FrameLayout, otherwise ClassCastException
            // follows even with all children present.
            return new LayoutFragmentPluginTheme1MapNormalBinding((FrameLayout) rootView, centerGroup, close, emptyGroup, emptyIcon, emptyOpenMap, emptyTip, emptyTitle, fg, icon, ivNavigation2, leftDown, leftMiddle, leftUp, limit, middleDown, middleUp, process, remainCur, remainTotal, rightDown, rightMiddle, rightUp, roadCur, rootLayout, topView, middleView, leftView, rightView);
        }
        // getResourceName turns the int id into a readable name for the message, such as
        // package:id/road_cur, and throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
