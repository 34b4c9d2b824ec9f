package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Theme 2 navigator bar layout exposes only its LinearLayout root.
 */
public final class LayoutFragmentNavigatorBarTheme2Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutFragmentNavigatorBarTheme2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
