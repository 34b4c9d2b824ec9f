// Generated form of the view binding for layout_utab_pro_element_map3402.xml.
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
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.HorizontalMapProcessBar;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the 31 required child views of the inflated map layout that uses a
 * horizontal progress bar, plus its FrameLayout root. Instances come only from bind, either
 * directly or through inflate. Bind rejects the layout if any single ID is missing.
 */
public final class LayoutUTabProElementMap3402Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHome;

  /**
   * Declared as the project's HorizontalMapProcessBar, so a progress_bar view of any other class
   * makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final HorizontalMapProcessBar progressBar;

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

  /**
   * tvLastDistance through tvReachTimerTitle are six separately required TextViews. Binding fails
   * if any one is missing, even one a caller never reads.
   */
  @NonNull
  public final TextView tvLastDistance;

  @NonNull
  public final TextView tvLastDistanceTitle;

  @NonNull
  public final TextView tvLastTimer;

  @NonNull
  public final TextView tvLastTimerTitle;

  @NonNull
  public final TextView tvReachTimer;

  @NonNull
  public final TextView tvReachTimerTitle;

  @NonNull
  public final TextView tvTitle;
  /**
   * groupNavigation, groupInstalled and groupSelected are typed as plain View, so they offer only
   * View methods, such as setVisibility, without a cast.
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
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvDirection;
  @NonNull
  public final TextView tvArrivalTime;
  @NonNull
  public final TextView tvRemainTime;
  @NonNull
  public final TextView tvRemainDistance;
  @NonNull
  public final TextView tvSegmentUnit;
  @NonNull
  public final TextView tvSegmentDistance;

  /**
   * Takes 32 parameters, the root plus 31 children. Their order differs from the field
   * declarations: groupInstalled comes before groupNavigation, and the last six text views are in
   * a different order. Each assignment is by name, but bind must pass arguments in exactly this
   * parameter order.
   */
  public LayoutUTabProElementMap3402Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2,
      @NonNull ImageView ivCompany,
      @NonNull ImageView ivFlag,
      @NonNull ImageView ivHome,
      @NonNull HorizontalMapProcessBar progressBar,
      @NonNull TextView tvDefaultHint1,
      @NonNull TextView tvDefaultHint2,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvLastDistance,
      @NonNull TextView tvLastDistanceTitle,
      @NonNull TextView tvLastTimer,
      @NonNull TextView tvLastTimerTitle,
      @NonNull TextView tvReachTimer,
      @NonNull TextView tvReachTimerTitle,
      @NonNull TextView tvTitle,
      @NonNull View groupInstalled,
      @NonNull View groupNavigation,
      @NonNull View groupSelected,
      @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvAppName,
      @NonNull TextView tvArrivalTime,
      @NonNull TextView tvDirection,
      @NonNull TextView tvRemainDistance,
      @NonNull TextView tvRemainTime,
      @NonNull TextView tvSegmentDistance,
      @NonNull TextView tvSegmentUnit) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivCompany = ivCompany;
    this.ivFlag = ivFlag;
    this.ivHome = ivHome;
    this.progressBar = progressBar;
    this.tvDefaultHint1 = tvDefaultHint1;
    this.tvDefaultHint2 = tvDefaultHint2;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvLastDistance = tvLastDistance;
    this.tvLastDistanceTitle = tvLastDistanceTitle;
    this.tvLastTimer = tvLastTimer;
    this.tvLastTimerTitle = tvLastTimerTitle;
    this.tvReachTimer = tvReachTimer;
    this.tvReachTimerTitle = tvReachTimerTitle;
    this.tvTitle = tvTitle;
    this.groupInstalled = groupInstalled;
    this.groupNavigation = groupNavigation;
    this.groupSelected = groupSelected;
    this.ivAppIcon = ivAppIcon;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDirection = tvDirection;
    this.tvRemainDistance = tvRemainDistance;
    this.tvRemainTime = tvRemainTime;
    this.tvSegmentDistance = tvSegmentDistance;
    this.tvSegmentUnit = tvSegmentUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received, cast to FrameLayout; with inflate that is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementMap3402Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementMap3402Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attachToRoot is false. The addView below does that
    // only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_map3402, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional addView, so a missing required view throws after the tree has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementMap3402Binding bind(@NonNull View rootView) {
    int id;
    // The 31 IDs are searched in this order, each stored in id before the search. The first null
    // result breaks out, leaving id on that ID. For example, if only tv_remain_time is missing, 28
    // lookups succeed, tv_segment_distance and tv_segment_unit are never searched, and
    // tv_remain_time is reported.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById looks only among rootView's descendants, and its generic result is cast
      // on assignment. A view of the wrong class under an ID throws ClassCastException here rather
      // than returning null.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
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

      id = R.id.progress_bar;
      // Seventh lookup; if progress_bar is missing, binding stops before any text view is
      // searched.
      HorizontalMapProcessBar progressBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_last_distance;
      TextView tvLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDistance == null) {
        break missingId;
      }

      id = R.id.tv_last_distance_title;
      TextView tvLastDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_timer;
      TextView tvLastTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimer == null) {
        break missingId;
      }

      id = R.id.tv_last_timer_title;
      TextView tvLastTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimerTitle == null) {
        break missingId;
      }

      id = R.id.tv_reach_timer;
      TextView tvReachTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvReachTimer == null) {
        break missingId;
      }

      id = R.id.tv_reach_timer_title;
      TextView tvReachTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReachTimerTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // group_installed is searched before group_navigation, matching the constructor's parameter
      // order rather than the field declarations; that order decides which missing group is
      // reported first.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_remain_distance;
      TextView tvRemainDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDistance == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_segment_distance;
      TextView tvSegmentDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentDistance == null) {
        break missingId;
      }

      id = R.id.tv_segment_unit;
      TextView tvSegmentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentUnit == null) {
        break missingId;
      }

      // There are 31 arguments: eight ImageView, nineteen TextView, three View and the progress
      // bar. With so many of the same type, a misplaced argument still compiles and silently binds
      // the wrong view, so the order must match the constructor exactly. The FrameLayout cast
      // fails if the root is another class.
      return new LayoutUTabProElementMap3402Binding((FrameLayout) rootView, ivArrow, ivBg, ivBg2, ivCompany, ivFlag, ivHome, progressBar, tvDefaultHint1, tvDefaultHint2, tvDescription, tvDistance, tvDistanceUnit, tvLastDistance, tvLastDistanceTitle, tvLastTimer, tvLastTimerTitle, tvReachTimer, tvReachTimerTitle, tvTitle, groupInstalled, groupNavigation, groupSelected, ivAppIcon, ivIcon, tvAppName, tvArrivalTime, tvDirection, tvRemainDistance, tvRemainTime, tvSegmentDistance, tvSegmentUnit);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // renders it as package:type/entry, ending in id/tv_remain_time in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
