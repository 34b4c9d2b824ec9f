package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the file operation fragment; the FrameLayout root is the only view it exposes.
 */
public final class LayoutFileOperationFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFileOperationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomControlLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout middleControlLayout, @NonNull LinearLayout topControlLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
