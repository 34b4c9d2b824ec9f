// Generated form of the view binding for layout_utab_pro_element_air_conditaion2201.xml.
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
 * Gives typed access to two image views and two text views under a FrameLayout root. bind only
 * constructs an instance once all four are found.
 */
public final class LayoutUTabProElementAirConditaion2201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPowerSwitch;

  @NonNull
  public final TextView tvCloseTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments as they are, with no checks. The parameter order is root, ivBg,
   * ivPowerSwitch, tvCloseTip, tvTitle, and bind passes them in that same order.
   */
  public LayoutUTabProElementAirConditaion2201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivPowerSwitch,
      @NonNull TextView tvCloseTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPowerSwitch = ivPowerSwitch;
    this.tvCloseTip = tvCloseTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout held since construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root has no parent
   * layout params.
   */
  @NonNull
  public static LayoutUTabProElementAirConditaion2201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementAirConditaion2201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only for attachToParent true, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_air_conditaion2201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementAirConditaion2201Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id that failed is still in scope for the error
    // message.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id at the failing view. For
    // example, with iv_bg found but iv_power_switch absent, the exception names iv_power_switch
    // and tv_close_tip is never searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_power_switch;
      ImageView ivPowerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerSwitch == null) {
        break missingId;
      }

      id = R.id.tv_close_tip;
      TextView tvCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views are non-null at this point; the cast to FrameLayout is the last step that
      // can fail.
      return new LayoutUTabProElementAirConditaion2201Binding((FrameLayout) rootView, ivBg, ivPowerSwitch, tvCloseTip, tvTitle);
    }
    // Only reached through a break, so id here is always a real layout id that had no matching
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
