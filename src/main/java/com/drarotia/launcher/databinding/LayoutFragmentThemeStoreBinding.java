package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class LayoutFragmentThemeStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the three views as given. getRoot returns the ConstraintLayout passed as rootView,
     * which is also exposed as rootLayout.
     */
    public LayoutFragmentThemeStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootView;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
