// Generated form of the view binding for layout_init_theme_element_vehicle_inform4502.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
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
 * References the root and seven required children, including a speed background image and separate
 * speed and unit text views. `bind` fills all of them or throws.
 */
public final class LayoutInitThemeElementVehicleInform4502Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVehicleSpeedBg;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageDesc;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the fields without checks, in the same order `bind` finds the views.
   */
  public LayoutInitThemeElementVehicleInform4502Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivVehicleSpeedBg,
      @NonNull TextView tvMileage,
      @NonNull TextView tvMileageDesc,
      @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedUnit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVehicleSpeedBg = ivVehicleSpeedBg;
    this.tvMileage = tvMileage;
    this.tvMileageDesc = tvMileageDesc;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the `FrameLayout` that `bind` cast, which is the view to attach or detach.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementVehicleInform4502Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementVehicleInform4502Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToRoot` false the inflater returns the layout root instead of the parent, which
    // keeps the `FrameLayout` cast in `bind` valid.
    View root = inflater.inflate(R.layout.layout_init_theme_element_vehicle_inform4502, parent, false);
    // `parent` must be non-null here, as `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementVehicleInform4502Binding bind(@NonNull View rootView) {
    // Survives the labeled block so the error path knows which id failed.
    int id;
    // Lookups stop at the first null, skipping the return; for example, missing both `tv_speed`
    // and `tv_title` reports only `tv_speed`.
    missingId: {
      id = R.id.iv_bg;
      // `findChildViewById` searches only below `rootView` and returns null when the id is absent.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_speed_bg;
      // A view with this id that is not an `ImageView` throws `ClassCastException` here instead of
      // breaking out.
      ImageView ivVehicleSpeedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleSpeedBg == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_mileage_desc;
      TextView tvMileageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageDesc == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. `rootView` must be a `FrameLayout` for the cast.
      return new LayoutInitThemeElementVehicleInform4502Binding((FrameLayout) rootView, ivBg, ivVehicleSpeedBg, tvMileage, tvMileageDesc, tvSpeed, tvSpeedUnit, tvTitle);
    }
    // Turns the failing id into its resource name; for example, a missing `tv_speed_unit` ends the
    // message with `id/tv_speed_unit`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
