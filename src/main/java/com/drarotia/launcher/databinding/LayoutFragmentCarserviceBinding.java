package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the car service fragment; getRoot returns the LinearLayout root given to the
 * constructor.
 */
public final class LayoutFragmentCarserviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFragmentCarserviceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
