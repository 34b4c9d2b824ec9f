package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root and secondLayout are both RelativeLayouts. getRoot returns rootView, never
 * secondLayout.
 */
public final class LayoutFragmentSettingStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout secondLayout;

  public LayoutFragmentSettingStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
