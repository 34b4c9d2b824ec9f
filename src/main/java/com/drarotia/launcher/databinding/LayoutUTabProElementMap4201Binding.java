// Generated form of the view binding for layout_utab_pro_element_map4201.xml.
package com.drarotia.launcher.databinding;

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
import com.drarotia.launcher.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.HorizontalMapProcessBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds direct references to the root and eighteen child views of one inflated layout, so callers
 * reach each view through a field instead of searching the tree again. Both inflate overloads end
 * in bind, which is the one place the tree is checked; the public constructor only stores what it
 * is given.
 */
public final class LayoutUTabProElementMap4201Binding implements ViewBinding {
  /**
   * The inflated root itself, cast from the View handed to bind. getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * groupInstalled, groupNavigation and groupSelected are typed only as View, so callers get just
   * View methods on them unless they cast.
   */
  @NonNull
  public final View groupInstalled;

  @NonNull
  public final View groupNavigation;

  @NonNull
  public final View groupSelected;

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
   * Declared as the map module's bar class. The generic lookup in bind casts to this type on
   * assignment, so a layout that puts another view class under progress_bar throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final HorizontalMapProcessBar progressBar;

  @NonNull
  public final TextView tvCompany;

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
  public final TextView tvHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in the same order that bind looks the views up. The NonNull marks are for
   * static analysis and are not checked at run time, so a null passed here directly would only
   * fail later, when that field is used.
   */
  public LayoutUTabProElementMap4201Binding(@NonNull ConstraintLayout rootView,
      @NonNull View groupInstalled,
      @NonNull View groupNavigation,
      @NonNull View groupSelected,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2,
      @NonNull ImageView ivCompany,
      @NonNull ImageView ivFlag,
      @NonNull ImageView ivHome,
      @NonNull HorizontalMapProcessBar progressBar,
      @NonNull TextView tvCompany,
      @NonNull TextView tvDefaultHint1,
      @NonNull TextView tvDefaultHint2,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvHome,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupInstalled = groupInstalled;
    this.groupNavigation = groupNavigation;
    this.groupSelected = groupSelected;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivCompany = ivCompany;
    this.ivFlag = ivFlag;
    this.ivHome = ivHome;
    this.progressBar = progressBar;
    this.tvCompany = tvCompany;
    this.tvDefaultHint1 = tvDefaultHint1;
    this.tvDefaultHint2 = tvDefaultHint2;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHome = tvHome;
    this.tvTitle = tvTitle;
  }

  /**
   * For a binding made through inflate, this is the freshly inflated view, never the parent it may
   * have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent gives the root no parent layout params, and the root stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutUTabProElementMap4201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementMap4201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs. With true, inflate would return the parent instead. The parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_u_tab_pro_element_map_4_2_01, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If bind then throws, the root is already inside the parent.
    return bind(root);
  }

  /**
   * Looks up the eighteen required children in a fixed order and builds a binding only when every
   * one is found. The first child that is absent ends the search.
   */
  @NonNull
  public static LayoutUTabProElementMap4201Binding bind(@NonNull View rootView) {
    int id;
    // Any break here skips the constructor call and falls through to the error lines below, with
    // id still set to the view that was just looked for.
    missingId: {
      id = R.id.group_installed;
      // findChildViewById searches all of rootView's descendants, so the views may sit at any
      // depth, not only as direct children.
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

      id = R.id.iv_arrow;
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
      HorizontalMapProcessBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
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

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout then fails with ClassCastException, not the missing-view message.
      return new LayoutUTabProElementMap4201Binding((ConstraintLayout) rootView, groupInstalled, groupNavigation, groupSelected, ivArrow, ivBg, ivBg2, ivCompany, ivFlag, ivHome, progressBar, tvCompany, tvDefaultHint1, tvDefaultHint2, tvDescription, tvDistance, tvDistanceUnit, tvHome, tvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, if
    // tv_home is the first view that cannot be found, id still holds R.id.tv_home and the message
    // ends with id/tv_home after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
