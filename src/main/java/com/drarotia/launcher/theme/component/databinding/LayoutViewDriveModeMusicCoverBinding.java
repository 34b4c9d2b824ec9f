/*
 * Binds four AppCompatImageViews of a music cover layout, bgImage, coverImage, ivCover and
 * ivMusicDisk, under a ConstraintLayout root. inflate builds the tree and passes the root to bind,
 * which looks the four images up in that order and throws on the first missing one, so a returned
 * binding always holds all four.
 */
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutViewDriveModeMusicCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMusicDisk;

  public LayoutViewDriveModeMusicCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatImageView coverImage,
      @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivMusicDisk) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.coverImage = coverImage;
    this.ivCover = ivCover;
    this.ivMusicDisk = ivMusicDisk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDriveModeMusicCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDriveModeMusicCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is attached with addView afterwards,
    // which needs parent to be non-null when attaching.
    View root = inflater.inflate(R.layout.layout_view_drive_mode_music_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDriveModeMusicCoverBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first; the shared id variable is what lets the single error path
    // after the block report the right view.
    missingId: {
      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This is the last lookup. If only iv_music_disk is missing, the three images before it are
      // found and discarded, and the error names iv_music_disk.
      id = R.id.iv_music_disk;
      AppCompatImageView ivMusicDisk = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicDisk == null) {
        break missingId;
      }

      return new LayoutViewDriveModeMusicCoverBinding((ConstraintLayout) rootView, bgImage, coverImage, ivCover, ivMusicDisk);
    }
    // getResourceName needs the root's Resources to hold the id; it yields the package-qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
