package com.drarotia.launcher.theme.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one add-app list row, built from an icon and a title inside a ConstraintLayout root.
 */
public final class LayoutViewItemAddAppListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutViewItemAddAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
