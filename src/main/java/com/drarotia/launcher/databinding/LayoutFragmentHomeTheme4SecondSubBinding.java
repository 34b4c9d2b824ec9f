package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;

/**
 * The root is a NestedScrollableHost. The ViewPager2 and the IndicatorView are separate fields, so
 * any link between pager and indicator has to be made by the caller.
 */
public final class LayoutFragmentHomeTheme4SecondSubBinding implements ViewBinding {
    @NonNull
    public final NestedScrollableHost rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final IndicatorView indicator;

    public LayoutFragmentHomeTheme4SecondSubBinding(@NonNull NestedScrollableHost rootView,
                                                     @NonNull ViewPager2 viewPager,
                                                     @NonNull IndicatorView indicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
