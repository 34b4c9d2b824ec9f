package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the FrameLayout root is held; the constructor takes no child views.
 */
public final class LayoutFragmentAppstoreContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFragmentAppstoreContainerBinding(@NonNull FrameLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
