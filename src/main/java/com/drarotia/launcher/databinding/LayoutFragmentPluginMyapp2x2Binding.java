package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView2;

/**
 * Holds a ConstraintLayout root with one HomeLocalAppIconView2 child. getRoot returns that root,
 * and both fields are set once and never change.
 */
public final class LayoutFragmentPluginMyapp2x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeLocalAppIconView2 appIcon;

  public LayoutFragmentPluginMyapp2x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HomeLocalAppIconView2 appIcon) {
    this.rootView = rootView;
    this.appIcon = appIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
