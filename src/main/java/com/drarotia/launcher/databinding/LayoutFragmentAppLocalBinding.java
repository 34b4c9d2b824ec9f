package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;

/**
 * The root is a NestedScrollableHost holding a ViewPager2 and its IndicatorView.
 */
public final class LayoutFragmentAppLocalBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final IndicatorView fragmentAppRankIndicator;

  @NonNull
  public final ViewPager2 fragmentAppRankViewPager;

  /**
   * The pager comes before the indicator, opposite to the field order; their different types make
   * a swapped call fail to compile.
   */
  public LayoutFragmentAppLocalBinding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 fragmentAppRankViewPager,
      @NonNull IndicatorView fragmentAppRankIndicator) {
    this.rootView = rootView;
    this.fragmentAppRankIndicator = fragmentAppRankIndicator;
    this.fragmentAppRankViewPager = fragmentAppRankViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
