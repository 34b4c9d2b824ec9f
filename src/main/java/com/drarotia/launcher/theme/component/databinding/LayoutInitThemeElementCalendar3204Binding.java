// Generated form of the view binding for layout_init_theme_element_calendar3204.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextClock;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Keeps four required views, a TextClock, an ImageView and two TextViews, under a FrameLayout
 * root, found and checked in bind.
 */
public final class LayoutInitThemeElementCalendar3204Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextClock clockTime;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGreeting;

  /**
   * No checks run here; bind guarantees non-null views only for instances it creates itself.
   */
  public LayoutInitThemeElementCalendar3204Binding(@NonNull FrameLayout rootView,
      @NonNull TextClock clockTime,
      @NonNull ImageView ivBg,
      @NonNull TextView tvDate,
      @NonNull TextView tvGreeting) {
    this.rootView = rootView;
    this.clockTime = clockTime;
    this.ivBg = ivBg;
    this.tvDate = tvDate;
    this.tvGreeting = tvGreeting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementCalendar3204Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with its XML layout_ attributes unused until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar3204Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_init_theme_element_calendar3204, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar3204Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run as clock_time, iv_bg, tv_date, tv_greeting; a null result breaks out with id set
    // to that view's ID.
    missingId: {
      id = R.id.clock_time;
      // The view under clock_time must be a TextClock or a subclass, or this assignment throws
      // ClassCastException.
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
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root class throws ClassCastException here.
      return new LayoutInitThemeElementCalendar3204Binding((FrameLayout) rootView, clockTime, ivBg, tvDate, tvGreeting);
    }
    // If tv_date and tv_greeting are both absent, only tv_date is named, because the block breaks
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
