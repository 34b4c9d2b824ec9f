// Generated form of the view binding for layout_init_theme_element_calendar4201.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.TextClock;
import com.drarotia.launcher.theme.component.widget.calendar.ModernAnalogClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed view holder for layout_init_theme_element_calendar4201: the FrameLayout root plus an
 * analog clock, a TextClock, the background image and two AppCompatTextView fields for date and
 * week.
 */
public final class LayoutInitThemeElementCalendar4201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ModernAnalogClock analogClock;

  /**
   * Because the local in bind is a TextClock, the clock_time element must be a TextClock or a
   * subclass, otherwise bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final TextClock clockTime;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Parameter order must match the argument order in bind; tvDate and tvWeek share a type, so
   * swapping them would still compile and bind the wrong views.
   */
  public LayoutInitThemeElementCalendar4201Binding(@NonNull FrameLayout rootView,
      @NonNull ModernAnalogClock analogClock,
      @NonNull TextClock clockTime,
      @NonNull ImageView ivBg,
      @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.clockTime = clockTime;
    this.ivBg = ivBg;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4201Binding inflate(@NonNull LayoutInflater inflater) {
    // The result's root is not attached anywhere; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps root pointing at the inflated layout itself;
    // with true the inflater would return the parent instead, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.layout_init_theme_element_calendar4201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar4201Binding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one error path through the labeled block; a missing tv_date, for
    // example, leaves id at R.id.tv_date, and tv_week is never searched.
    missingId: {
      id = R.id.analog_clock;
      ModernAnalogClock analogClock = ViewBindings.findChildViewById(rootView, id);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.clock_time;
      TextClock clockTime = ViewBindings.findChildViewById(rootView, id);
      if (clockTime == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the FrameLayout cast assumes the
      // type of the layout's top element.
      return new LayoutInitThemeElementCalendar4201Binding((FrameLayout) rootView, analogClock, clockTime, ivBg, tvDate, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
