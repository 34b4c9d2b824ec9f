/*
 * Binds the theme 1 portrait navigator bar: a LinearLayout root with three LinearLayout children,
 * layout, navigator_container and pin_app. Either inflate overload inflates the layout, attaches
 * it only when asked and passes the root to bind. bind finds the three children in that order and
 * throws a NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentPortNavigatorBarTheme1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final LinearLayout layout;
  public final LinearLayout navigatorContainer;
  public final LinearLayout pinApp;

  public LayoutFragmentPortNavigatorBarTheme1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, LinearLayout navigatorContainer, LinearLayout pinApp) {
    this.rootView = rootView;
      this.layout = layout;
    this.navigatorContainer = navigatorContainer;
    this.pinApp = pinApp;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from adding the root to parent, so the method attaches it itself,
    // and only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_fragment_port_navigator_bar_theme1, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarTheme1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
          break missingId;
      }

      id = R.id.navigator_container;
      LinearLayout navigatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorContainer == null) {
          break missingId;
      }

      id = R.id.pin_app;
      LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
          break missingId;
      }

      return new LayoutFragmentPortNavigatorBarTheme1Binding((LinearLayout) rootView, layout, navigatorContainer, pinApp);
    }
    // Example: with layout found but navigator_container missing, the message names
    // navigator_container and pin_app is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
