package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Navigator bar container layout: a single FrameLayout root and no other fields.
 */
public final class LayoutFragmentNavigatorBarContainerBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  public LayoutFragmentNavigatorBarContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
