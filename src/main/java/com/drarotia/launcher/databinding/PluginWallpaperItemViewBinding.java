/*
 * Binds the plugin_wallpaper_item_view layout: a FrameLayout root with a single wallpaper
 * ImageView. inflate creates the tree and passes the root to bind. bind resolves wallpaper_image
 * and returns the binding, or throws a NullPointerException naming that id by resource name when
 * it is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginWallpaperItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginWallpaperItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView attaches and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.plugin_wallpaper_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginWallpaperItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // wallpaper_image is the only required child, so it is always the id named if bind fails on
      // a lookup.
      id = R.id.wallpaper_image;
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      // Cast to FrameLayout; a root of any other type throws ClassCastException here.
      return new PluginWallpaperItemViewBinding((FrameLayout) rootView, wallpaperImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
