// Generated form of the view binding for view_live2d_music_play.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the music play layout with a FrameLayout root and nine required children, including two
 * marquee text views of the project's live2d widget class.
 */
public final class ViewLive2dMusicPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final View ivLyric;

  @NonNull
  public final View ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View ivPrev;

  @NonNull
  public final MarqueeHorizontalTextView mtDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtTitle;

  @NonNull
  public final SeekBar seekbar;

  public ViewLive2dMusicPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivFlag,
      @NonNull View ivLyric,
      @NonNull View ivNext,
      @NonNull ImageView ivPlay,
      @NonNull View ivPrev,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFlag = ivFlag;
    this.ivLyric = ivLyric;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it; whether the root is added is
    // decided only by attachToParent.
    View root = inflater.inflate(R.layout.view_live2d_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLive2dMusicPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null stops the sequence, so later ids are not
    // checked in that call.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_lyric;
      View ivLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivLyric == null) {
        break missingId;
      }

      id = R.id.iv_next;
      View ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      View ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.mt_desc;
      MarqueeHorizontalTextView mtDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtDesc == null) {
        break missingId;
      }

      id = R.id.mt_title;
      MarqueeHorizontalTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // seekbar is the last lookup, so its absence is reported only when all eight earlier views
      // were found.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; getRoot then returns it with that type.
      return new ViewLive2dMusicPlayBinding((FrameLayout) rootView, ivCover, ivFlag, ivLyric, ivNext, ivPlay, ivPrev, mtDesc, mtTitle, seekbar);
    }
    // Example: inflating a layout that lacks iv_play leaves id equal to R.id.iv_play, and the
    // exception message is the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
