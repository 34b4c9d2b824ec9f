// Generated form of the view binding for layout_init_theme_element_air_condition4201.xml.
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
 * Holds direct references to the views of the air condition 4201 layout, each looked up once by id
 * in bind.
 */
public final class LayoutInitThemeElementAirCondition4201Binding implements ViewBinding {
  /**
   * The inflated layout's top-level view, cast to FrameLayout by bind.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under this id binds.
   */
  @NonNull
  public final View clTemperature;

  @NonNull
  public final View clWindSpeed;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTemperatureHigh;

  @NonNull
  public final ImageView ivTemperatureLow;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final ImageView ivWindHigh;

  @NonNull
  public final ImageView ivWindLow;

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
   * Only stores the views; bind is where they are found and checked.
   */
  public LayoutInitThemeElementAirCondition4201Binding(@NonNull FrameLayout rootView,
      @NonNull View clTemperature,
      @NonNull View clWindSpeed,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivSwitch,
      @NonNull ImageView ivTemperatureHigh,
      @NonNull ImageView ivTemperatureLow,
      @NonNull ImageView ivWind,
      @NonNull ImageView ivWindHigh,
      @NonNull ImageView ivWindLow,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureDesc,
      @NonNull TextView tvTitle,
      @NonNull TextView tvWind,
      @NonNull TextView tvWindDesc) {
    this.rootView = rootView;
    this.clTemperature = clTemperature;
    this.clWindSpeed = clWindSpeed;
    this.ivBg = ivBg;
    this.ivSwitch = ivSwitch;
    this.ivTemperatureHigh = ivTemperatureHigh;
    this.ivTemperatureLow = ivTemperatureLow;
    this.ivWind = ivWind;
    this.ivWindHigh = ivWindHigh;
    this.ivWindLow = ivWindLow;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureDesc = tvTemperatureDesc;
    this.tvTitle = tvTitle;
    this.tvWind = tvWind;
    this.tvWindDesc = tvWindDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object as rootView, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementAirCondition4201Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementAirCondition4201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so bind always receives the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_init_theme_element_air_condition4201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in declaration order and stops at the first missing one; id then holds that
   * view's id, which names the error.
   */
  @NonNull
  public static LayoutInitThemeElementAirCondition4201Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check jump to the single error path after it.
    missingId: {
      id = R.id.cl_temperature;
      // findChildViewById searches below rootView, not rootView itself.
      View clTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clTemperature == null) {
        break missingId;
      }

      id = R.id.cl_wind_speed;
      View clWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clWindSpeed == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_temperature_high;
      ImageView ivTemperatureHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureHigh == null) {
        break missingId;
      }

      id = R.id.iv_temperature_low;
      ImageView ivTemperatureLow = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureLow == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      ImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.iv_wind_high;
      ImageView ivWindHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivWindHigh == null) {
        break missingId;
      }

      id = R.id.iv_wind_low;
      ImageView ivWindLow = ViewBindings.findChildViewById(rootView, id);
      if (ivWindLow == null) {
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

      // The cast holds only while the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutInitThemeElementAirCondition4201Binding((FrameLayout) rootView, clTemperature, clWindSpeed, ivBg, ivSwitch, ivTemperatureHigh, ivTemperatureLow, ivWind, ivWindHigh, ivWindLow, tvTemperature, tvTemperatureDesc, tvTitle, tvWind, tvWindDesc);
    }
    // Turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the fourteen views fails here at bind time rather than at a later
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
