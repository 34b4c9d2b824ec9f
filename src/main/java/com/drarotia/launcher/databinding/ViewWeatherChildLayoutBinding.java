/*
 * Binds the weather child layout to its weather icon and to two text views, tv_temperature and
 * tv_weather_timer, under a ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves the three children by id. A binding is built only when all three are found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewWeatherChildLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeatherIcon;

  @NonNull
  public final AppCompatTextView tvTemperature;

  /**
   * Typed as AppCompatTextView like tvTemperature, so both text children must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvWeatherTimer;

  public ViewWeatherChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWeatherIcon,
      @NonNull AppCompatTextView tvTemperature,
      @NonNull AppCompatTextView tvWeatherTimer) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvTemperature = tvTemperature;
    this.tvWeatherTimer = tvWeatherTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is the layout root that
    // bind expects; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_weather_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherChildLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_weather_icon, tv_temperature, tv_weather_timer. If only tv_weather_timer is
    // missing, id is left at R.id.tv_weather_timer when the block breaks.
    missingId: {
      id = R.id.iv_weather_icon;
      AppCompatImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_timer;
      AppCompatTextView tvWeatherTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTimer == null) {
        break missingId;
      }

      return new ViewWeatherChildLayoutBinding((ConstraintLayout) rootView, ivWeatherIcon, tvTemperature, tvWeatherTimer);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
