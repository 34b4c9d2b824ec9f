package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Navigator bar layout with only a FrameLayout root, which getRoot returns.
 */
public final class LayoutFragmentNavigatorBarCarPlayBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  public LayoutFragmentNavigatorBarCarPlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
