// Generated form of the view binding for layout_init_theme_element_theme3301.xml.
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
 * Gives typed access to the root and six required children. `bind` fills all fields or throws.
 */
public final class LayoutInitThemeElementTheme3301Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEnter;

  /**
   * Typed as plain `View`, so any view class with id `ll_detail` satisfies `bind`, and callers get
   * no container-specific methods from it.
   */
  @NonNull
  public final View llDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views unchecked, in the same order `bind` looks them up.
   */
  public LayoutInitThemeElementTheme3301Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivEnter,
      @NonNull View llDetail,
      @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivEnter = ivEnter;
    this.llDetail = llDetail;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementTheme3301Binding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementTheme3301Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping `attachToRoot` false makes `inflate` return the layout root, not the parent, so the
    // later cast sees the right view.
    View root = inflater.inflate(R.layout.layout_init_theme_element_theme3301, parent, false);
    // A null parent here makes `addView` throw a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementTheme3301Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failed id stays readable after a break.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw.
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

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      // Because the variable is a `View`, this lookup can only fail on absence, never on type.
      View llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all six views found. A root that is not a `FrameLayout` throws here.
      return new LayoutInitThemeElementTheme3301Binding((FrameLayout) rootView, ivBg, ivCover, ivEnter, llDetail, tvDetail, tvTitle);
    }
    // Names the first missing id; for example, an absent `iv_enter` gives a message ending in
    // `id/iv_enter`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
