// Generated form of the view binding for layout_init_theme_element_brightness1201.xml.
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
import com.drarotia.launcher.theme.component.widget.control.VerticalSeekBarView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps four required views, one of them a VerticalSeekBarView, under a FrameLayout root; bind is
 * the path that confirms each exists.
 */
public final class LayoutInitThemeElementBrightness1201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBrightness;

  /**
   * The view under seekbar must be a VerticalSeekBarView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final VerticalSeekBarView seekbar;

  @NonNull
  public final TextView tvPercent;

  /**
   * Stores references only; no lookup or null check happens here.
   */
  public LayoutInitThemeElementBrightness1201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBrightness,
      @NonNull VerticalSeekBarView seekbar,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBrightness = ivBrightness;
    this.seekbar = seekbar;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementBrightness1201Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementBrightness1201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.layout_init_theme_element_brightness1201, parent, false);
    if (attachToParent) {
      // parent must not be null on this branch, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementBrightness1201Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_bg, iv_brightness, seekbar, tv_percent; when several are absent, the first
    // in this order is the one reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_brightness;
      ImageView ivBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar;
      VerticalSeekBarView seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a FrameLayout; otherwise
      // ClassCastException is thrown here.
      return new LayoutInitThemeElementBrightness1201Binding((FrameLayout) rootView, ivBg, ivBrightness, seekbar, tvPercent);
    }
    // id holds the ID whose lookup returned null, so the exception message carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
