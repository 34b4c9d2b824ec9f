package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Same shape as the theme 2 home binding: a RelativeLayout root and one ViewPager2 field.
 */
public final class LayoutFragmentHomeTheme4Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    public LayoutFragmentHomeTheme4Binding(@NonNull RelativeLayout rootView,
                                            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
