// Generated form of the view binding for view_live2d_weather.xml.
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
 * Binds the weather layout's root and four typed children. Temperature, date and week are TextView
 * and the weather icon is ImageView, so text and images can be set with no cast.
 */
public final class ViewLive2dWeatherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final ImageView weatherIcon;

  public ViewLive2dWeatherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView temperature,
      @NonNull TextView tvDate,
      @NonNull TextView tvWeek,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.temperature = temperature;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root without applied layout_ attributes. When the container is known in
   * advance, the three-argument form yields matching LayoutParams.
   */
  @NonNull
  public static ViewLive2dWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live2d_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four ids are required. If, say, tv_week is missing while temperature and tv_date are found,
   * the block breaks on the third step with id equal to R.id.tv_week, and that name goes into the
   * exception.
   */
  @NonNull
  public static ViewLive2dWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // All four views have been found. The cast to FrameLayout succeeds only if the layout root
      // is one.
      return new ViewLive2dWeatherBinding((FrameLayout) rootView, temperature, tvDate, tvWeek, weatherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to the message, so it shows which id is absent from the
    // inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
