/*
 * Binds the message popup layout: a FrameLayout root holding an arrow, a tips text, and two title
 * and content sets, one of them paired with a SlideView and a scan image. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up the ten children by id in a fixed
 * order and builds the binding only when all are present. The first missing one ends the search
 * with a NullPointerException naming its id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.controller.widgets.SlideView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The message popup: a plain notice and an Alipay notice with its scan code, each with title and content.
 */
public final class PopupWindowMessageBinding implements ViewBinding {
  /**
   * Public root field; getRoot returns the same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivScanAlipay;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentAlipay;

  @NonNull
  public final SlideView slScanAlipay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentAlipay;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAlipay;

  /**
   * Public and unchecked, so only bind guarantees non-null views. Five parameters are TextView, so
   * swapping any two would compile; the call in bind must match this order.
   */
  public PopupWindowMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrow,
      @NonNull ImageView ivScanAlipay,
      @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentAlipay,
      @NonNull SlideView slScanAlipay,
      @NonNull TextView tvContent,
      @NonNull TextView tvContentAlipay,
      @NonNull TextView tvTips,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitleAlipay) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivScanAlipay = ivScanAlipay;
    this.llContent = llContent;
    this.llContentAlipay = llContentAlipay;
    this.slScanAlipay = slScanAlipay;
    this.tvContent = tvContent;
    this.tvContentAlipay = tvContentAlipay;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleAlipay = tvTitleAlipay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the popup's own root, which bind needs, instead of parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_window_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMessageBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // The throw below is reached only by breaking out of this block; a full set of views returns
    // from inside it.
    missingId: {
      // For example, if tv_tips is the only view absent, seven lookups pass, id is R.id.tv_tips at
      // the break, and the message ends with that id's resource name.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_scan_alipay;
      ImageView ivScanAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAlipay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_alipay;
      LinearLayout llContentAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llContentAlipay == null) {
        break missingId;
      }

      id = R.id.sl_scan_alipay;
      // slScanAlipay must be a SlideView or a subclass, since it is requested as that type.
      SlideView slScanAlipay = ViewBindings.findChildViewById(rootView, id);
      if (slScanAlipay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_alipay;
      TextView tvContentAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAlipay == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_alipay;
      TextView tvTitleAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlipay == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new PopupWindowMessageBinding((FrameLayout) rootView, arrow, ivScanAlipay, llContent, llContentAlipay, slScanAlipay, tvContent, tvContentAlipay, tvTips, tvTitle, tvTitleAlipay);
    }
    // getResourceName gives the missing id's package:type/entry name, so the message can be traced
    // back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
