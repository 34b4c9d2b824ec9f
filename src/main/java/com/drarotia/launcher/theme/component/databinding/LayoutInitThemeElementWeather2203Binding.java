// Generated form of the view binding for layout_init_theme_element_weather2203.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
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
 * Binds layout_init_theme_element_weather2203: a FrameLayout root, two ImageViews and two
 * AppCompatTextViews, each of which must be present.
 */
public final class LayoutInitThemeElementWeather2203Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as AppCompatTextView, so the tv_location view must be that class or a subclass. A plain
   * TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final ImageView ivIcon;

  /**
   * No validation happens here. bind passes only views it has already checked for null.
   */
  public LayoutInitThemeElementWeather2203Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvTemperature,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementWeather2203Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementWeather2203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params. Attaching is done separately
    // so that root remains the layout's own top view.
    View root = inflater.inflate(R.layout.layout_init_theme_element_weather2203, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementWeather2203Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LayoutInitThemeElementWeather2203Binding((FrameLayout) rootView, ivBg, tvLocation, tvTemperature, ivIcon);
    }
    // For example, with tv_location absent, iv_bg passes, the break comes at the second check, and
    // the message carries tv_location's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
