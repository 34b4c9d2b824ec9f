// Generated form of the view binding for layout_fragment_utab_pro.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import android.widget.HorizontalScrollView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The U-tab-pro widget page: a horizontal scroller whose widgetContainer holds the cards.
 */
public final class LayoutFragmentUTabProBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by the id second_scroll_view among the root's descendants.
   */
  @NonNull
  public final HorizontalScrollView secondScrollView;

  /**
   * Bound by the id widget_container.
   */
  @NonNull
  public final FrameLayout widgetContainer;

  /**
   * Fields are stored as given; they are non-null only because bind checks each lookup first.
   */
  public LayoutFragmentUTabProBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView secondScrollView,
      @NonNull FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.secondScrollView = secondScrollView;
    this.widgetContainer = widgetContainer;
  }

  /**
   * Returns FrameLayout, narrowed from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUTabProBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUTabProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its LayoutParams to the root while inflate returns the
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_fragment_utab_pro, parent, false);
    if (attachToParent) {
      // Throws when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUTabProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.second_scroll_view;
      HorizontalScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      id = R.id.widget_container;
      FrameLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutFragmentUTabProBinding((FrameLayout) rootView, secondScrollView,
          widgetContainer);
    }
    // Example: with second_scroll_view present but widget_container absent, id holds
    // R.id.widget_container and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
