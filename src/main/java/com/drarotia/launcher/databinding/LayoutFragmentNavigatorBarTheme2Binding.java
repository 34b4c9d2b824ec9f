/*
 * Binds layout_fragment_navigator_bar_theme2, exposing only its LinearLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind, which checks it for null and casts.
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

public final class LayoutFragmentNavigatorBarTheme2Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutFragmentNavigatorBarTheme2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView follows.
    View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme2Binding bind(@NonNull View rootView) {
    // Null would pass the cast unnoticed, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new LayoutFragmentNavigatorBarTheme2Binding((LinearLayout) rootView);
  }
}
