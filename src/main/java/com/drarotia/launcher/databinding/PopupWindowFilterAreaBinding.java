package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only the FrameLayout root is stored, and getRoot returns that same instance.
 */
public final class PopupWindowFilterAreaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PopupWindowFilterAreaBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
