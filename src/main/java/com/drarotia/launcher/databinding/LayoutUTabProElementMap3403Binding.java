// Generated form of the view binding for layout_utab_pro_element_map3403.xml.
package com.drarotia.launcher.databinding;

import androidx.constraintlayout.widget.Group;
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
 * Holds typed references to the 25 required child views of the inflated map layout, plus its
 * FrameLayout root. The three group fields are ConstraintLayout Group helpers rather than plain
 * Views, and bind verifies all 25 IDs before building an instance.
 */
public final class LayoutUTabProElementMap3403Binding implements ViewBinding {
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
  public final HorizontalMapProcessBar progressBar;

  /**
   * tvDesc and tvDescription are separate fields bound from the distinct IDs tv_desc and
   * tv_description, and both must be present.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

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
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLinear;

  @NonNull
  public final ImageView ivMapIcon;

  @NonNull
  public final TextView tvMapName;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. bind throws
   * ClassCastException if group_installed, group_selected or group_navigation belongs to another
   * view class.
   */
  @NonNull
  public final Group groupInstalled;

  @NonNull
  public final Group groupSelected;

  @NonNull
  public final Group groupNavigation;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Takes 26 parameters, the root plus 25 children, in the same order as the field declarations.
   * bind must pass its arguments in this order.
   */
  public LayoutUTabProElementMap3403Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCompany,
      @NonNull ImageView ivFlag,
      @NonNull ImageView ivHome,
      @NonNull HorizontalMapProcessBar progressBar,
      @NonNull TextView tvDesc,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvLastDistance,
      @NonNull TextView tvLastDistanceTitle,
      @NonNull TextView tvLastTimer,
      @NonNull TextView tvLastTimerTitle,
      @NonNull TextView tvReachTimer,
      @NonNull TextView tvReachTimerTitle,
      @NonNull TextView tvTips,
      @NonNull TextView tvTitle,
      @NonNull View vLinear, @NonNull ImageView ivMapIcon, @NonNull TextView tvMapName, @NonNull Group groupInstalled, @NonNull Group groupSelected, @NonNull Group groupNavigation, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivCompany = ivCompany;
    this.ivFlag = ivFlag;
    this.ivHome = ivHome;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvLastDistance = tvLastDistance;
    this.tvLastDistanceTitle = tvLastDistanceTitle;
    this.tvLastTimer = tvLastTimer;
    this.tvLastTimerTitle = tvLastTimerTitle;
    this.tvReachTimer = tvReachTimer;
    this.tvReachTimerTitle = tvReachTimerTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vLinear = vLinear;
    this.ivMapIcon = ivMapIcon;
    this.tvMapName = tvMapName;
    this.groupInstalled = groupInstalled;
    this.groupSelected = groupSelected;
    this.groupNavigation = groupNavigation;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementMap3403Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementMap3403Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; attaching happens only
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_map3403, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the tree already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementMap3403Binding bind(@NonNull View rootView) {
    int id;
    // The 25 IDs are searched in this fixed order, and id is updated before each search. The first
    // null result breaks out with id on that view. If only iv_map_icon is missing, 20 lookups
    // succeed, the last four are skipped, and iv_map_icon is reported.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches rootView's descendants, not rootView itself. The result is cast
      // to the local's type on assignment, so a wrongly typed view throws ClassCastException
      // rather than yielding null.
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

      id = R.id.progress_bar;
      HorizontalMapProcessBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_linear;
      View vLinear = ViewBindings.findChildViewById(rootView, id);
      if (vLinear == null) {
        break missingId;
      }

      id = R.id.iv_map_icon;
      ImageView ivMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapIcon == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.group_installed;
      Group groupInstalled = ViewBindings.findChildViewById(rootView, id);
      if (groupInstalled == null) {
        break missingId;
      }

      id = R.id.group_selected;
      Group groupSelected = ViewBindings.findChildViewById(rootView, id);
      if (groupSelected == null) {
        break missingId;
      }

      id = R.id.group_navigation;
      Group groupNavigation = ViewBindings.findChildViewById(rootView, id);
      if (groupNavigation == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // There are 25 arguments: seven ImageView, thirteen TextView, three Group, one View and the
      // progress bar. Same-typed arguments can be swapped without a compile error, so this list
      // must track the constructor's order. The FrameLayout cast fails if the root is another
      // class.
      return new LayoutUTabProElementMap3403Binding((FrameLayout) rootView, ivArrow, ivBg, ivCompany, ivFlag, ivHome, progressBar, tvDesc, tvDescription, tvDistance, tvDistanceUnit, tvLastDistance, tvLastDistanceTitle, tvLastTimer, tvLastTimerTitle, tvReachTimer, tvReachTimerTitle, tvTips, tvTitle, vLinear, ivMapIcon, tvMapName, groupInstalled, groupSelected, groupNavigation, ivIcon);
    }
    // Only reachable through a break, so id holds the ID whose lookup returned null.
    // getResourceName gives it as package:type/entry for the message, ending in id/iv_map_icon in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
