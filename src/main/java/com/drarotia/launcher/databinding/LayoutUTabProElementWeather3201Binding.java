// Generated form of the view binding for layout_utab_pro_element_weather3201.xml.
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
 * Binds a weather element made of a background, an icon, and location, temperature and weather
 * text, with no separate unit view. Each reference is final and is set once from bind.
 */
public final class LayoutUTabProElementWeather3201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  /**
   * Plain field assignment with no checks. The three TextView parameters must arrive in this
   * order, because swapped ones would still compile.
   */
  public LayoutUTabProElementWeather3201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvLocation,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
  }

  /**
   * Returns rootView typed as FrameLayout rather than as the interface's View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params. The caller adds the root to a container
   * itself.
   */
  @NonNull
  public static LayoutUTabProElementWeather3201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementWeather3201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so root is the inflated view that bind needs,
    // not the parent.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_weather3201, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent is allowed only when the flag is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five required views. The lookups stop at the first one absent and report it.
   */
  @NonNull
  public static LayoutUTabProElementWeather3201Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so an id set on the root itself is not found
      // here.
      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // All five views were found. The cast requires a FrameLayout root.
      return new LayoutUTabProElementWeather3201Binding((FrameLayout) rootView, ivBg, ivIcon, tvLocation, tvTemperature, tvWeather);
    }
    // getResourceName turns the failing id into its resource name. For example, when
    // tv_temperature is missing, the name is of the form package:id/tv_temperature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
