package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two distinct FrameLayout references: the root returned by getRoot and the inner
 * contentLayout.
 */
public final class LayoutUTabProElementAppsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  public LayoutUTabProElementAppsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
