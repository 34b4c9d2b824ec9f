// Generated form of the view binding for layout_init_theme_element_calendar2202.xml.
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
 * Keeps an ImageView and three TextViews under a FrameLayout root, all found and checked in bind.
 */
public final class LayoutInitThemeElementCalendar2202Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;
  @NonNull
  public final TextView tvDate;

  /**
   * Stores references without checks; parameter order must match the call in bind.
   */
  public LayoutInitThemeElementCalendar2202Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull TextView tvDay,
      @NonNull TextView tvWeek,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementCalendar2202Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar2202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_init_theme_element_calendar2202, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar2202Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_bg, tv_day, tv_week, tv_date, not in alphabetical order; if tv_week and
    // tv_date are both absent, tv_week is the one reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // A non-TextView under tv_date fails this assignment with ClassCastException instead of
      // reaching the missing-view path.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast.
      return new LayoutInitThemeElementCalendar2202Binding((FrameLayout) rootView, ivBg, tvDay, tvWeek, tvDate);
    }
    // Uses the ID left by the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
