/*
 * Collects the thirteen child views of the normal map layout into public final fields, so code
 * filling in the layout reads them directly. Either inflate overload creates the tree from the
 * layout resource and forwards its root to bind. bind resolves every child by id in one fixed
 * sequence and builds the binding through the private constructor. The process field is typed as
 * VerticalMapProcessBar, so the view under that id must be of that class. A missing child makes
 * bind throw, so a returned binding always has all thirteen views.
 */
package com.drarotia.launcher.databinding;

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
import com.drarotia.launcher.R;
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.VerticalMapProcessBar;

/**
 * Binding for layout/layout_car_play_plugin_map_normal.xml.
 */
public final class LayoutCarPlayPluginMapNormalBinding implements ViewBinding {
    /**
     * The view bind received, cast to FrameLayout; getRoot hands back this same object.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View biz;
    @NonNull
    public final TextView bizTip;
    @NonNull
    public final View centerGroup;
    @NonNull
    public final View emptyGroup;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final View home;
    @NonNull
    public final TextView homeTip;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView limit;
    @NonNull
    public final VerticalMapProcessBar process;
    @NonNull
    public final TextView remainCur;
    @NonNull
    public final TextView remainTotal;
    @NonNull
    public final TextView roadCur;

    /**
     * Called only by bind after all thirteen lookups have succeeded; it stores the references as
     * given.
     */
    private LayoutCarPlayPluginMapNormalBinding(@NonNull FrameLayout rootView,
            @NonNull View biz,
            @NonNull TextView bizTip,
            @NonNull View centerGroup,
            @NonNull View emptyGroup,
            @NonNull ImageView emptyIcon,
            @NonNull View home,
            @NonNull TextView homeTip,
            @NonNull ImageView icon,
            @NonNull TextView limit,
            @NonNull VerticalMapProcessBar process,
            @NonNull TextView remainCur,
            @NonNull TextView remainTotal,
            @NonNull TextView roadCur) {
        this.rootView = rootView;
        this.biz = biz;
        this.bizTip = bizTip;
        this.centerGroup = centerGroup;
        this.emptyGroup = emptyGroup;
        this.emptyIcon = emptyIcon;
        this.home = home;
        this.homeTip = homeTip;
        this.icon = icon;
        this.limit = limit;
        this.process = process;
        this.remainCur = remainCur;
        this.remainTotal = remainTotal;
        this.roadCur = roadCur;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginMapNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginMapNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's own attach flag stays false so it returns the inflated root, not parent.
        // Attaching is done by hand below, and bind always receives the new layout's root.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_map_normal, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginMapNormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each step stores the id first and then looks it up. A null result breaks out of this
        // block to the throw, skipping the return, so the reported id is the first one in this
        // order that is absent. For example, if biz, biz_tip and center_group resolve but
        // empty_group does not, the message names empty_group.
        missingId: {
            id = R.id.biz;
            View biz = ViewBindings.findChildViewById(rootView, id);
            if (biz == null) {
                break missingId;
            }

            id = R.id.biz_tip;
            TextView bizTip = ViewBindings.findChildViewById(rootView, id);
            if (bizTip == null) {
                break missingId;
            }

            id = R.id.center_group;
            View centerGroup = ViewBindings.findChildViewById(rootView, id);
            if (centerGroup == null) {
                break missingId;
            }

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

            id = R.id.home;
            View home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.home_tip;
            TextView homeTip = ViewBindings.findChildViewById(rootView, id);
            if (homeTip == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.limit;
            TextView limit = ViewBindings.findChildViewById(rootView, id);
            if (limit == null) {
                break missingId;
            }

            id = R.id.process;
            // The assignment casts the found view to VerticalMapProcessBar. A view of another
            // class under this id throws ClassCastException rather than taking the missing-id
            // path.
            VerticalMapProcessBar process = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.road_cur;
            TextView roadCur = ViewBindings.findChildViewById(rootView, id);
            if (roadCur == null) {
                break missingId;
            }

            // Reached only when all thirteen views were found; the root itself must be a
            // FrameLayout or this cast throws.
            return new LayoutCarPlayPluginMapNormalBinding((FrameLayout) rootView, biz, bizTip, centerGroup, emptyGroup, emptyIcon, home, homeTip, icon, limit, process, remainCur, remainTotal, roadCur);
        }
        // getResourceName gives the full package:type/entry name, so the message shows a name
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
