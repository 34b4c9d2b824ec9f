/*
 * Binds layout_fragment_navigator_bar_theme4, exposing only its LinearLayout root. The inflate
 * overloads inflate the layout and pass the root to bind, which rejects null and casts.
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

public final class LayoutFragmentNavigatorBarTheme4Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutFragmentNavigatorBarTheme4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only affects layout parameters until addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_theme4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme4Binding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this check keeps the root from being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException if the root is any type other than LinearLayout.
    return new LayoutFragmentNavigatorBarTheme4Binding((LinearLayout) rootView);
  }
}
