/*
 * Binds the layout_car_play_plugin_center layout: a FrameLayout root holding eleven required
 * children, including a ConstraintLayout content_view, three LinearLayouts, two RecyclerViews with
 * the ids recycler_view and recyclerview, a TabLayout and four plain Views. inflate builds the
 * tree and calls bind, which looks up each child in a fixed order and returns a binding of direct
 * references, or throws NullPointerException with the resource name of the first one it cannot
 * find.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutCarPlayPluginCenterBinding implements ViewBinding {
    public final ConstraintLayout contentView;
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final View container;
    public final View homeActionLockscreen;
    public final View homeActionTheme;
    public final View homeActionWallpaper;
    /**
     * recyclerView and recyclerview differ only in case and hold the separate ids recycler_view
     * and recyclerview.
     */
    public final RecyclerView recyclerview;
    public final TabLayout tabLayout;

    /**
     * Takes twelve views by position in bind's lookup order, not field order; many share a type,
     * so a reordered call compiles but fills the wrong fields.
     */
    public LayoutCarPlayPluginCenterBinding(FrameLayout rootView, ConstraintLayout contentView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, TabLayout tabLayout, View container, View homeActionLockscreen, View homeActionTheme, View homeActionWallpaper, RecyclerView recyclerview) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
            this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.container = container;
        this.homeActionLockscreen = homeActionLockscreen;
        this.homeActionTheme = homeActionTheme;
        this.homeActionWallpaper = homeActionWallpaper;
        this.recyclerview = recyclerview;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached; the optional attach goes through addView below.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_center, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginCenterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.content_view;
            // First lookup; a content_view that exists but is not a ConstraintLayout fails the
            // implicit cast with ClassCastException.
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linear_layout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linear_layout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // TabLayout comes from the Material Components library; the view with this id must be
            // one.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.container;
            // Example: with the first six children present and container absent, the break fires
            // with id set to container and the three home_action views are not searched.
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.home_action_lockscreen;
            View homeActionLockscreen = ViewBindings.findChildViewById(rootView, id);
            if (homeActionLockscreen == null) {
                break missingId;
            }

            id = R.id.home_action_theme;
            View homeActionTheme = ViewBindings.findChildViewById(rootView, id);
            if (homeActionTheme == null) {
                break missingId;
            }

            id = R.id.home_action_wallpaper;
            View homeActionWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (homeActionWallpaper == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // Searched last: a missing recyclerview is reported only after the ten lookups above
            // succeed.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new LayoutCarPlayPluginCenterBinding((FrameLayout) rootView, contentView, linearLayout, linearLayout2, linearLayout3, recyclerView, tabLayout, container, homeActionLockscreen, homeActionTheme, homeActionWallpaper, recyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
