// Generated form of the view binding for layout_init_theme_element_installation3102.xml.
package com.drarotia.launcher.theme.component.databinding;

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
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed holder for layout_init_theme_element_installation3102: the FrameLayout root, background,
 * download and enter images, and a title text.
 */
public final class LayoutInitThemeElementInstallation3102Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvTitle;

  /**
   * The non-null fields rely on bind calling this only after all four lookups succeeded; three
   * parameters are ImageViews, so their order must match bind's call.
   */
  public LayoutInitThemeElementInstallation3102Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivDownload,
      @NonNull ImageView ivEnter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDownload = ivDownload;
    this.ivEnter = ivEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementInstallation3102Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; its XML layout attributes are not turned into LayoutParams
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementInstallation3102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout itself for bind; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_init_theme_element_installation3102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementInstallation3102Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_bg, iv_download, iv_enter, tv_title; the first missing one ends the search
    // with id still naming it, e.g. without iv_enter the message reports iv_enter and tv_title is
    // not searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast assumes the layout's top element is a FrameLayout; another type throws
      // ClassCastException.
      return new LayoutInitThemeElementInstallation3102Binding((FrameLayout) rootView, ivBg, ivDownload, ivEnter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
