package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;

/**
 * The root and secondWallpaperLayout are both SettingWallpaperLayouts. getRoot returns the one
 * passed first.
 */
public final class LayoutFragmentThemeTabSettingBinding implements ViewBinding {
  @NonNull
  public final SettingWallpaperLayout rootView;

  @NonNull
  public final SettingWallpaperLayout secondWallpaperLayout;

  public LayoutFragmentThemeTabSettingBinding(@NonNull SettingWallpaperLayout rootView,
      @NonNull SettingWallpaperLayout secondWallpaperLayout) {
    this.rootView = rootView;
    this.secondWallpaperLayout = secondWallpaperLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
