package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Theme 4 navigator bar layout exposes only its LinearLayout root, like theme 2.
 */
public final class LayoutFragmentNavigatorBarTheme4Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutFragmentNavigatorBarTheme4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
