// Generated form of the view binding for layout_init_theme_element_map4202.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one final reference to each required child of the layout_init_theme_element_map4202 view
 * tree, plus the root FrameLayout. Instances come only from bind, either called directly or
 * reached through inflate. Each field is assigned once in the constructor and never replaced, so
 * the references stay tied to the one inflated tree they were found in.
 */
public final class LayoutInitThemeElementMap4202Binding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts it to FrameLayout only after every child lookup has
   * passed, so a layout whose root is another type fails there with ClassCastException rather than
   * with a missing-view error.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field and the four group fields below are typed as plain View, so any widget class under
   * these ids binds without a narrower type check.
   */
  @NonNull
  public final View also;

  @NonNull
  public final View groupInstallDefault;

  @NonNull
  public final View groupInstallTitle;

  @NonNull
  public final View groupNavigation;

  @NonNull
  public final View groupUninstall;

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
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivUninstallFlag;

  /**
   * bind assigns the generic findChildViewById result to a SeekBar variable, and that assignment
   * carries the type check. A view with this id but of another class throws ClassCastException
   * instead of being reported as missing. The same holds for each ImageView, TextView and
   * LinearLayout field.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvInstallTitle;
  /**
   * llHome is declared before llCompany, but the constructor takes llCompany first. The pairs
   * tvHome/tvCompany and tvUninstallTitle/tvUninstallHint are also declared in the reverse of
   * their constructor order.
   */
  @NonNull
  public final LinearLayout llHome;
  @NonNull
  public final LinearLayout llCompany;
  @NonNull
  public final TextView tvHome;
  @NonNull
  public final TextView tvCompany;
  @NonNull
  public final TextView tvUninstallTitle;
  @NonNull
  public final TextView tvUninstallHint;

  /**
   * Arguments are matched by position, and many share a type. Swapping llCompany and llHome, for
   * example, still compiles but binds each field to the other view. The argument list in bind must
   * keep exactly this order.
   */
  public LayoutInitThemeElementMap4202Binding(@NonNull FrameLayout rootView,
      @NonNull View also,
      @NonNull View groupInstallDefault,
      @NonNull View groupInstallTitle,
      @NonNull View groupNavigation,
      @NonNull View groupUninstall,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2,
      @NonNull ImageView ivCompany,
      @NonNull ImageView ivHome,
      @NonNull ImageView ivInstallArrow,
      @NonNull ImageView ivInstallFlag,
      @NonNull ImageView ivOrientation,
      @NonNull ImageView ivUninstallFlag,
      @NonNull SeekBar seekbar,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvInstallTitle,
      @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llHome,
      @NonNull TextView tvCompany,
      @NonNull TextView tvHome,
      @NonNull TextView tvUninstallHint,
      @NonNull TextView tvUninstallTitle) {
    this.rootView = rootView;
    this.also = also;
    this.groupInstallDefault = groupInstallDefault;
    this.groupInstallTitle = groupInstallTitle;
    this.groupNavigation = groupNavigation;
    this.groupUninstall = groupUninstall;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivCompany = ivCompany;
    this.ivHome = ivHome;
    this.ivInstallArrow = ivInstallArrow;
    this.ivInstallFlag = ivInstallFlag;
    this.ivOrientation = ivOrientation;
    this.ivUninstallFlag = ivUninstallFlag;
    this.seekbar = seekbar;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvInstallTitle = tvInstallTitle;
    this.llCompany = llCompany;
    this.llHome = llHome;
    this.tvCompany = tvCompany;
    this.tvHome = tvHome;
    this.tvUninstallHint = tvUninstallHint;
    this.tvUninstallTitle = tvUninstallTitle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutInitThemeElementMap4202Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementMap4202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so LayoutInflater returns the layout's own root rather than
    // the parent. The parent is used only to build layout params, and bind then searches the right
    // tree.
    View root = inflater.inflate(R.layout.layout_init_theme_element_map4202, parent, false);
    // parent is marked Nullable, but it is dereferenced here: attachToParent true with a null
    // parent throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all 24 required children in a fixed order and stops at the first one that is absent. It
   * either returns a complete binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static LayoutInitThemeElementMap4202Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step writes id before searching. Removing one of these writes would make the error
      // name the previous id instead of the missing one.
      id = R.id.also;
      View also = ViewBindings.findChildViewById(rootView, id);
      if (also == null) {
        break missingId;
      }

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

      id = R.id.iv_orientation;
      ImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.iv_uninstall_flag;
      ImageView ivUninstallFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivUninstallFlag == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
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

      id = R.id.tv_install_title;
      TextView tvInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTitle == null) {
        break missingId;
      }

      // Both ll views are looked up after tv_install_title. If both are missing, only ll_company
      // is reported, since the first failure ends the block.
      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_uninstall_hint;
      TextView tvUninstallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallHint == null) {
        break missingId;
      }

      id = R.id.tv_uninstall_title;
      TextView tvUninstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views; the cast of rootView is the last
      // check.
      return new LayoutInitThemeElementMap4202Binding((FrameLayout) rootView, also, groupInstallDefault, groupInstallTitle, groupNavigation, groupUninstall, ivBg, ivBg2, ivCompany, ivHome, ivInstallArrow, ivInstallFlag, ivOrientation, ivUninstallFlag, seekbar, tvDescription, tvDistance, tvDistanceUnit, tvInstallTitle, llCompany, llHome, tvCompany, tvHome, tvUninstallHint, tvUninstallTitle);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing tv_distance
    // gives a message ending in ":id/tv_distance". An id unknown to these resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
