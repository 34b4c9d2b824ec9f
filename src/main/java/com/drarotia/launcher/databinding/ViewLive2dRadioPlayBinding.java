// Generated form of the view binding for view_live2d_radio_play.xml.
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
 * Binds the radio play layout: a public FrameLayout root and eight required children, with the
 * marquee text views taken from the base widget package rather than the live2d one.
 */
public final class ViewLive2dRadioPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View ivFlag;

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

  /**
   * The constructor is public, so a binding can also be built from views obtained elsewhere,
   * without going through the null checks in bind.
   */
  public ViewLive2dRadioPlayBinding(@NonNull FrameLayout rootView,
      @NonNull View ivCollect,
      @NonNull ImageView ivCover,
      @NonNull View ivFlag,
      @NonNull View ivNext,
      @NonNull ImageView ivPlay,
      @NonNull View ivPrev,
      @NonNull MarqueeHorizontalTextView mtDesc,
      @NonNull MarqueeHorizontalTextView mtTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivFlag = ivFlag;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.mtDesc = mtDesc;
    this.mtTitle = mtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dRadioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dRadioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, then attaching through addView when asked, keeps
    // attachment under the flag; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_live2d_radio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLive2dRadioPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so the exception after the block reports the exact missing
    // view.
    missingId: {
      id = R.id.iv_collect;
      View ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      View ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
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

      // mt_title is the last lookup; a layout missing both mt_desc and mt_title reports only
      // mt_desc, since the sequence stops at the first null.
      id = R.id.mt_title;
      MarqueeHorizontalTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      // Reached only after eight successful lookups; the FrameLayout cast assumes that root type.
      return new ViewLive2dRadioPlayBinding((FrameLayout) rootView, ivCollect, ivCover, ivFlag, ivNext, ivPlay, ivPrev, mtDesc, mtTitle);
    }
    // Example: without iv_collect the very first lookup fails, so id is R.id.iv_collect and no
    // other id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
