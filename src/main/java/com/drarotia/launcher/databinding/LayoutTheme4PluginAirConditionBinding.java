package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only its ConstraintLayout root; getRoot returns the instance given to the constructor.
 */
public final class LayoutTheme4PluginAirConditionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutTheme4PluginAirConditionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
