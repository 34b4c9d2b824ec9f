/*
 * Wraps one inflated layout, whose root is a ConstraintLayout, in an object with final, typed
 * references to four required children: two ImageViews, a TabLayout and a ViewPager2. inflate
 * builds the tree and passes it to bind. bind checks the ids in a fixed order and returns an
 * instance only when all four are present, so its fields are never null. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.drarotia.launcher.visualize.databinding;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.visualize.R;

/**
 * Binding for layout/layout_fragment_visualize_store.xml.
 */
public final class LayoutFragmentVisualizeStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this constructor, after every lookup has succeeded.
     */
    private LayoutFragmentVisualizeStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivSetting,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentVisualizeStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentVisualizeStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only supplies LayoutParams,
        // and the view is added by hand below, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.layout_fragment_visualize_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentVisualizeStoreBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // The lookups go iv_back, iv_setting, tab_layout, view_pager. If iv_setting is absent,
            // id stays R.id.iv_setting, the block breaks, and the last two ids are never checked.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The given view must be a ConstraintLayout, or this cast throws ClassCastException
            // even though all four children were found.
            return new LayoutFragmentVisualizeStoreBinding((ConstraintLayout) rootView, ivBack, ivSetting, tabLayout, viewPager);
        }
        // getResourceName gives the full name of the failed id, in the form package:id/name, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
