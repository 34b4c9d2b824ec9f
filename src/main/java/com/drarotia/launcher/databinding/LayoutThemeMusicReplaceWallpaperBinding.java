// Generated form of the view binding for layout_theme_music_replace_wallpaper.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.widget.MarqueeHorizontalTextView;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.main.themestore.v2.widget.PlayerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the twenty required views of the music wallpaper replacement layout
 * under a FrameLayout root. These include images for previous, play, next and lyric, two marquee
 * text views, a LoadingStatusView, a PlayerView, a selector list and progress views. All fields
 * are public and final and are set once by the constructor, which bind calls only after every view
 * has been found.
 */
public final class LayoutThemeMusicReplaceWallpaperBinding implements ViewBinding {
  /**
   * Public here and also returned by getRoot; both give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, like several fields below, so callers get no widget-specific methods
   * without a cast.
   */
  @NonNull
  public final View appendProgress;

  @NonNull
  public final ImageView ivArrow;

  /**
   * ivBack and tvBack are both plain View fields, so either can be used only through View methods
   * unless cast.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivLyric;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final MarqueeHorizontalTextView mtDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtTitle;

  @NonNull
  public final View prependProgress;

  /**
   * A PlayerView found by ID like the standard views. The assignment in bind throws
   * ClassCastException if the view at pv_bg is of another class.
   */
  @NonNull
  public final PlayerView pvBg;

  @NonNull
  public final RecyclerView rvSelector;

  @NonNull
  public final View seekbar;

  @NonNull
  public final View tvBack;

  @NonNull
  public final View viewPreview;
  @NonNull
  public final View apply;

  /**
   * Public, so code can also build a binding from views it already holds. The constructor performs
   * no checks of its own; bind is the path that verifies every view exists.
   */
  public LayoutThemeMusicReplaceWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull View appendProgress,
      @NonNull ImageView ivArrow,
      @NonNull View ivBack,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBg,
      @NonNull ImageView ivLyric,
      @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle,
      @NonNull View prependProgress,
      @NonNull PlayerView pvBg,
      @NonNull RecyclerView rvSelector,
      @NonNull View seekbar,
      @NonNull View tvBack,
      @NonNull View viewPreview,
      @NonNull View apply) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivLyric = ivLyric;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.loadingStatus = loadingStatus;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
    this.prependProgress = prependProgress;
    this.pvBg = pvBg;
    this.rvSelector = rvSelector;
    this.seekbar = seekbar;
    this.tvBack = tvBack;
    this.viewPreview = viewPreview;
    this.apply = apply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeMusicReplaceWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the FrameLayout root is what bind receives, then adds it to parent only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutThemeMusicReplaceWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_theme_music_replace_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeMusicReplaceWallpaperBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so leaving the missingId block from any
    // check carries that value to the exception below.
    int id;
    // The twenty lookups run in the order the fields are declared, from append_progress to apply,
    // and stop at the first miss. A layout missing both seekbar and apply reports only seekbar.
    missingId: {
      id = R.id.append_progress;
      View appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_lyric;
      ImageView ivLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivLyric == null) {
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

      // Project widgets such as LoadingStatusView, MarqueeHorizontalTextView and PlayerView are
      // found the same way; the generic return takes its type from the variable it is assigned to.
      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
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

      id = R.id.prepend_progress;
      View prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.pv_bg;
      PlayerView pvBg = ViewBindings.findChildViewById(rootView, id);
      if (pvBg == null) {
        break missingId;
      }

      id = R.id.rv_selector;
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = R.id.seekbar;
      View seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      View tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.view_preview;
      View viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      // apply is the last required view, so a layout missing only apply still performs the
      // nineteen earlier lookups before failing.
      id = R.id.apply;
      View apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, even though every
      // child was found.
      return new LayoutThemeMusicReplaceWallpaperBinding((FrameLayout) rootView, appendProgress, ivArrow, ivBack, ivBg, ivCover, ivCoverBg, ivLyric, ivNext, ivPlay, ivPrev, loadingStatus, mtDesc, mtTitle, prependProgress, pvBg, rvSelector, seekbar, tvBack, viewPreview, apply);
    }
    // Converts the numeric ID to its resource name so the NullPointerException message identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
