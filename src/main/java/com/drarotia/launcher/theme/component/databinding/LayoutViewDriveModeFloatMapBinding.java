// Generated form of the view binding for layout_view_drive_mode_float_map.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_view_drive_mode_float_map: a ConstraintLayout root and two required children,
 * map_container and tv_launch_float_map.
 */
public final class LayoutViewDriveModeFloatMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, as is tvLaunchFloatMap, so any view class satisfies the lookup. Callers
   * that need a more specific API must cast it themselves.
   */
  @NonNull
  public final View mapContainer;

  @NonNull
  public final View tvLaunchFloatMap;

  /**
   * Takes the views as given. bind is the path that checks them for null first.
   */
  public LayoutViewDriveModeFloatMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mapContainer,
      @NonNull View tvLaunchFloatMap) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.tvLaunchFloatMap = tvLaunchFloatMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDriveModeFloatMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDriveModeFloatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout's own ConstraintLayout. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_view_drive_mode_float_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds map_container, then tv_launch_float_map. A missing one ends the block and is named in
   * the thrown NullPointerException.
   */
  @NonNull
  public static LayoutViewDriveModeFloatMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_container;
      View mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tv_launch_float_map;
      View tvLaunchFloatMap = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchFloatMap == null) {
        break missingId;
      }

      // Both children were found, but the cast still requires the root to be a ConstraintLayout.
      return new LayoutViewDriveModeFloatMapBinding((ConstraintLayout) rootView, mapContainer, tvLaunchFloatMap);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
