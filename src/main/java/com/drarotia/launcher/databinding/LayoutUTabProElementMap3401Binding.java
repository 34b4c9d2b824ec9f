// Generated form of the view binding for layout_utab_pro_element_map3401.xml.
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.VerticalMapProcessBar;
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
 * Holds typed references to the 21 required child views of the inflated map layout that uses a
 * vertical progress bar, plus its FrameLayout root. The constructor stores whatever it is given;
 * bind is the only place that checks the views exist.
 */
public final class LayoutUTabProElementMap3401Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as the project's VerticalMapProcessBar, so bind's lookup of progress_bar throws
   * ClassCastException if the layout puts a view of another class under that ID.
   */
  @NonNull
  public final VerticalMapProcessBar progressBar;

  @NonNull
  public final TextView tvDefaultHint1;

  @NonNull
  public final TextView tvDefaultHint2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;
  /**
   * The three group fields, like viewDivider, are typed as plain View, so only View methods such
   * as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View groupNavigation;
  @NonNull
  public final View groupInstalled;
  @NonNull
  public final ImageView ivAppIcon;
  @NonNull
  public final View groupSelected;
  @NonNull
  public final TextView tvAppName;
  @NonNull
  public final ImageView ivOrientation;
  @NonNull
  public final TextView tvDirection;

  /**
   * Parameters come in a different order from the field declarations: groupInstalled precedes
   * groupNavigation, and ivAppIcon follows groupSelected. Assignments go by name, so declaration
   * order has no effect, but bind's argument list must follow this parameter order.
   */
  public LayoutUTabProElementMap3401Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCompany,
      @NonNull ImageView ivFlag,
      @NonNull ImageView ivHome,
      @NonNull ImageView ivIcon,
      @NonNull VerticalMapProcessBar progressBar,
      @NonNull TextView tvDefaultHint1,
      @NonNull TextView tvDefaultHint2,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvTitle,
      @NonNull View viewDivider,
      @NonNull View groupInstalled,
      @NonNull View groupNavigation,
      @NonNull View groupSelected,
      @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivOrientation,
      @NonNull TextView tvAppName,
      @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivCompany = ivCompany;
    this.ivFlag = ivFlag;
    this.ivHome = ivHome;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.tvDefaultHint1 = tvDefaultHint1;
    this.tvDefaultHint2 = tvDefaultHint2;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.groupInstalled = groupInstalled;
    this.groupNavigation = groupNavigation;
    this.groupSelected = groupSelected;
    this.ivAppIcon = ivAppIcon;
    this.ivOrientation = ivOrientation;
    this.tvAppName = tvAppName;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementMap3401Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which gives no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementMap3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so this returns the layout's root rather than the
    // parent. Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_map3401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the NullPointerException is
    // thrown with the inflated tree already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementMap3401Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, each writing its ID to id first, and the first null result
    // breaks out with id naming that view. For instance, if tv_distance is missing, iv_arrow
    // through tv_description are found, the search stops, and the message names tv_distance.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the local's type on assignment, so an ID held by a view of an unexpected
      // class throws ClassCastException here.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VerticalMapProcessBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_default_hint1;
      TextView tvDefaultHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHint1 == null) {
        break missingId;
      }

      id = R.id.tv_default_hint2;
      TextView tvDefaultHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHint2 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // group_installed is searched before group_navigation, unlike the field declaration order.
      // Only this lookup order decides which missing ID is reported first.
      id = R.id.group_installed;
      View groupInstalled = ViewBindings.findChildViewById(rootView, id);
      if (groupInstalled == null) {
        break missingId;
      }

      id = R.id.group_navigation;
      View groupNavigation = ViewBindings.findChildViewById(rootView, id);
      if (groupNavigation == null) {
        break missingId;
      }

      id = R.id.group_selected;
      View groupSelected = ViewBindings.findChildViewById(rootView, id);
      if (groupSelected == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      // The 21 arguments comprise eight ImageView, eight TextView and four plain View values, plus
      // the progress bar. They must follow the constructor's parameter order, because swapping two
      // of the same type still compiles and binds the wrong view.
      return new LayoutUTabProElementMap3401Binding((FrameLayout) rootView, ivArrow, ivBg, ivCompany, ivFlag, ivHome, ivIcon, progressBar, tvDefaultHint1, tvDefaultHint2, tvDescription, tvDistance, tvDistanceUnit, tvTitle, viewDivider, groupInstalled, groupNavigation, groupSelected, ivAppIcon, ivOrientation, tvAppName, tvDirection);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    // getResourceName gives it in package:type/entry form, ending in id/tv_distance in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
