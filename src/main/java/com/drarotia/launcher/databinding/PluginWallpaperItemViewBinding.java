package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One wallpaper item: a FrameLayout root with a single ImageView. getRoot hands back the root, not
 * the image.
 */
public final class PluginWallpaperItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView wallpaperImage;

  public PluginWallpaperItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView wallpaperImage) {
    this.rootView = rootView;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
