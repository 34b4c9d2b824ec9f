// Generated form of the view binding for layout_utab_pro_element_air_conditaion3401.xml.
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
 * Binds a FrameLayout root holding one container, three images and two text views, all required.
 * bind checks each one before constructing.
 */
public final class LayoutUTabProElementAirConditaion3401Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, so widget-specific methods on it need a cast.
   */
  @NonNull
  public final View clPowerSwitch;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPowerSwitch;

  @NonNull
  public final TextView tvPowerSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the six child views and the root into final fields without checking them; bind is the
   * path that guarantees they are non-null.
   */
  public LayoutUTabProElementAirConditaion3401Binding(@NonNull FrameLayout rootView,
      @NonNull View clPowerSwitch,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon,
      @NonNull ImageView ivPowerSwitch,
      @NonNull TextView tvPowerSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPowerSwitch = clPowerSwitch;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivPowerSwitch = ivPowerSwitch;
    this.tvPowerSwitch = tvPowerSwitch;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout passed to the constructor.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full inflate with no parent and no attach, so the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static LayoutUTabProElementAirConditaion3401Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementAirConditaion3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is given. The addView that follows
    // attaches only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_air_conditaion3401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementAirConditaion3401Binding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which is the missing one whenever control leaves the
    // block by break.
    int id;
    // Six lookups in fixed order, stopping at the first absent view. For example, if
    // cl_power_switch, iv_bg and iv_icon exist but iv_power_switch does not, the error names
    // iv_power_switch even if tv_title is missing as well.
    missingId: {
      id = R.id.cl_power_switch;
      View clPowerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clPowerSwitch == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_power_switch;
      ImageView ivPowerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerSwitch == null) {
        break missingId;
      }

      id = R.id.tv_power_switch;
      TextView tvPowerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all six views are found; the root is cast to FrameLayout here and throws if
      // it is another type.
      return new LayoutUTabProElementAirConditaion3401Binding((FrameLayout) rootView, clPowerSwitch, ivBg, ivIcon, ivPowerSwitch, tvPowerSwitch, tvTitle);
    }
    // The message carries the full resource name of the first missing view, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
