// Generated form of the view binding for layout_init_theme_element_vehicle_inform4501.xml.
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
 * Holds the root and twenty-three required children: six images, thirteen text views and four
 * plain `View`s. `bind` sets every field or throws, so a bound instance has no null field and no
 * optional view.
 */
public final class LayoutInitThemeElementVehicleInform4501Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * The four numbered tire images are separate required views, each looked up by its own id, so a
   * layout with fewer than four of them fails `bind`.
   */
  @NonNull
  public final ImageView ivVehicleTire01;

  @NonNull
  public final ImageView ivVehicleTire02;

  @NonNull
  public final ImageView ivVehicleTire03;

  @NonNull
  public final ImageView ivVehicleTire04;

  /**
   * A distinct required image with its own id, not derived from or tied to the numbered tire
   * images.
   */
  @NonNull
  public final ImageView ivVehicleTireAll;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageDesc;

  @NonNull
  public final TextView tvMileageUnit;

  /**
   * The numbered text views are four independent fields. The binding keeps no link between
   * `tvTire01`, `tvTireUnit01` and `ivVehicleTire01`, so any pairing is up to the code that fills
   * them.
   */
  @NonNull
  public final TextView tvTire01;

  @NonNull
  public final TextView tvTire02;

  @NonNull
  public final TextView tvTire03;

  @NonNull
  public final TextView tvTire04;

  @NonNull
  public final TextView tvTireUnit01;

  @NonNull
  public final TextView tvTireUnit02;

  @NonNull
  public final TextView tvTireUnit03;

  @NonNull
  public final TextView tvTireUnit04;

  @NonNull
  public final TextView tvTitle;

  /**
   * The line fields are plain `View`s, so `bind` accepts any view class under these ids and fails
   * for them only when they are absent.
   */
  @NonNull
  public final View vLine01;

  @NonNull
  public final View vLine02;

  @NonNull
  public final View vLine03;

  @NonNull
  public final View vLine04;
  /**
   * `tvSpeed` is declared, passed and looked up last, after the four lines.
   */
  @NonNull
  public final TextView tvSpeed;

  /**
   * Assigns twenty-four arguments without checks. Their order matches both the lookups in `bind`
   * and the constructor call there, so adding a view means changing all three together.
   */
  public LayoutInitThemeElementVehicleInform4501Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivVehicleTire01,
      @NonNull ImageView ivVehicleTire02,
      @NonNull ImageView ivVehicleTire03,
      @NonNull ImageView ivVehicleTire04,
      @NonNull ImageView ivVehicleTireAll,
      @NonNull TextView tvMileage,
      @NonNull TextView tvMileageDesc,
      @NonNull TextView tvMileageUnit,
      @NonNull TextView tvTire01,
      @NonNull TextView tvTire02,
      @NonNull TextView tvTire03,
      @NonNull TextView tvTire04,
      @NonNull TextView tvTireUnit01,
      @NonNull TextView tvTireUnit02,
      @NonNull TextView tvTireUnit03,
      @NonNull TextView tvTireUnit04,
      @NonNull TextView tvTitle,
      @NonNull View vLine01,
      @NonNull View vLine02,
      @NonNull View vLine03,
      @NonNull View vLine04,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVehicleTire01 = ivVehicleTire01;
    this.ivVehicleTire02 = ivVehicleTire02;
    this.ivVehicleTire03 = ivVehicleTire03;
    this.ivVehicleTire04 = ivVehicleTire04;
    this.ivVehicleTireAll = ivVehicleTireAll;
    this.tvMileage = tvMileage;
    this.tvMileageDesc = tvMileageDesc;
    this.tvMileageUnit = tvMileageUnit;
    this.tvTire01 = tvTire01;
    this.tvTire02 = tvTire02;
    this.tvTire03 = tvTire03;
    this.tvTire04 = tvTire04;
    this.tvTireUnit01 = tvTireUnit01;
    this.tvTireUnit02 = tvTireUnit02;
    this.tvTireUnit03 = tvTireUnit03;
    this.tvTireUnit04 = tvTireUnit04;
    this.tvTitle = tvTitle;
    this.vLine01 = vLine01;
    this.vLine02 = vLine02;
    this.vLine03 = vLine03;
    this.vLine04 = vLine04;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Returns the same `FrameLayout` that `bind` cast, which is the view to add to or remove from a
   * parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementVehicleInform4501Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementVehicleInform4501Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` false makes `inflate` return the layout root, which `bind` needs; `parent`
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_init_theme_element_vehicle_inform4501, parent, false);
    // `addView` is called on `parent` directly, so a null parent with `attachToParent` true
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementVehicleInform4501Binding bind(@NonNull View rootView) {
    // Outlives the labeled block so the throw can report which lookup failed.
    int id;
    // The twenty-three lookups run in sequence, and the first null skips the rest and the return.
    // For example, if both `tv_tire03` and `v_line02` are missing, only `tv_tire03` is reported,
    // since it is tried first.
    missingId: {
      id = R.id.iv_bg;
      // `findChildViewById` searches `rootView`'s descendants and returns null when no view has
      // the id. A view with the id but an incompatible class throws `ClassCastException` at the
      // assignment.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_tire01;
      ImageView ivVehicleTire01 = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleTire01 == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_tire02;
      ImageView ivVehicleTire02 = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleTire02 == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_tire03;
      ImageView ivVehicleTire03 = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleTire03 == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_tire04;
      ImageView ivVehicleTire04 = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleTire04 == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_tire_all;
      ImageView ivVehicleTireAll = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleTireAll == null) {
        break missingId;
      }

      // The mileage value, its description and its unit are three independent required text views,
      // each checked separately.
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

      id = R.id.tv_mileage_unit;
      TextView tvMileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageUnit == null) {
        break missingId;
      }

      // The tire values are `TextView`s; a matching id on, say, an `ImageView` fails the cast
      // rather than the null check.
      id = R.id.tv_tire01;
      TextView tvTire01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTire01 == null) {
        break missingId;
      }

      id = R.id.tv_tire02;
      TextView tvTire02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTire02 == null) {
        break missingId;
      }

      id = R.id.tv_tire03;
      TextView tvTire03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTire03 == null) {
        break missingId;
      }

      id = R.id.tv_tire04;
      TextView tvTire04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTire04 == null) {
        break missingId;
      }

      id = R.id.tv_tire_unit01;
      TextView tvTireUnit01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTireUnit01 == null) {
        break missingId;
      }

      id = R.id.tv_tire_unit02;
      TextView tvTireUnit02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTireUnit02 == null) {
        break missingId;
      }

      id = R.id.tv_tire_unit03;
      TextView tvTireUnit03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTireUnit03 == null) {
        break missingId;
      }

      id = R.id.tv_tire_unit04;
      TextView tvTireUnit04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTireUnit04 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line01;
      View vLine01 = ViewBindings.findChildViewById(rootView, id);
      if (vLine01 == null) {
        break missingId;
      }

      id = R.id.v_line02;
      View vLine02 = ViewBindings.findChildViewById(rootView, id);
      if (vLine02 == null) {
        break missingId;
      }

      id = R.id.v_line03;
      View vLine03 = ViewBindings.findChildViewById(rootView, id);
      if (vLine03 == null) {
        break missingId;
      }

      id = R.id.v_line04;
      View vLine04 = ViewBindings.findChildViewById(rootView, id);
      if (vLine04 == null) {
        break missingId;
      }

      // This is the last lookup, so the message names `tv_speed` only when all twenty-two earlier
      // views exist.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // All twenty-three views were found. The root must also be a `FrameLayout` for this cast to
      // pass.
      return new LayoutInitThemeElementVehicleInform4501Binding((FrameLayout) rootView, ivBg, ivVehicleTire01, ivVehicleTire02, ivVehicleTire03, ivVehicleTire04, ivVehicleTireAll, tvMileage, tvMileageDesc, tvMileageUnit, tvTire01, tvTire02, tvTire03, tvTire04, tvTireUnit01, tvTireUnit02, tvTireUnit03, tvTireUnit04, tvTitle, vLine01, vLine02, vLine03, vLine04, tvSpeed);
    }
    // `getResourceName` maps the failing id to its full name; for example, a missing
    // `tv_mileage_unit` yields a message ending in `id/tv_mileage_unit`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
