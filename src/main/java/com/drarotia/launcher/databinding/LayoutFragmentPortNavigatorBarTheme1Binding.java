package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the LinearLayout root is kept as a field, and getRoot returns it.
 */
public final class LayoutFragmentPortNavigatorBarTheme1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFragmentPortNavigatorBarTheme1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
