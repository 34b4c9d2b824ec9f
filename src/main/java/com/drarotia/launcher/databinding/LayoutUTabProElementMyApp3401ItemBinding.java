package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Both image fields share a type, so swapping them in a constructor call compiles silently. The
 * order is actionImage first, then iconImage.
 */
public final class LayoutUTabProElementMyApp3401ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final AppCompatImageView iconImage;

  public LayoutUTabProElementMyApp3401ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionImage, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
