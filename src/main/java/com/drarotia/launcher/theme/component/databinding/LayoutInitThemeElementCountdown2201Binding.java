// Generated form of the view binding for layout_init_theme_element_countdown2201.xml.
package com.drarotia.launcher.theme.component.databinding;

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
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View holder for layout_init_theme_element_countdown2201: the FrameLayout root, a background
 * image and four TextViews for title, day count, day unit and edit label.
 */
public final class LayoutInitThemeElementCountdown2201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the six references unchecked; bind supplies them only after every lookup has succeeded,
   * which is what backs the non-null annotations.
   */
  public LayoutInitThemeElementCountdown2201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull TextView tvDayUnit,
      @NonNull TextView tvDays,
      @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvDayUnit = tvDayUnit;
    this.tvDays = tvDays;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementCountdown2201Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without LayoutParams from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementCountdown2201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that root stays the inflated layout rather
    // than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_init_theme_element_countdown2201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementCountdown2201Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_bg, tv_day_unit, tv_days, tv_edit, tv_title; the first miss breaks out with id
    // still set, so a layout lacking tv_days and tv_title reports tv_days.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new LayoutInitThemeElementCountdown2201Binding((FrameLayout) rootView, ivBg, tvDayUnit, tvDays, tvEdit, tvTitle);
    }
    // The failing id is turned into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
