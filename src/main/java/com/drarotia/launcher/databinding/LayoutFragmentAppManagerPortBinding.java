package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Exposes the FrameLayout root and its ViewPager2; getRoot returns that root widened to View.
 */
public final class LayoutFragmentAppManagerPortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public LayoutFragmentAppManagerPortBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
