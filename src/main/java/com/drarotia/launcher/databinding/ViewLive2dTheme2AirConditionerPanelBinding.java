// Generated form of the view binding for view_live2d_theme2_air_conditioner_panel.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binds the air-conditioner panel layout; each view is reachable through a final field.
 * temperature and windLevel are TextView, while the power switch, the four plus/minus controls and
 * the wind-level icon are plain View.
 */
public final class ViewLive2dTheme2AirConditionerPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View powerSwitch;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final View temperatureMinus;

  @NonNull
  public final View temperaturePlus;

  @NonNull
  public final TextView windLevel;

  @NonNull
  public final View windLevelIcon;

  @NonNull
  public final View windMinus;

  @NonNull
  public final View windPlus;

  /**
   * The nine arguments go into fields of the same names in the order given. Six of them share the
   * View type, so swapping two of those still compiles but binds the wrong controls.
   */
  public ViewLive2dTheme2AirConditionerPanelBinding(@NonNull FrameLayout rootView,
      @NonNull View powerSwitch,
      @NonNull TextView temperature,
      @NonNull View temperatureMinus,
      @NonNull View temperaturePlus,
      @NonNull TextView windLevel,
      @NonNull View windLevelIcon,
      @NonNull View windMinus,
      @NonNull View windPlus) {
    this.rootView = rootView;
    this.powerSwitch = powerSwitch;
    this.temperature = temperature;
    this.temperatureMinus = temperatureMinus;
    this.temperaturePlus = temperaturePlus;
    this.windLevel = windLevel;
    this.windLevelIcon = windLevelIcon;
    this.windMinus = windMinus;
    this.windPlus = windPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dTheme2AirConditionerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always passes attachToRoot false, so the returned root is the inflated FrameLayout
   * itself. When attachToParent is true, the view is added afterward with addView, which needs
   * parent to be non-null. The parent still matters when not attaching, since the inflater uses it
   * to build LayoutParams from the layout root's attributes.
   */
  @NonNull
  public static ViewLive2dTheme2AirConditionerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live2d_theme2_air_conditioner_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attaching was asked for, the view is already in parent by now, so a failing bind leaves
    // it attached while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ViewLive2dTheme2AirConditionerPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.power_switch;
      View powerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (powerSwitch == null) {
        break missingId;
      }

      // The weather binding uses the same id name in its own layout. Lookups only search below the
      // given root, so the two bindings do not pick up each other's views.
      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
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

      id = R.id.wind_level;
      TextView windLevel = ViewBindings.findChildViewById(rootView, id);
      if (windLevel == null) {
        break missingId;
      }

      id = R.id.wind_level_icon;
      View windLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (windLevelIcon == null) {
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

      // All eight children have been found by this point. The root must be a FrameLayout for the
      // cast to pass.
      return new ViewLive2dTheme2AirConditionerPanelBinding((FrameLayout) rootView, powerSwitch, temperature, temperatureMinus, temperaturePlus, windLevel, windLevelIcon, windMinus, windPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
