package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.u_tab_pro2.DotNavigator;

/**
 * Holds the pager and its dot indicator; with no bind or inflate method, callers pass the views to
 * the constructor.
 */
public final class ViewEditableViewPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DotNavigator dotNavigator;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewEditableViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull DotNavigator dotNavigator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotNavigator = dotNavigator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
