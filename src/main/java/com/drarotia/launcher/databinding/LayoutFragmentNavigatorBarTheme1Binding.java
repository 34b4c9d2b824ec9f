/*
 * Binds layout_fragment_navigator_bar_theme1: a LinearLayout root with two LinearLayouts, sub_bar
 * and pin_app. The inflate overloads inflate the layout and call bind. bind looks up sub_bar and
 * then pin_app and throws a NullPointerException naming the first one absent.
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

public final class LayoutFragmentNavigatorBarTheme1Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout subBar;
  /**
   * Same type as subBar; only the id tells the two apart.
   */
  @NonNull public final LinearLayout pinApp;

  public LayoutFragmentNavigatorBarTheme1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subBar,
      @NonNull LinearLayout pinApp) {
    this.rootView = rootView;
    this.subBar = subBar;
    this.pinApp = pinApp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate, then an explicit add that requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_theme1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    // sub_bar is looked up before pin_app, so if both are missing the message names sub_bar.
    missingId: {
      id = R.id.sub_bar;
      LinearLayout subBar = ViewBindings.findChildViewById(rootView, id);
      if (subBar == null) {
          break missingId;
      }

      id = R.id.pin_app;
      LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutFragmentNavigatorBarTheme1Binding((LinearLayout) rootView, subBar, pinApp);
    }
    // Resolves the missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
