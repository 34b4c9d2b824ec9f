// Generated form of the view binding for layout_utab_pro_element_radio3402.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.widget.MarqueeHorizontalTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_utab_pro_element_radio3402 with one final field per required view. Besides the
 * controls, cover and marquee texts it also requires an iv_flag image, so a layout without one
 * fails in bind.
 */
public final class LayoutUTabProElementRadio3402Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  /**
   * Required like every other field here. A layout lacking iv_flag makes bind throw after iv_bg,
   * iv_collect and iv_cover have already been found.
   */
  @NonNull
  public final ImageView ivFlag;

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
   * The declaration order puts tvTitle first, but the constructor and bind both pass tvSubtitle
   * first. A call that follows the field order would compile and bind each text to the other's
   * view.
   */
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSubtitle;

  /**
   * Parameters follow bind's lookup order, with ivFlag between ivCover and ivNext. Six parameters
   * share the type ImageView, so a misordered call still compiles.
   */
  public LayoutUTabProElementRadio3402Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCollect,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivFlag,
      @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivFlag = ivFlag;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementRadio3402Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no layout parameters from a
    // container until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementRadio3402Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left to the addView below rather than the inflater. The parent
    // here only shapes the root's layout parameters, and passing true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_radio3402, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementRadio3402Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this labelled block at once, and the later ids are never checked. A
    // layout missing two views therefore reports only the first in this order.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Example: if iv_flag is absent while the three ids before it exist, id holds R.id.iv_flag
      // at the break. The exception message then ends with that id's resource name.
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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point. The only remaining failure is a
      // ClassCastException if the root is not a FrameLayout.
      return new LayoutUTabProElementRadio3402Binding((FrameLayout) rootView, ivBg, ivCollect, ivCover, ivFlag, ivNext, ivPlay, ivPrev, mtDesc, mtTitle, tvSubtitle, tvTitle);
    }
    // The label and this local share the name missingId, which Java allows because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
