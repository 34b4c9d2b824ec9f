// Generated form of the view binding for view_map_card.xml.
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
 * Binds the ten child views of view_map_card to typed fields, with a FrameLayout as the root.
 * Unlike the classes with a private constructor, both the constructor and rootView are public
 * here.
 */
public final class ViewMapCardBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so both paths give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as View rather than a narrower widget type, like the two navigation fields and
   * llDefault, so callers needing a subclass's methods must cast.
   */
  @NonNull
  public final View groupMapNavigation;

  @NonNull
  public final ImageView ivMapOrientation;

  @NonNull
  public final View ivNavigationCompany;

  @NonNull
  public final View ivNavigationHome;

  @NonNull
  public final View llDefault;

  @NonNull
  public final TextView tvMapDescription;

  @NonNull
  public final TextView tvMapDistance;

  @NonNull
  public final TextView tvMapDistanceUnit;

  @NonNull
  public final TextView tvMapRemainderDistance;

  @NonNull
  public final TextView tvMapRemainderDistanceUnit;

  public ViewMapCardBinding(@NonNull FrameLayout rootView,
      @NonNull View groupMapNavigation,
      @NonNull ImageView ivMapOrientation,
      @NonNull View ivNavigationCompany,
      @NonNull View ivNavigationHome,
      @NonNull View llDefault,
      @NonNull TextView tvMapDescription,
      @NonNull TextView tvMapDistance,
      @NonNull TextView tvMapDistanceUnit,
      @NonNull TextView tvMapRemainderDistance,
      @NonNull TextView tvMapRemainderDistanceUnit) {
    this.rootView = rootView;
    this.groupMapNavigation = groupMapNavigation;
    this.ivMapOrientation = ivMapOrientation;
    this.ivNavigationCompany = ivNavigationCompany;
    this.ivNavigationHome = ivNavigationHome;
    this.llDefault = llDefault;
    this.tvMapDescription = tvMapDescription;
    this.tvMapDistance = tvMapDistance;
    this.tvMapDistanceUnit = tvMapDistanceUnit;
    this.tvMapRemainderDistance = tvMapRemainderDistance;
    this.tvMapRemainderDistanceUnit = tvMapRemainderDistanceUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching happens in the next step, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_map_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight past the constructor call. A successful run returns from
    // inside the block, so the lines after it run only when a view is missing.
    missingId: {
      // Lookups run in field order. If both iv_map_orientation and tv_map_distance are absent, the
      // block is left with id at iv_map_orientation, and only that name reaches the message.
      id = R.id.group_map_navigation;
      View groupMapNavigation = ViewBindings.findChildViewById(rootView, id);
      if (groupMapNavigation == null) {
        break missingId;
      }

      id = R.id.iv_map_orientation;
      ImageView ivMapOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivMapOrientation == null) {
        break missingId;
      }

      id = R.id.iv_navigation_company;
      View ivNavigationCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationCompany == null) {
        break missingId;
      }

      id = R.id.iv_navigation_home;
      View ivNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationHome == null) {
        break missingId;
      }

      id = R.id.ll_default;
      View llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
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

      id = R.id.tv_map_remainder_distance;
      TextView tvMapRemainderDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRemainderDistance == null) {
        break missingId;
      }

      id = R.id.tv_map_remainder_distance_unit;
      TextView tvMapRemainderDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRemainderDistanceUnit == null) {
        break missingId;
      }

      // Casting assumes a FrameLayout root; any other root class throws ClassCastException here.
      return new ViewMapCardBinding((FrameLayout) rootView, groupMapNavigation, ivMapOrientation, ivNavigationCompany, ivNavigationHome, llDefault, tvMapDescription, tvMapDistance, tvMapDistanceUnit, tvMapRemainderDistance, tvMapRemainderDistanceUnit);
    }
    // Turns the numeric id into its full resource name, so the message is readable; the method
    // never returns normally past this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
