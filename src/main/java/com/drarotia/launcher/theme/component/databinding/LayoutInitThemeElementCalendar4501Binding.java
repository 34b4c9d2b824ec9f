// Generated form of the view binding for layout_init_theme_element_calendar4501.xml.
package com.drarotia.launcher.theme.component.databinding;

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

public final class LayoutInitThemeElementCalendar4501Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final View llWeather;

  @NonNull
  public final View tvDay;

  @NonNull
  public final View tvHuangLi;

  @NonNull
  public final View tvLocationDesc;

  @NonNull
  public final View tvMonth;

  @NonNull
  public final View tvWeatherDesc;

  @NonNull
  public final View tvWeek;

  public LayoutInitThemeElementCalendar4501Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivLocationIcon,
      @NonNull View llWeather,
      @NonNull View tvDay,
      @NonNull View tvHuangLi,
      @NonNull View tvLocationDesc,
      @NonNull View tvMonth,
      @NonNull View tvWeatherDesc,
      @NonNull View tvWeek) {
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
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4501Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4501Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_init_theme_element_calendar4501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4501Binding bind(@NonNull View rootView) {
    int id;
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
      View tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_huang_li;
      View tvHuangLi = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangLi == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      View tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_month;
      View tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      View tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_week;
      View tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new LayoutInitThemeElementCalendar4501Binding((FrameLayout) rootView, ivBg, ivLocationIcon, llWeather, tvDay, tvHuangLi, tvLocationDesc, tvMonth, tvWeatherDesc, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
