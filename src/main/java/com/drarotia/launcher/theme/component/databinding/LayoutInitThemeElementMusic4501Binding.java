// Generated form of the view binding for layout_init_theme_element_music4501.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView;
import com.drarotia.launcher.theme.component.R;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Wraps the layout's FrameLayout root and eleven required children; because every field is final,
 * a successful bind keeps each one non-null for the binding's whole life.
 */
public final class LayoutInitThemeElementMusic4501Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field names mirror the ids looked up in bind, so ivArrow holds the view with id iv_arrow.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  /**
   * Declared as LyricPlusView; a differently typed view under lyrics_plus fails bind with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final LyricPlusView lyricsPlus;

  @NonNull
  public final MarqueeHorizontalTextView mtDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtTitle;

  /**
   * Bound as the platform SeekBar, so its progress methods are usable without a cast.
   */
  @NonNull
  public final SeekBar seekbar;

  /**
   * Direct construction skips every existence check; arguments must follow this parameter order,
   * since most of them share the ImageView type and a mix-up would still compile.
   */
  public LayoutInitThemeElementMusic4501Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivFlag,
      @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev,
      @NonNull LyricPlusView lyricsPlus,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivFlag = ivFlag;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.lyricsPlus = lyricsPlus;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout stored at construction rather than performing a fresh lookup.
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementMusic4501Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementMusic4501Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to inflate only to build matching layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.layout_init_theme_element_music4501, parent, false);
    if (attachToParent) {
      // Runs before bind, so a layout missing a required child is already inside parent when bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementMusic4501Binding bind(@NonNull View rootView) {
    // Written just before each findChildViewById call; after a break it still names the failed
    // lookup.
    int id;
    // Every break below jumps past the block to the error path; the block otherwise ends in a
    // return, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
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

      // The cast to FrameLayout is checked only here, after all children have been found.
      return new LayoutInitThemeElementMusic4501Binding((FrameLayout) rootView, ivArrow, ivBg, ivCover, ivFlag, ivNext, ivPlay, ivPrev, lyricsPlus, mtDesc, mtTitle, seekbar);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string, for example
    // the seekbar id for a layout lacking that view, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
