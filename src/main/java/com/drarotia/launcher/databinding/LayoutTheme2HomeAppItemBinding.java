package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binds layout_theme2_home_app_item. Each field is set once in the constructor and is final.
 */
public final class LayoutTheme2HomeAppItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final FrameLayout downloadLayout;

  @NonNull
  public final AppCompatImageView fgImage;

  @NonNull
  public final AppCompatTextView hasUpdateText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final DarkModeTextView titleText;

  public LayoutTheme2HomeAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatImageView deleteImage,
      @NonNull FrameLayout downloadLayout, @NonNull AppCompatImageView fgImage,
      @NonNull AppCompatTextView hasUpdateText, @NonNull AppCompatImageView iconImage,
      @NonNull DarkModeTextView titleText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.deleteImage = deleteImage;
    this.downloadLayout = downloadLayout;
    this.fgImage = fgImage;
    this.hasUpdateText = hasUpdateText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme2HomeAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and may be null. The caller
    // must add the returned root to a container itself.
    View root = inflater.inflate(R.layout.layout_theme2_home_app_item, parent, false);
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id naming the
    // first view not found, and lookups run in the order written.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(root, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(root, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.download_layout;
      FrameLayout downloadLayout = ViewBindings.findChildViewById(root, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(root, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView fgImage = ViewBindings.findChildViewById(root, id);
      if (fgImage == null) {
        break missingId;
      }

      id = R.id.hasUpdate;
      AppCompatTextView hasUpdateText = ViewBindings.findChildViewById(root, id);
      if (hasUpdateText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutTheme2HomeAppItemBinding((ConstraintLayout) root, bgImage, deleteImage,
          downloadLayout, fgImage, hasUpdateText, iconImage, titleText);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
