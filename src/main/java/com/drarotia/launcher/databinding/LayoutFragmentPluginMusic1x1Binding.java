package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Music1x1 plugin layout: a ConstraintLayout root and an ImageView cover, stored once and never
 * reassigned.
 */
public final class LayoutFragmentPluginMusic1x1Binding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView cover;

  public LayoutFragmentPluginMusic1x1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
