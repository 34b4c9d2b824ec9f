package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * rootView is a FrameLayout, while contentLayout is a ConstraintLayout reference. rvWallpapers and
 * tabLayout are final once the constructor sets them.
 */
public final class LayoutWebtapPluginCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TabLayout tabLayout;

  public LayoutWebtapPluginCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rowTemperature,
      @NonNull LinearLayout rowTpms, @NonNull LinearLayout rowWaterRemind,
      @NonNull RecyclerView rvWallpapers, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rvWallpapers = rvWallpapers;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
