// Generated form of the view binding for layout_init_theme_element_calendar3302.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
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
 * Binds layout_init_theme_element_calendar3302 to typed fields for its FrameLayout root, the
 * analog clock, the background image and the title text.
 */
public final class LayoutInitThemeElementCalendar3302Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ModernAnalogClock analogClock;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTitle;

  public LayoutInitThemeElementCalendar3302Binding(@NonNull FrameLayout rootView,
      @NonNull ModernAnalogClock analogClock,
      @NonNull ImageView ivBg,
      @NonNull TextView tvTitle) {
    // The constructor checks nothing itself; the fields are non-null only for instances built by
    // bind.
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.ivBg = ivBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementCalendar3302Binding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and carries no parent-derived LayoutParams; the caller adds it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar3302Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_init_theme_element_calendar3302, parent, false);
    // addView runs only after inflation has finished, and only when requested; the parent must
    // then be non-null because this line dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementCalendar3302Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order analog_clock, iv_bg, tv_title and stop at the first miss; the
    // message then names that id via getResourceName, so when two views are missing only the
    // earlier one is reported.
    missingId: {
      id = R.id.analog_clock;
      ModernAnalogClock analogClock = ViewBindings.findChildViewById(rootView, id);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new LayoutInitThemeElementCalendar3302Binding((FrameLayout) rootView, analogClock, ivBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
