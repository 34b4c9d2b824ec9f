package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds a ViewPager2 under a RelativeLayout root. getRoot returns the RelativeLayout, not the
 * pager.
 */
public final class LayoutFragmentPortHomeTheme2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public LayoutFragmentPortHomeTheme2Binding(@NonNull RelativeLayout rootView,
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
