package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

/**
 * Every child view is required; bind throws NullPointerException naming the first one absent.
 */
public final class ViewMusicWallpaperSelectorItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final AppCompatImageView ivShow;

  @NonNull
  public final AppCompatImageView ivVideoFlag;

  @NonNull
  public final TextView tvFlag;

  public ViewMusicWallpaperSelectorItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivShadow, @NonNull AppCompatImageView ivShow,
      @NonNull AppCompatImageView ivVideoFlag, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
    this.ivShow = ivShow;
    this.ivVideoFlag = ivVideoFlag;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicWallpaperSelectorItemLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception names the first missing child.
    int id;
    missingId: {
      id = R.id.iv_shadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_show;
      AppCompatImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.iv_video_flag;
      AppCompatImageView ivVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlag == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ViewMusicWallpaperSelectorItemLayoutBinding((ConstraintLayout) rootView, ivShadow,
          ivShow, ivVideoFlag, tvFlag);
    }
    // Reached only by break; getResourceName turns the numeric ID into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
