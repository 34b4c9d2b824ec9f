/*
 * Keeps direct, typed references to the views of one inflated layout so callers need not look them
 * up again. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * eleven required child views by id in a fixed order and either builds the object or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the constructor.
 */
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.widget.MarqueeHorizontalTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutInitThemeElementNetEaseCloudMusic3301Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLyric;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final MarqueeHorizontalTextView mtDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtTitle;

  /**
   * View of type LyricViewX, found by R.id.lyrics; bind looks it up last, so a layout missing
   * several ids reports another id first.
   */
  @NonNull
  public final LyricViewX lyrics;

  public LayoutInitThemeElementNetEaseCloudMusic3301Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clControl,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivLyric,
      @NonNull ImageView ivMask,
      @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle,
      @NonNull LyricViewX lyrics) {
    this.rootView = rootView;
    this.clControl = clControl;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivLyric = ivLyric;
    this.ivMask = ivMask;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
    this.lyrics = lyrics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * see the three-argument overload.
   */
  @NonNull
  public static LayoutInitThemeElementNetEaseCloudMusic3301Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementNetEaseCloudMusic3301Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only builds the
    // root's layout params and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_init_theme_element_net_ease_cloud_music3301, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants through ViewBindings.findChildViewById; the final cast needs
   * rootView to be a FrameLayout, else a ClassCastException follows once every lookup succeeds.
   */
  @NonNull
  public static LayoutInitThemeElementNetEaseCloudMusic3301Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, then breaks out of this labeled block on
    // null, so after the block id holds the id that failed. Example: if cl_control and iv_bg are
    // found but iv_cover is not, the break at that step leaves id equal to R.id.iv_cover.
    missingId: {
      id = R.id.cl_control;
      ConstraintLayout clControl = ViewBindings.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lyric;
      ImageView ivLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivLyric == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lyrics;
      LyricViewX lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      return new LayoutInitThemeElementNetEaseCloudMusic3301Binding((FrameLayout) rootView, clControl, ivBg, ivCover, ivLyric, ivMask, ivNext, ivPlay, ivPrev, mtDesc, mtTitle, lyrics);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
