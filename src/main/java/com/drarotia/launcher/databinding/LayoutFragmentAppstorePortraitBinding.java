package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * getRoot returns the ConstraintLayout root passed as the first constructor argument.
 */
public final class LayoutFragmentAppstorePortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutFragmentAppstorePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout contentLayout, @NonNull ImageView searchBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
