package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;

/**
 * The root is a NestedScrollableHost rather than a plain layout, wrapping a ViewPager2 with an
 * IndicatorView.
 */
public final class LayoutFragmentAppCustomEditBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * viewPager comes before indicatorView, the reverse of the field order; their distinct types
   * keep a swapped call from compiling.
   */
  public LayoutFragmentAppCustomEditBinding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 viewPager, @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
