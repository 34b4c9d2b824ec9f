// Generated form of the view binding for view_live2d_theme2_map_card.xml.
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
 * Binds the map card layout. Every child here is typed, the orientation as ImageView and the
 * description, distance and distance unit as TextView, so images and text can be set with no cast.
 */
public final class ViewLive2dTheme2MapCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivMapOrientation;

  @NonNull
  public final TextView tvMapDescription;

  @NonNull
  public final TextView tvMapDistance;

  @NonNull
  public final TextView tvMapDistanceUnit;

  /**
   * Stores the root and the four views with no checks. Only bind guarantees that they come from
   * one inflated card.
   */
  public ViewLive2dTheme2MapCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMapOrientation,
      @NonNull TextView tvMapDescription,
      @NonNull TextView tvMapDistance,
      @NonNull TextView tvMapDistanceUnit) {
    this.rootView = rootView;
    this.ivMapOrientation = ivMapOrientation;
    this.tvMapDescription = tvMapDescription;
    this.tvMapDistance = tvMapDistance;
    this.tvMapDistanceUnit = tvMapDistanceUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes are dropped
   * and the returned card is unattached.
   */
  @NonNull
  public static ViewLive2dTheme2MapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dTheme2MapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live2d_theme2_map_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block gives one exit for every failed lookup, and each step assigns id first. So
   * if tv_map_distance is missing after the first two lookups succeed, id equals
   * R.id.tv_map_distance and that name is the one reported.
   */
  @NonNull
  public static ViewLive2dTheme2MapCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_map_orientation;
      ImageView ivMapOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivMapOrientation == null) {
        break missingId;
      }

      id = R.id.tv_map_description;
      TextView tvMapDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDescription == null) {
        break missingId;
      }

      id = R.id.tv_map_distance;
      TextView tvMapDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDistance == null) {
        break missingId;
      }

      id = R.id.tv_map_distance_unit;
      TextView tvMapDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDistanceUnit == null) {
        break missingId;
      }

      // Argument order matters here because tvMapDescription, tvMapDistance and tvMapDistanceUnit
      // share the TextView type, so a swap would still compile.
      return new ViewLive2dTheme2MapCardBinding((FrameLayout) rootView, ivMapOrientation, tvMapDescription, tvMapDistance, tvMapDistanceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
