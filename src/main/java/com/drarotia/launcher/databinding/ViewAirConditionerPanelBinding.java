// Generated form of the view binding for view_air_conditioner_panel.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Unlike the item bindings beside it, its root is whatever view the caller passes to bind, and
 * both the constructor and the rootView field are public.
 */
public final class ViewAirConditionerPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View imageView16;

  @NonNull
  public final View powerSwitch;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final View temperatureUnit;

  @NonNull
  public final TextView windLevel;

  @NonNull
  public final View temperatureMinus;

  @NonNull
  public final View temperaturePlus;

  @NonNull
  public final View windMinus;

  @NonNull
  public final View windPlus;

  public ViewAirConditionerPanelBinding(@NonNull View rootView,
      @NonNull View imageView16,
      @NonNull View powerSwitch,
      @NonNull TextView temperature,
      @NonNull View temperatureUnit,
      @NonNull TextView windLevel,
      @NonNull View temperatureMinus,
      @NonNull View temperaturePlus,
      @NonNull View windMinus,
      @NonNull View windPlus) {
    this.rootView = rootView;
    this.imageView16 = imageView16;
    this.powerSwitch = powerSwitch;
    this.temperature = temperature;
    this.temperatureUnit = temperatureUnit;
    this.windLevel = windLevel;
    this.temperatureMinus = temperatureMinus;
    this.temperaturePlus = temperaturePlus;
    this.windMinus = windMinus;
    this.windPlus = windPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirConditionerPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag adds the layout's views to parent
    // directly, so the binding's root is parent itself rather than a newly created view.
    inflater.inflate(R.layout.view_air_conditioner_panel, parent);
    // bind therefore searches everything under parent, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewAirConditionerPanelBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id identifies that missing view.
    int id;
    missingId: {
      id = R.id.image_view16;
      View imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.power_switch;
      View powerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (powerSwitch == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperature_unit;
      View temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.wind_level;
      TextView windLevel = ViewBindings.findChildViewById(rootView, id);
      if (windLevel == null) {
        break missingId;
      }

      id = R.id.temperature_minus;
      View temperatureMinus = ViewBindings.findChildViewById(rootView, id);
      if (temperatureMinus == null) {
        break missingId;
      }

      id = R.id.temperature_plus;
      View temperaturePlus = ViewBindings.findChildViewById(rootView, id);
      if (temperaturePlus == null) {
        break missingId;
      }

      id = R.id.wind_minus;
      View windMinus = ViewBindings.findChildViewById(rootView, id);
      if (windMinus == null) {
        break missingId;
      }

      id = R.id.wind_plus;
      View windPlus = ViewBindings.findChildViewById(rootView, id);
      if (windPlus == null) {
        break missingId;
      }

      // Nine lookups run in order, image_view16 first and wind_plus last; reaching here means each
      // returned a view, and rootView is stored as given with no cast.
      return new ViewAirConditionerPanelBinding(rootView, imageView16, powerSwitch, temperature, temperatureUnit, windLevel, temperatureMinus, temperaturePlus, windMinus, windPlus);
    }
    // Example: a layout without temperature_minus breaks at the sixth lookup, and getResourceName
    // turns R.id.temperature_minus into a name of the form package:id/temperature_minus for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
