/*
 * Binds the theme tab setting layout, whose root is itself a SettingWallpaperLayout with a second
 * SettingWallpaperLayout inside it. The only inflate takes a parent and an attach flag and passes
 * the root to bind. bind finds second_wallpaper_layout and throws a NullPointerException naming it
 * when it is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;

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

  @NonNull
  public static LayoutFragmentThemeTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass null as parent and false to get a detached root; there is no one-argument overload.
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabSettingBinding bind(@NonNull View rootView) {
    int id = R.id.second_wallpaper_layout;
    SettingWallpaperLayout secondWallpaperLayout = ViewBindings.findChildViewById(rootView, id);
    if (secondWallpaperLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a SettingWallpaperLayout, like the child, or the cast throws.
    return new LayoutFragmentThemeTabSettingBinding((SettingWallpaperLayout) rootView, secondWallpaperLayout);
  }
}
