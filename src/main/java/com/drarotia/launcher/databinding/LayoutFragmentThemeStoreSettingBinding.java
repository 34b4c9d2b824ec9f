package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;

/**
 * Holds a SettingWallpaperLayout inside a ConstraintLayout root. getRoot returns the
 * ConstraintLayout, not the wallpaper layout.
 */
public final class LayoutFragmentThemeStoreSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingWallpaperLayout wallpaperLayout;

  public LayoutFragmentThemeStoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingWallpaperLayout wallpaperLayout) {
    this.rootView = rootView;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
