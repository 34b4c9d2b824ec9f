// Generated form of the view binding for layout_init_theme_element_calendar4501.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed access to the thirteen child views of layout_init_theme_element_calendar4501 and its
 * FrameLayout root: background, location and weather icons, a weather container, and text views
 * for day, month, week, lunar, location, temperature, location description, weather description
 * and tvHuangLi.
 */
public final class LayoutInitThemeElementCalendar4501Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLocationIcon;

  /**
   * Typed only as View, so ll_weather may be any view type; a caller needing container methods
   * must cast it.
   */
  @NonNull
  public final View llWeather;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHuangLi;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextView tvWeek;
  /**
   * These last fields are declared in a different order from the constructor parameters and the
   * lookups in bind; only the constructor's parameter order matters for correct wiring.
   */
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final ImageView ivWeatherIcon;
  @NonNull
  public final TextView tvTemperature;
  @NonNull
  public final TextView tvLunar;

  /**
   * Thirteen positional view arguments, nine of them TextViews, so a swapped pair compiles and
   * binds the wrong view; the final four run ivWeatherIcon, tvLocation, tvLunar, tvTemperature,
   * matching the lookups in bind but not the field declarations.
   */
  public LayoutInitThemeElementCalendar4501Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivLocationIcon,
      @NonNull View llWeather,
      @NonNull TextView tvDay,
      @NonNull TextView tvHuangLi,
      @NonNull TextView tvLocationDesc,
      @NonNull TextView tvMonth,
      @NonNull TextView tvWeatherDesc,
      @NonNull TextView tvWeek,
      @NonNull ImageView ivWeatherIcon,
      @NonNull TextView tvLocation,
      @NonNull TextView tvLunar,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLocationIcon = ivLocationIcon;
    this.llWeather = llWeather;
    this.tvDay = tvDay;
    this.tvHuangLi = tvHuangLi;
    this.tvLocationDesc = tvLocationDesc;
    this.tvMonth = tvMonth;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeek = tvWeek;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvLocation = tvLocation;
    this.tvLunar = tvLunar;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4501Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived LayoutParams; the caller attaches getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4501Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top element for bind; attaching
    // happens below and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_init_theme_element_calendar4501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4501Binding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups, each stopping the chain on null with id left at the failing resource; e.g.
    // if tv_lunar is missing, the first eleven succeed, tv_temperature is never searched, and the
    // message names tv_lunar.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      View llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_huang_li;
      TextView tvHuangLi = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangLi == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the field declarations; the cast assumes the
      // layout's top element is a FrameLayout.
      return new LayoutInitThemeElementCalendar4501Binding((FrameLayout) rootView, ivBg, ivLocationIcon, llWeather, tvDay, tvHuangLi, tvLocationDesc, tvMonth, tvWeatherDesc, tvWeek, ivWeatherIcon, tvLocation, tvLunar, tvTemperature);
    }
    // getResourceName converts the failing id into its full resource name for the message; the
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
