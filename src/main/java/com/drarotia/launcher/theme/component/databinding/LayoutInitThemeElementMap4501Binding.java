// Generated form of the view binding for layout_init_theme_element_map4501.xml.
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
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.HorizontalMapProcessBar;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the layout_init_theme_element_map4501 tree: the root FrameLayout and 31 required children,
 * one of which is a HorizontalMapProcessBar. Instances are built only by bind, reached directly or
 * through inflate. Each field is final, set once in the constructor, and refers to a view inside
 * that single inflated tree.
 */
public final class LayoutInitThemeElementMap4501Binding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout after all child lookups succeed. A different
   * root type therefore surfaces as ClassCastException, not as a missing-view error.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivInstallArrow;

  @NonNull
  public final ImageView ivInstallFlag;

  @NonNull
  public final ImageView ivUninstallFlag;

  /**
   * Typed as plain View, so any widget class with the ll_company id binds. The same holds for
   * llHome and the four group fields.
   */
  @NonNull
  public final View llCompany;

  @NonNull
  public final View llHome;

  /**
   * bind assigns the lookup result to this custom type, and that assignment checks the view's
   * class. A view under progress_bar that is not a HorizontalMapProcessBar throws
   * ClassCastException.
   */
  @NonNull
  public final HorizontalMapProcessBar progressBar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvHome;

  /**
   * The numbered twins tvInstallDefaultHint2 and tvUninstallHint2 are separate ids with their own
   * lookups. Each pair needs both views present in the layout.
   */
  @NonNull
  public final TextView tvInstallDefaultHint;

  @NonNull
  public final TextView tvInstallDefaultHint2;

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
  public final TextView tvUninstallHint;

  @NonNull
  public final TextView tvUninstallHint2;

  @NonNull
  public final TextView tvUninstallTitle;
  /**
   * Declared in the order title, default, uninstall, navigation. The constructor and bind instead
   * use default, title, navigation, uninstall, so field order is no guide to argument order.
   */
  @NonNull
  public final View groupInstallTitle;
  @NonNull
  public final View groupInstallDefault;
  @NonNull
  public final View groupUninstall;
  @NonNull
  public final View groupNavigation;
  @NonNull
  public final ImageView ivOrientation;

  /**
   * Arguments are matched by position, and most share a type. Exchanging groupInstallDefault and
   * groupInstallTitle, both View, compiles but binds each field to the other view. bind must pass
   * views in exactly this order.
   */
  public LayoutInitThemeElementMap4501Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2,
      @NonNull ImageView ivCompany,
      @NonNull ImageView ivHome,
      @NonNull ImageView ivInstallArrow,
      @NonNull ImageView ivInstallFlag,
      @NonNull ImageView ivUninstallFlag,
      @NonNull View llCompany,
      @NonNull View llHome,
      @NonNull HorizontalMapProcessBar progressBar,
      @NonNull TextView tvCompany,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvHome,
      @NonNull TextView tvInstallDefaultHint,
      @NonNull TextView tvInstallDefaultHint2,
      @NonNull TextView tvLastDistance,
      @NonNull TextView tvLastDistanceTitle,
      @NonNull TextView tvLastTimer,
      @NonNull TextView tvLastTimerTitle,
      @NonNull TextView tvReachTimer,
      @NonNull TextView tvReachTimerTitle,
      @NonNull TextView tvUninstallHint,
      @NonNull TextView tvUninstallHint2,
      @NonNull TextView tvUninstallTitle,
      @NonNull View groupInstallDefault,
      @NonNull View groupInstallTitle,
      @NonNull View groupNavigation,
      @NonNull View groupUninstall,
      @NonNull ImageView ivOrientation) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivCompany = ivCompany;
    this.ivHome = ivHome;
    this.ivInstallArrow = ivInstallArrow;
    this.ivInstallFlag = ivInstallFlag;
    this.ivUninstallFlag = ivUninstallFlag;
    this.llCompany = llCompany;
    this.llHome = llHome;
    this.progressBar = progressBar;
    this.tvCompany = tvCompany;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHome = tvHome;
    this.tvInstallDefaultHint = tvInstallDefaultHint;
    this.tvInstallDefaultHint2 = tvInstallDefaultHint2;
    this.tvLastDistance = tvLastDistance;
    this.tvLastDistanceTitle = tvLastDistanceTitle;
    this.tvLastTimer = tvLastTimer;
    this.tvLastTimerTitle = tvLastTimerTitle;
    this.tvReachTimer = tvReachTimer;
    this.tvReachTimerTitle = tvReachTimerTitle;
    this.tvUninstallHint = tvUninstallHint;
    this.tvUninstallHint2 = tvUninstallHint2;
    this.tvUninstallTitle = tvUninstallTitle;
    this.groupInstallDefault = groupInstallDefault;
    this.groupInstallTitle = groupInstallTitle;
    this.groupNavigation = groupNavigation;
    this.groupUninstall = groupUninstall;
    this.ivOrientation = ivOrientation;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers can use
   * FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attach leave the inflated root detached and without parent-derived layout
   * params; the caller must add it to a container.
   */
  @NonNull
  public static LayoutInitThemeElementMap4501Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementMap4501Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so the returned view is the layout root rather than the
    // parent. That keeps bind's search rooted correctly, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_init_theme_element_map4501, parent, false);
    // parent is Nullable, but attaching dereferences it: true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 31 ids in a fixed order and exits the labeled block at the first absent view. The
   * result is either a full binding or a thrown exception.
   */
  @NonNull
  public static LayoutInitThemeElementMap4501Binding bind(@NonNull View rootView) {
    // Kept outside the block so its last assigned value names the failing lookup once control
    // leaves through break.
    int id;
    missingId: {
      // id is updated before each search. Removing one of these updates would make the error name
      // the preceding id.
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

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_install_arrow;
      ImageView ivInstallArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallArrow == null) {
        break missingId;
      }

      id = R.id.iv_install_flag;
      ImageView ivInstallFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallFlag == null) {
        break missingId;
      }

      id = R.id.iv_uninstall_flag;
      ImageView ivUninstallFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivUninstallFlag == null) {
        break missingId;
      }

      id = R.id.ll_company;
      View llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_home;
      View llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      // Only a view that exists but has the wrong class reaches the ClassCastException path; an
      // absent progress_bar takes the break like any other id.
      id = R.id.progress_bar;
      HorizontalMapProcessBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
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

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_install_default_hint;
      TextView tvInstallDefaultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallDefaultHint == null) {
        break missingId;
      }

      id = R.id.tv_install_default_hint2;
      TextView tvInstallDefaultHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallDefaultHint2 == null) {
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

      id = R.id.tv_uninstall_hint;
      TextView tvUninstallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallHint == null) {
        break missingId;
      }

      id = R.id.tv_uninstall_hint2;
      TextView tvUninstallHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallHint2 == null) {
        break missingId;
      }

      id = R.id.tv_uninstall_title;
      TextView tvUninstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallTitle == null) {
        break missingId;
      }

      // The group views are checked near the end here, unlike in other bindings of this package.
      // When several ids are missing, the one reported is the first in this order, not in the
      // layout's order.
      id = R.id.group_install_default;
      View groupInstallDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupInstallDefault == null) {
        break missingId;
      }

      id = R.id.group_install_title;
      View groupInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupInstallTitle == null) {
        break missingId;
      }

      id = R.id.group_navigation;
      View groupNavigation = ViewBindings.findChildViewById(rootView, id);
      if (groupNavigation == null) {
        break missingId;
      }

      id = R.id.group_uninstall;
      View groupUninstall = ViewBindings.findChildViewById(rootView, id);
      if (groupUninstall == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      // Runs only after all 31 lookups have returned views. The final cast of rootView is the last
      // check before the binding exists.
      return new LayoutInitThemeElementMap4501Binding((FrameLayout) rootView, ivBg, ivBg2, ivCompany, ivHome, ivInstallArrow, ivInstallFlag, ivUninstallFlag, llCompany, llHome, progressBar, tvCompany, tvDescription, tvDistance, tvDistanceUnit, tvHome, tvInstallDefaultHint, tvInstallDefaultHint2, tvLastDistance, tvLastDistanceTitle, tvLastTimer, tvLastTimerTitle, tvReachTimer, tvReachTimerTitle, tvUninstallHint, tvUninstallHint2, tvUninstallTitle, groupInstallDefault, groupInstallTitle, groupNavigation, groupUninstall, ivOrientation);
    }
    // Produces the full package:type/entry name. For example, if tv_last_timer is absent, the
    // message ends in ":id/tv_last_timer". An id not defined in these resources throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than null, so any code holding a binding can rely on every
    // field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
