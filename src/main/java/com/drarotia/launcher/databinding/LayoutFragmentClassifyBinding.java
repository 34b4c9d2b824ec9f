package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the classify layout's views. The constructor only stores what it is given, so each view
 * must already exist when the binding is built.
 */
public final class LayoutFragmentClassifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout container;

    public LayoutFragmentClassifyBinding(@NonNull ConstraintLayout root,
                                          @NonNull ViewPager2 viewPager, @NonNull LinearLayout container) {
        this.root = root;
        this.viewPager = viewPager;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
