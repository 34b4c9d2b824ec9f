// Generated form of the view binding for layout_utab_pro_element_air_conditaion2202.xml.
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
 * Binds a FrameLayout root that holds eleven required child views: two containers, seven images
 * and two text views. bind resolves them all before construction.
 */
public final class LayoutUTabProElementAirConditaion2202Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast, whatever widget the
   * layout puts under cl_temperature.
   */
  @NonNull
  public final View clTemperature;

  /**
   * Also a plain View, like clTemperature.
   */
  @NonNull
  public final View clWind;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPowerSwitch;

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

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWind;

  /**
   * Takes all eleven children plus the root in the order bind passes them. The seven ImageView
   * parameters sit side by side, so swapping two of them still compiles but binds the wrong views.
   */
  public LayoutUTabProElementAirConditaion2202Binding(@NonNull FrameLayout rootView,
      @NonNull View clTemperature,
      @NonNull View clWind,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivPowerSwitch,
      @NonNull ImageView ivTemperatureMinus,
      @NonNull ImageView ivTemperaturePlus,
      @NonNull ImageView ivWind,
      @NonNull ImageView ivWindMinus,
      @NonNull ImageView ivWindPlus,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.clTemperature = clTemperature;
    this.clWind = clWind;
    this.ivBg = ivBg;
    this.ivPowerSwitch = ivPowerSwitch;
    this.ivTemperatureMinus = ivTemperatureMinus;
    this.ivTemperaturePlus = ivTemperaturePlus;
    this.ivWind = ivWind;
    this.ivWindMinus = ivWindMinus;
    this.ivWindPlus = ivWindPlus;
    this.tvTemperature = tvTemperature;
    this.tvWind = tvWind;
  }

  /**
   * Returns the root FrameLayout stored at construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, giving a detached root with no parent
   * layout params.
   */
  @NonNull
  public static LayoutUTabProElementAirConditaion2202Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementAirConditaion2202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the explicit addView below is the only attach
    // step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_air_conditaion2202, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementAirConditaion2202Binding bind(@NonNull View rootView) {
    // Declared before the block so that its last value survives a break and can name the missing
    // view.
    int id;
    // The eleven lookups go in the order written and stop at the first null. For example, if
    // cl_temperature and cl_wind are found but iv_bg is not, the exception names iv_bg and the
    // remaining eight ids are never searched.
    missingId: {
      id = R.id.cl_temperature;
      View clTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clTemperature == null) {
        break missingId;
      }

      id = R.id.cl_wind;
      View clWind = ViewBindings.findChildViewById(rootView, id);
      if (clWind == null) {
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

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root must be a FrameLayout or
      // the cast throws ClassCastException.
      return new LayoutUTabProElementAirConditaion2202Binding((FrameLayout) rootView, clTemperature, clWind, ivBg, ivPowerSwitch, ivTemperatureMinus, ivTemperaturePlus, ivWind, ivWindMinus, ivWindPlus, tvTemperature, tvWind);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
