package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Theme 1 navigator bar: a LinearLayout root plus a second LinearLayout, subBar, exposed as its
 * own field.
 */
public final class LayoutFragmentNavigatorBarTheme1Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout subBar;

  public LayoutFragmentNavigatorBarTheme1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subBar) {
    this.rootView = rootView;
    this.subBar = subBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
