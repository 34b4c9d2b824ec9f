// Generated form of the view binding for layout_u_tab_pro_element_bd_listen_book_3_3_01.xml.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds final references to two images and two text views of one inflated layout, plus its
 * FrameLayout root, so code that fills the item touches fields instead of searching the tree each
 * time.
 */
public final class LayoutUTabProElementBdListenBook3301Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public LayoutUTabProElementBdListenBook3301Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2,
      @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementBdListenBook3301Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the result is detached and its root has no container
    // layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementBdListenBook3301Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching is done by hand below; parent
    // still shapes the root's layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_u_tab_pro_element_bd_listen_book_3_3_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementBdListenBook3301Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked as iv_bg, iv_bg2, tv_desc, tv_title; the first one not found stops the
    // search. For example, a layout lacking tv_desc leaves id at R.id.tv_desc and tv_title is
    // never looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast then requires the root view itself to be a
      // FrameLayout or it throws ClassCastException.
      return new LayoutUTabProElementBdListenBook3301Binding((FrameLayout) rootView, ivBg, ivBg2, tvDesc, tvTitle);
    }
    // Only the break path gets here, and the thrown message ends with the resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
