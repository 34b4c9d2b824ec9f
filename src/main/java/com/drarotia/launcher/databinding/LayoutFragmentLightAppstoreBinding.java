package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Same field set as the classify binding: a ConstraintLayout root, a ViewPager2 and a LinearLayout
 * container. Each is stored once and never reassigned.
 */
public final class LayoutFragmentLightAppstoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout container;

    public LayoutFragmentLightAppstoreBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ViewPager2 viewPager, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
