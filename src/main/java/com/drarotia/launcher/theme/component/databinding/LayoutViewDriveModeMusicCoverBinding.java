package com.drarotia.launcher.theme.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the drive-mode music cover, with a background image and a cover image under one
 * root.
 */
public final class LayoutViewDriveModeMusicCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView coverImage;

  public LayoutViewDriveModeMusicCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatImageView coverImage) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.coverImage = coverImage;
  }

  /**
   * Returns the root passed in, as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
