package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding that keeps the root, content, list and tab views. The three LinearLayout arguments
 * are accepted but not stored, so they cannot be reached here.
 */
public final class LayoutCarPlayPluginCenterBinding implements ViewBinding {
    public final ConstraintLayout contentView;
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    public LayoutCarPlayPluginCenterBinding(FrameLayout rootView, ConstraintLayout contentView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, TabLayout tabLayout) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer FrameLayout, not contentView.
        return this.rootView;
    }
}
