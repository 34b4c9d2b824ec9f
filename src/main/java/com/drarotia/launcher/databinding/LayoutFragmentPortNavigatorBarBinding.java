package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the LinearLayout root is kept as a field, and getRoot returns it.
 */
public final class LayoutFragmentPortNavigatorBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFragmentPortNavigatorBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
