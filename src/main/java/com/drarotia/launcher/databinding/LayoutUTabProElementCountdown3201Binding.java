// Generated form of the view binding for layout_utab_pro_element_countdown3201.xml.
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
 * Holds final references to the FrameLayout root of one inflated layout and its five children:
 * background and edit images, plus title, day-count and day-unit text. Each is assigned once by
 * the constructor and never replaced.
 */
public final class LayoutUTabProElementCountdown3201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvTitle;

  public LayoutUTabProElementCountdown3201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivEdit,
      @NonNull TextView tvDayUnit,
      @NonNull TextView tvDays,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.tvDayUnit = tvDayUnit;
    this.tvDays = tvDays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementCountdown3201Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root has default layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementCountdown3201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; any parent only provides layout params, and the
    // addView below does the attaching, throwing a NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_countdown3201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementCountdown3201Binding bind(@NonNull View rootView) {
    int id;
    // The five lookups stop at the first miss, so when tv_days and tv_title are both absent only
    // tv_days appears in the error.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root itself must be a FrameLayout or this
      // cast throws ClassCastException.
      return new LayoutUTabProElementCountdown3201Binding((FrameLayout) rootView, ivBg, ivEdit, tvDayUnit, tvDays, tvTitle);
    }
    // Only the break path gets here, and it reports the resource name of the id held at that
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
