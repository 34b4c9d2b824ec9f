// Generated form of the view binding for layout_utab_pro_element_air_conditaion3402.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Binds the largest layout in this group: a ConstraintLayout root with two containers, eight
 * images and fourteen text views. All 24 children are required, and bind resolves each before any
 * instance exists.
 */
public final class LayoutUTabProElementAirConditaion3402Binding implements ViewBinding {
  /**
   * A ConstraintLayout, unlike the FrameLayout roots of the sibling bindings; getRoot returns this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so ConstraintLayout or other container methods need a cast even if the layout
   * uses one.
   */
  @NonNull
  public final View clPowerSwitch;

  /**
   * Also typed as plain View, like clPowerSwitch.
   */
  @NonNull
  public final View clSystemControl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPowerSwitch;

  @NonNull
  public final ImageView ivSystemControl;

  @NonNull
  public final ImageView ivTemperatureMinus;

  @NonNull
  public final ImageView ivTemperaturePlus;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final ImageView ivWindMinus;

  @NonNull
  public final ImageView ivWindPlus;

  /**
   * The left and right groups each have a label, a temperature and a unit text view; all six are
   * required lookups in bind.
   */
  @NonNull
  public final TextView leftLabelText;

  @NonNull
  public final TextView leftTemperatureText;

  @NonNull
  public final TextView leftUnitText;

  @NonNull
  public final TextView rightLabelText;

  @NonNull
  public final TextView rightTemperatureText;

  @NonNull
  public final TextView rightUnitText;

  /**
   * Distinct from tvTitle below; both are looked up and both must exist.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvPowerSwitch;

  @NonNull
  public final TextView tvSystemControl;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindDesc;

  /**
   * Takes the root and 24 children in the exact order bind supplies them. Fourteen TextView
   * parameters run in a row, so two swapped arguments still compile but silently bind the wrong
   * views.
   */
  public LayoutUTabProElementAirConditaion3402Binding(@NonNull ConstraintLayout rootView,
      @NonNull View clPowerSwitch,
      @NonNull View clSystemControl,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivPowerSwitch,
      @NonNull ImageView ivSystemControl,
      @NonNull ImageView ivTemperatureMinus,
      @NonNull ImageView ivTemperaturePlus,
      @NonNull ImageView ivWind,
      @NonNull ImageView ivWindMinus,
      @NonNull ImageView ivWindPlus,
      @NonNull TextView leftLabelText,
      @NonNull TextView leftTemperatureText,
      @NonNull TextView leftUnitText,
      @NonNull TextView rightLabelText,
      @NonNull TextView rightTemperatureText,
      @NonNull TextView rightUnitText,
      @NonNull TextView titleText,
      @NonNull TextView tvPowerSwitch,
      @NonNull TextView tvSystemControl,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureDesc,
      @NonNull TextView tvTitle,
      @NonNull TextView tvWind,
      @NonNull TextView tvWindDesc) {
    // Plain assignments with no validation; non-null values are guaranteed only when this is
    // reached through bind.
    this.rootView = rootView;
    this.clPowerSwitch = clPowerSwitch;
    this.clSystemControl = clSystemControl;
    this.ivBg = ivBg;
    this.ivPowerSwitch = ivPowerSwitch;
    this.ivSystemControl = ivSystemControl;
    this.ivTemperatureMinus = ivTemperatureMinus;
    this.ivTemperaturePlus = ivTemperaturePlus;
    this.ivWind = ivWind;
    this.ivWindMinus = ivWindMinus;
    this.ivWindPlus = ivWindPlus;
    this.leftLabelText = leftLabelText;
    this.leftTemperatureText = leftTemperatureText;
    this.leftUnitText = leftUnitText;
    this.rightLabelText = rightLabelText;
    this.rightTemperatureText = rightTemperatureText;
    this.rightUnitText = rightUnitText;
    this.titleText = titleText;
    this.tvPowerSwitch = tvPowerSwitch;
    this.tvSystemControl = tvSystemControl;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureDesc = tvTemperatureDesc;
    this.tvTitle = tvTitle;
    this.tvWind = tvWind;
    this.tvWindDesc = tvWindDesc;
  }

  /**
   * Returns the ConstraintLayout root, so callers can use its API without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the full form with no parent and no attach, so the returned root is detached and has
   * no parent layout params.
   */
  @NonNull
  public static LayoutUTabProElementAirConditaion3402Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementAirConditaion3402Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.layout_u_tab_pro_element_air_conditaion_3_4_02, whose root must be a
    // ConstraintLayout for bind's cast to succeed. Inflating with false keeps attaching under this
    // method's control.
    View root = inflater.inflate(R.layout.layout_u_tab_pro_element_air_conditaion_3_4_02, parent, false);
    // Attaching is explicit here, so attachToParent true with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent, if that was requested, before bind runs; a failed
    // bind therefore still leaves it attached.
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementAirConditaion3402Binding bind(@NonNull View rootView) {
    // Shared by all 24 lookups; whichever id was set last before a break is the one reported.
    int id;
    // Lookups go top to bottom and stop at the first null. For example, if tv_wind_desc, the last
    // id, is the only one missing, all 23 earlier lookups succeed first and the exception then
    // names tv_wind_desc.
    missingId: {
      id = R.id.cl_power_switch;
      View clPowerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clPowerSwitch == null) {
        break missingId;
      }

      id = R.id.cl_system_control;
      View clSystemControl = ViewBindings.findChildViewById(rootView, id);
      if (clSystemControl == null) {
        break missingId;
      }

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

      id = R.id.iv_system_control;
      ImageView ivSystemControl = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemControl == null) {
        break missingId;
      }

      id = R.id.iv_temperature_minus;
      ImageView ivTemperatureMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureMinus == null) {
        break missingId;
      }

      id = R.id.iv_temperature_plus;
      ImageView ivTemperaturePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperaturePlus == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      ImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.iv_wind_minus;
      ImageView ivWindMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivWindMinus == null) {
        break missingId;
      }

      id = R.id.iv_wind_plus;
      ImageView ivWindPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivWindPlus == null) {
        break missingId;
      }

      // The six left_ and right_ text views are looked up one by one like the others; a missing
      // one ends the block just the same.
      id = R.id.left_label_text;
      TextView leftLabelText = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelText == null) {
        break missingId;
      }

      id = R.id.left_temperature_text;
      TextView leftTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (leftTemperatureText == null) {
        break missingId;
      }

      id = R.id.left_unit_text;
      TextView leftUnitText = ViewBindings.findChildViewById(rootView, id);
      if (leftUnitText == null) {
        break missingId;
      }

      id = R.id.right_label_text;
      TextView rightLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelText == null) {
        break missingId;
      }

      id = R.id.right_temperature_text;
      TextView rightTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (rightTemperatureText == null) {
        break missingId;
      }

      id = R.id.right_unit_text;
      TextView rightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (rightUnitText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_power_switch;
      TextView tvPowerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSwitch == null) {
        break missingId;
      }

      id = R.id.tv_system_control;
      TextView tvSystemControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemControl == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_desc;
      TextView tvTemperatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_desc;
      TextView tvWindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDesc == null) {
        break missingId;
      }

      // Reached only when all 24 views are non-null. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout's root is another type.
      return new LayoutUTabProElementAirConditaion3402Binding((ConstraintLayout) rootView, clPowerSwitch, clSystemControl, ivBg, ivPowerSwitch, ivSystemControl, ivTemperatureMinus, ivTemperaturePlus, ivWind, ivWindMinus, ivWindPlus, leftLabelText, leftTemperatureText, leftUnitText, rightLabelText, rightTemperatureText, rightUnitText, titleText, tvPowerSwitch, tvSystemControl, tvTemperature, tvTemperatureDesc, tvTitle, tvWind, tvWindDesc);
    }
    // Resolves the failing id to its resource name so the exception shows a readable id rather
    // than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
