// Generated form of the view binding for layout_app_store3x401.xml.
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

public final class LayoutAppStore3x401Binding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. It is public here, so callers can also read it
   * directly.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvFlag;

  /**
   * Public, so a binding can also be built from views found elsewhere; only bind checks them for
   * null.
   */
  public LayoutAppStore3x401Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivFlag,
      @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFlag = ivFlag;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppStore3x401Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppStore3x401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; parent is only used to build its layout
    // params.
    View root = inflater.inflate(R.layout.layout_app_store_3x4_01, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppStore3x401Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_bg, iv_flag, tv_flag; the first one that is null ends the block, and only
    // that view is reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // Built only after all three views are found; the cast needs a FrameLayout root.
      return new LayoutAppStore3x401Binding((FrameLayout) rootView, ivBg, ivFlag, tvFlag);
    }
    // The id of the failed lookup becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
