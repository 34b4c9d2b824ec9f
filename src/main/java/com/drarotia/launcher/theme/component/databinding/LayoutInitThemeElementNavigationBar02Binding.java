// Generated form of the view binding for layout_init_theme_element_navigation_bar02.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView;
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
 * Collects twenty-seven required views under a FrameLayout root; bind resolves them in a fixed
 * order and either returns a fully populated binding or throws on the first id it cannot find.
 * Every field is final and set once in the constructor.
 */
public final class LayoutInitThemeElementNavigationBar02Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under cl_air_conditioner and callers get
   * just the base View API unless they cast.
   */
  @NonNull
  public final View clAirConditioner;

  /**
   * Bound as a plain View as well; nothing beyond View is checked for cl_music.
   */
  @NonNull
  public final View clMusic;

  /**
   * Also a plain View, so this lookup can fail only when the id is absent, never with
   * ClassCastException.
   */
  @NonNull
  public final View clWeather;

  /**
   * The ImageView fields from here through ivWeatherIcon are each filled from the matching
   * snake_case id, for example ivAirArrowLeft from iv_air_arrow_left.
   */
  @NonNull
  public final ImageView ivAirArrowLeft;

  @NonNull
  public final ImageView ivAirArrowRight;

  @NonNull
  public final ImageView ivAirConditioner;

  @NonNull
  public final ImageView ivAppShop;

  @NonNull
  public final ImageView ivApps;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDriver;

  @NonNull
  public final ImageView ivLightApp;

  @NonNull
  public final ImageView ivMusicCover;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * Both marquee fields require MarqueeHorizontalTextView at their ids; a plain TextView there
   * would fail bind with ClassCastException.
   */
  @NonNull
  public final MarqueeHorizontalTextView mtMusicDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtMusicTitle;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView tvAirTemperature;

  @NonNull
  public final TextView tvAirTemperatureUnit;

  @NonNull
  public final TextView tvWeatherTemperature;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  /**
   * Twenty-eight positional parameters, most sharing the ImageView or TextView type; swapping two
   * same-typed arguments in a direct call compiles and silently binds wrong views, so bind is the
   * path that keeps names and views aligned.
   */
  public LayoutInitThemeElementNavigationBar02Binding(@NonNull FrameLayout rootView,
      @NonNull View clAirConditioner,
      @NonNull View clMusic,
      @NonNull View clWeather,
      @NonNull ImageView ivAirArrowLeft,
      @NonNull ImageView ivAirArrowRight,
      @NonNull ImageView ivAirConditioner,
      @NonNull ImageView ivAppShop,
      @NonNull ImageView ivApps,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivDriver,
      @NonNull ImageView ivLightApp,
      @NonNull ImageView ivMusicCover,
      @NonNull ImageView ivMusicPlay,
      @NonNull ImageView ivNavigation,
      @NonNull ImageView ivTheme,
      @NonNull ImageView ivVolume,
      @NonNull ImageView ivWeatherIcon,
      @NonNull MarqueeHorizontalTextView mtMusicDesc,
      @NonNull MarqueeHorizontalTextView mtMusicTitle,
      @NonNull TextView s,
      @NonNull TextView t,
      @NonNull TextView tvAirTemperature,
      @NonNull TextView tvAirTemperatureUnit,
      @NonNull TextView tvWeatherTemperature,
      @NonNull TextView u,
      @NonNull TextView v,
      @NonNull TextView w) {
    // Only assignment happens here; a null passed by a direct caller is stored as is despite
    // @NonNull.
    this.rootView = rootView;
    this.clAirConditioner = clAirConditioner;
    this.clMusic = clMusic;
    this.clWeather = clWeather;
    this.ivAirArrowLeft = ivAirArrowLeft;
    this.ivAirArrowRight = ivAirArrowRight;
    this.ivAirConditioner = ivAirConditioner;
    this.ivAppShop = ivAppShop;
    this.ivApps = ivApps;
    this.ivBg = ivBg;
    this.ivDriver = ivDriver;
    this.ivLightApp = ivLightApp;
    this.ivMusicCover = ivMusicCover;
    this.ivMusicPlay = ivMusicPlay;
    this.ivNavigation = ivNavigation;
    this.ivTheme = ivTheme;
    this.ivVolume = ivVolume;
    this.ivWeatherIcon = ivWeatherIcon;
    this.mtMusicDesc = mtMusicDesc;
    this.mtMusicTitle = mtMusicTitle;
    this.s = s;
    this.t = t;
    this.tvAirTemperature = tvAirTemperature;
    this.tvAirTemperatureUnit = tvAirTemperatureUnit;
    this.tvWeatherTemperature = tvWeatherTemperature;
    this.u = u;
    this.v = v;
    this.w = w;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementNavigationBar02Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and its layout_ attributes are not applied, so the
    // caller must set layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementNavigationBar02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while the false flag keeps attaching under this method's control.
    View root = inflater.inflate(R.layout.layout_init_theme_element_navigation_bar02, parent, false);
    // When true, parent must be non-null; the root is added before bind, so a failed bind leaves
    // an unbound root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementNavigationBar02Binding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; its value at the break is what the error message reports.
    int id;
    // Each of the twenty-seven checks below breaks out of this block on null; only the final
    // return leaves it without reaching the throw.
    missingId: {
      id = R.id.cl_air_conditioner;
      // findChildViewById walks the views below rootView; the view matching this id becomes
      // clAirConditioner.
      View clAirConditioner = ViewBindings.findChildViewById(rootView, id);
      if (clAirConditioner == null) {
        break missingId;
      }

      id = R.id.cl_music;
      View clMusic = ViewBindings.findChildViewById(rootView, id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.cl_weather;
      View clWeather = ViewBindings.findChildViewById(rootView, id);
      if (clWeather == null) {
        break missingId;
      }

      id = R.id.iv_air_arrow_left;
      // The inferred ImageView type means a view with this id of another class raises
      // ClassCastException instead of the missing-view error.
      ImageView ivAirArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAirArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_air_arrow_right;
      ImageView ivAirArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAirArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_air_conditioner;
      ImageView ivAirConditioner = ViewBindings.findChildViewById(rootView, id);
      if (ivAirConditioner == null) {
        break missingId;
      }

      id = R.id.iv_app_shop;
      ImageView ivAppShop = ViewBindings.findChildViewById(rootView, id);
      if (ivAppShop == null) {
        break missingId;
      }

      id = R.id.iv_apps;
      ImageView ivApps = ViewBindings.findChildViewById(rootView, id);
      if (ivApps == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_driver;
      ImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.iv_light_app;
      ImageView ivLightApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLightApp == null) {
        break missingId;
      }

      id = R.id.iv_music_cover;
      ImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCover == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.mt_music_desc;
      MarqueeHorizontalTextView mtMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtMusicDesc == null) {
        break missingId;
      }

      id = R.id.mt_music_title;
      MarqueeHorizontalTextView mtMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtMusicTitle == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, which is why the single-letter ids fall between the
      // mt_ and tv_ ids; that order fixes which id is named when several are missing.
      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tv_air_temperature;
      TextView tvAirTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTemperature == null) {
        break missingId;
      }

      id = R.id.tv_air_temperature_unit;
      TextView tvAirTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature;
      TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child exists; a root of another
      // class throws ClassCastException.
      return new LayoutInitThemeElementNavigationBar02Binding((FrameLayout) rootView, clAirConditioner, clMusic, clWeather, ivAirArrowLeft, ivAirArrowRight, ivAirConditioner, ivAppShop, ivApps, ivBg, ivDriver, ivLightApp, ivMusicCover, ivMusicPlay, ivNavigation, ivTheme, ivVolume, ivWeatherIcon, mtMusicDesc, mtMusicTitle, s, t, tvAirTemperature, tvAirTemperatureUnit, tvWeatherTemperature, u, v, w);
    }
    // For example, if iv_volume and w are both missing, the break happens at iv_volume,
    // getResourceName turns that id into its "package:id/iv_volume" form, and the thrown
    // NullPointerException names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
