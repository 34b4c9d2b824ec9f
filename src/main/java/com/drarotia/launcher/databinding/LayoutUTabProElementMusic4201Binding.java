// Generated form of the view binding for layout_utab_pro_element_music4201.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.widget.MarqueeHorizontalTextView;
import com.drarotia.launcher.main.themestore.v2.widget.PlayerView;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds a reference to each required child view of the music 4201 element layout, plus its
 * FrameLayout root, so callers reach those views through fields instead of repeated lookups.
 * Instances come from bind, either directly or through one of the inflate overloads. Because bind
 * throws rather than building a partial object, every field is non-null once the object exists.
 */
public final class LayoutUTabProElementMusic4201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying fl_cover_group; callers that need
   * a specific type must cast it themselves.
   */
  @NonNull
  public final View flCoverGroup;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLyric;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LyricPlusView lyricsPlus;

  @NonNull
  public final MarqueeHorizontalTextView mtDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtTitle;

  /**
   * Like flCoverGroup, this is bound as a plain View, so any view type with the player_group id
   * satisfies bind.
   */
  @NonNull
  public final View playerGroup;

  @NonNull
  public final PlayerView pvBg;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Stores all sixteen views exactly as given and checks none of them; bind is the path that
   * guarantees each one is present and of the right class.
   */
  public LayoutUTabProElementMusic4201Binding(@NonNull FrameLayout rootView,
      @NonNull View flCoverGroup,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBg,
      @NonNull ImageView ivFlag,
      @NonNull ImageView ivLyric,
      @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev,
      @NonNull LyricPlusView lyricsPlus,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle,
      @NonNull View playerGroup,
      @NonNull PlayerView pvBg,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.flCoverGroup = flCoverGroup;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivFlag = ivFlag;
    this.ivLyric = ivLyric;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.lyricsPlus = lyricsPlus;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
    this.playerGroup = playerGroup;
    this.pvBg = pvBg;
    this.seekbar = seekbar;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the view to add to a container when
   * inflate ran without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so LayoutInflater has no container against
   * which to resolve the root's layout attributes from the XML.
   */
  @NonNull
  public static LayoutUTabProElementMusic4201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementMusic4201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater uses parent only to build the root's layout params.
    // Asking it to attach would make it return parent instead of the inflated root that bind
    // needs.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_music4201, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the fifteen required children under rootView in a fixed order and builds the
   * binding only if all of them are found. The first absent id ends the search and is named in the
   * thrown exception. rootView must be a FrameLayout, or the cast in the final step fails with a
   * ClassCastException.
   */
  @NonNull
  public static LayoutUTabProElementMusic4201Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and identifies
    // which lookup failed.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the error lines;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.fl_cover_group;
      // findChildViewById searches the children of rootView and returns null when none of them
      // carries the id.
      View flCoverGroup = ViewBindings.findChildViewById(rootView, id);
      if (flCoverGroup == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // The generic result is cast to ImageView on assignment, so a view of another class under
      // iv_bg throws a ClassCastException instead of being reported as missing.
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

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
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

      // Custom view types are matched in the same way: the view found under lyrics_plus must be a
      // LyricPlusView or a subclass of it.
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

      id = R.id.player_group;
      View playerGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerGroup == null) {
        break missingId;
      }

      id = R.id.pv_bg;
      PlayerView pvBg = ViewBindings.findChildViewById(rootView, id);
      if (pvBg == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      return new LayoutUTabProElementMusic4201Binding((FrameLayout) rootView, flCoverGroup, ivBg, ivCover, ivCoverBg, ivFlag, ivLyric, ivNext, ivPlay, ivPrev, lyricsPlus, mtDesc, mtTitle, playerGroup, pvBg, seekbar);
    }
    // For example, if iv_cover is absent, the lookups stop right after fl_cover_group and iv_bg
    // succeed and id still equals R.id.iv_cover. getResourceName then turns it into its full
    // resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
