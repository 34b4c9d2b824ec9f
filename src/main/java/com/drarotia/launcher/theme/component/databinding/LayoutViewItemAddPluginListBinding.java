package com.drarotia.launcher.theme.component.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one add-plugin list row, built from a FrameLayout icon container, an icon and a
 * title.
 */
public final class LayoutViewItemAddPluginListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutViewItemAddPluginListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconLayout, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
