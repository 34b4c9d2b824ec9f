/*
 * Gives typed access to one forecast row: inflate builds the tree and passes its root to bind,
 * which resolves title, icon and temperature in that order. The binding is returned only if all
 * three exist. Otherwise a NullPointerException names the first missing id by its resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.AssetImageView;

/**
 * Binding for layout/layout_weather_forecast_item.xml: one forecast day (weekday title, weather
 * icon from the assets, high / low temperature).
 */
public final class LayoutWeatherForecastItemBinding implements ViewBinding {
  /**
   * Unlike the public child fields, the root is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AssetImageView icon;

  @NonNull
  public final TextView temperature;

  /**
   * The constructor is private, so the only way to get an instance is through inflate or bind,
   * each of which checks every child view.
   */
  private LayoutWeatherForecastItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull AssetImageView icon, @NonNull TextView temperature) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.temperature = temperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout parameters; addView attaches and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weather_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherForecastItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.icon;
      // The icon must be an AssetImageView; the assignment compiles for any view type, but at run
      // time another class under this id is not an AssetImageView.
      AssetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }
      // Cast to LinearLayout; a layout whose root is another type throws ClassCastException here.
      return new LayoutWeatherForecastItemBinding((LinearLayout) rootView, title, icon, temperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
