// Generated form of the view binding for layout_view_drive_mode_music.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView;
import com.drarotia.launcher.theme.component.R;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;
import com.drarotia.launcher.u_tab_pro2.DotNavigator;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_view_drive_mode_music: a ConstraintLayout root and thirteen required children.
 * These mix plain Views, ImageViews, a SeekBar and a ViewPager2 with DotNavigator, LyricPlusView
 * and MarqueeHorizontalTextView.
 */
public final class LayoutViewDriveModeMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field type is the class the layout must use for dot_navigator. A different class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DotNavigator dotNavigator;

  /**
   * Declared as View, unlike iv_cover, iv_flag and iv_play, so only View methods are available
   * without a cast. The same holds for ivMusicDisk, ivNext and ivPrev.
   */
  @NonNull
  public final View ivArrow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final View ivMusicDisk;

  @NonNull
  public final View ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View ivPrev;

  @NonNull
  public final LyricPlusView lyricsPlus;

  /**
   * mtDesc and mtTitle share one type, so their order in the constructor call matters, and a swap
   * would still compile.
   */
  @NonNull
  public final MarqueeHorizontalTextView mtDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtTitle;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns each parameter to the field of the same name without checks. The non-null fields rely
   * on bind having checked each view first.
   */
  public LayoutViewDriveModeMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotNavigator dotNavigator,
      @NonNull View ivArrow,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivFlag,
      @NonNull View ivMusicDisk,
      @NonNull View ivNext,
      @NonNull ImageView ivPlay,
      @NonNull View ivPrev,
      @NonNull LyricPlusView lyricsPlus,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle,
      @NonNull SeekBar seekbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotNavigator = dotNavigator;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.ivFlag = ivFlag;
    this.ivMusicDisk = ivMusicDisk;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.lyricsPlus = lyricsPlus;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
    this.seekbar = seekbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDriveModeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDriveModeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's ConstraintLayout. Attaching, when
    // asked for, happens through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_drive_mode_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks thirteen ids in the order below, from dot_navigator to view_pager, and returns a
   * binding only if all of them are present.
   */
  @NonNull
  public static LayoutViewDriveModeMusicBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      id = R.id.dot_navigator;
      DotNavigator dotNavigator = ViewBindings.findChildViewById(rootView, id);
      if (dotNavigator == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      View ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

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

      id = R.id.iv_music_disk;
      View ivMusicDisk = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicDisk == null) {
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

      id = R.id.lyrics_plus;
      LyricPlusView lyricsPlus = ViewBindings.findChildViewById(rootView, id);
      if (lyricsPlus == null) {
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
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found. The root must also be a ConstraintLayout
      // for the cast to succeed.
      return new LayoutViewDriveModeMusicBinding((ConstraintLayout) rootView, dotNavigator, ivArrow, ivCover, ivFlag, ivMusicDisk, ivNext, ivPlay, ivPrev, lyricsPlus, mtDesc, mtTitle, seekbar, viewPager);
    }
    // With several views missing, only the first in lookup order is reported. For example, if both
    // iv_cover and seekbar are absent, the message names iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception, never by a null binding or a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
