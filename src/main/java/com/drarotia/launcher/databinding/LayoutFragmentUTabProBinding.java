package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.u_tab_pro.component.InterceptHorizontalScrollView;

/**
 * The root and secondScrollView are both InterceptHorizontalScrollViews; contentFrame is a
 * FrameLayout.
 */
public final class LayoutFragmentUTabProBinding implements ViewBinding {
  @NonNull
  public final InterceptHorizontalScrollView rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final InterceptHorizontalScrollView secondScrollView;

  /**
   * secondScrollView comes before contentFrame in the arguments, opposite to the field order.
   */
  public LayoutFragmentUTabProBinding(@NonNull InterceptHorizontalScrollView rootView,
      @NonNull InterceptHorizontalScrollView secondScrollView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.secondScrollView = secondScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
