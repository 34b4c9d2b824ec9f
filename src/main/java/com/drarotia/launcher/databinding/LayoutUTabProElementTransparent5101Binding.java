// Generated form of the view binding for layout_utab_pro_element_transparent5101.xml.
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
 * Binds the transparent clock, date and weather element. Nine fields are filled from only seven
 * lookups, because two pairs of fields share the same view object.
 */
public final class LayoutUTabProElementTransparent5101Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tcTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeatherDescription;

  @NonNull
  public final TextView tvWeatherTemperature;

  @NonNull
  public final TextView tvWeek;
  /**
   * After bind, this is the same object as tvWeatherTemperature. Text or styling set through
   * either field shows on that one view.
   */
  @NonNull
  public final TextView tvTemperature;
  @NonNull
  public final ImageView ivWeather;
  /**
   * After bind, this is the same object as tvWeatherDescription, so writes through either field
   * change the same text.
   */
  @NonNull
  public final TextView tvWeatherName;

  /**
   * ivWeather comes before tvTemperature here, unlike the field declarations. The constructor
   * accepts any views for the last two parameters; the sharing exists only because bind passes the
   * same objects twice.
   */
  public LayoutUTabProElementTransparent5101Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull TextView tcTime,
      @NonNull TextView tvDate,
      @NonNull TextView tvWeatherDescription,
      @NonNull TextView tvWeatherTemperature,
      @NonNull TextView tvWeek,
      @NonNull ImageView ivWeather,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvWeatherName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tcTime = tcTime;
    this.tvDate = tvDate;
    this.tvWeatherDescription = tvWeatherDescription;
    this.tvWeatherTemperature = tvWeatherTemperature;
    this.tvWeek = tvWeek;
    this.ivWeather = ivWeather;
    this.tvTemperature = tvTemperature;
    this.tvWeatherName = tvWeatherName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementTransparent5101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementTransparent5101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the root. The addView below does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_transparent5101, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementTransparent5101Binding bind(@NonNull View rootView) {
    int id;
    // Only seven ids are checked in this block. There is no lookup for tvTemperature or
    // tvWeatherName, so the layout needs no views of their own for those fields.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextView tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView tvWeatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDescription == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature;
      TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Last lookup: if iv_weather is missing, all six views before it have been found, and the
      // message names iv_weather.
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // The weather observer writes the temperature and weather under these names, the element
      // styles the same two views under the others.
      return new LayoutUTabProElementTransparent5101Binding((FrameLayout) rootView, ivBg, tcTime, tvDate, tvWeatherDescription, tvWeatherTemperature, tvWeek, ivWeather, tvWeatherTemperature, tvWeatherDescription);
    }
    // getResourceName turns the numeric id left by the break into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
