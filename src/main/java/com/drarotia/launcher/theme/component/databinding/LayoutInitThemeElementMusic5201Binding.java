// Generated form of the view binding for layout_init_theme_element_music_5_2_01.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds nine required children of a layout whose root is a ConstraintLayout, so getRoot and
 * rootView expose that type directly.
 */
public final class LayoutInitThemeElementMusic5201Binding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind; a layout rooted in any other class fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Fields and parameters list prev, play and next in that order, matching the lookups in bind.
   */
  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final MarqueeHorizontalTextView mtTitle;

  @NonNull
  public final MarqueeHorizontalTextView mtDesc;

  /**
   * Looked up as a plain TextView, while title and description use MarqueeHorizontalTextView.
   */
  @NonNull
  public final TextView tvLyrics;

  /**
   * The adjacent ImageView parameters ivPrev, ivPlay and ivNext can be swapped in a direct call
   * without any compile error, since their types match.
   */
  public LayoutInitThemeElementMusic5201Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivFlag,
      @NonNull ImageView ivPrev,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivNext,
      @NonNull MarqueeHorizontalTextView mtTitle,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull TextView tvLyrics) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivFlag = ivFlag;
    this.ivPrev = ivPrev;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.mtTitle = mtTitle;
    this.mtDesc = mtDesc;
    this.tvLyrics = tvLyrics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementMusic5201Binding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and its own layout_ attributes are dropped, since there is no parent
    // to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementMusic5201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads layout_init_theme_element_music_5_2_01; the inflater never attaches, leaving that to
    // addView below.
    View root = inflater.inflate(R.layout.layout_init_theme_element_music_5_2_01, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementMusic5201Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path reports the right id.
    int id;
    missingId: {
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

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.mt_title;
      // Assignment to a MarqueeHorizontalTextView variable throws ClassCastException if the view
      // with id mt_title is of another class.
      MarqueeHorizontalTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      id = R.id.mt_desc;
      MarqueeHorizontalTextView mtDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtDesc == null) {
        break missingId;
      }

      id = R.id.tv_lyrics;
      TextView tvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      // Runs only once all nine children are non-null.
      return new LayoutInitThemeElementMusic5201Binding((ConstraintLayout) rootView, ivBg, ivCover, ivFlag, ivPrev, ivPlay, ivNext, mtTitle, mtDesc, tvLyrics);
    }
    // For example, a layout missing iv_play but containing the rest breaks at that lookup, and the
    // message carries the iv_play resource name, not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
