/*
 * Binds the music wallpaper selector item layout to typed fields for its shadow, preview and
 * video-flag images, its flag text and an item_view child. inflate creates the ConstraintLayout
 * root and passes it to bind, which can also be called directly on an inflated root. bind checks
 * the five ids in a fixed order and throws on the first that does not resolve, so every field of a
 * built binding is present.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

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

  /**
   * Only needs to be some View with the item_view id; it is not narrowed to a subclass.
   */
  @NonNull
  public final View itemView;

  public ViewMusicWallpaperSelectorItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivShadow,
      @NonNull AppCompatImageView ivShow,
      @NonNull AppCompatImageView ivVideoFlag,
      @NonNull TextView tvFlag,
      @NonNull View itemView) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
    this.ivShow = ivShow;
    this.ivVideoFlag = ivVideoFlag;
    this.tvFlag = tvFlag;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicWallpaperSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicWallpaperSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is done afterward so that
    // bind receives the item root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_music_wallpaper_selector_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicWallpaperSelectorItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_shadow, iv_show, iv_video_flag, tv_flag, item_view. For example, if tv_flag and
    // item_view are both absent, the first three succeed and only tv_flag is reported.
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

      id = R.id.item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ViewMusicWallpaperSelectorItemLayoutBinding((ConstraintLayout) rootView, ivShadow, ivShow, ivVideoFlag, tvFlag, itemView);
    }
    // id still holds the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
