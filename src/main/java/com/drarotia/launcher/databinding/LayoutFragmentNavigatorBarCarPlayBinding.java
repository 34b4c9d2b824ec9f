/*
 * Binds layout_fragment_navigator_bar_car_play, whose only bound view is its FrameLayout root. The
 * inflate overloads inflate the layout and pass the root to bind, which checks for null and casts.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentNavigatorBarCarPlayBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  public LayoutFragmentNavigatorBarCarPlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNavigatorBarCarPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarCarPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // addView below is called only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_car_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarCarPlayBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException.
    return new LayoutFragmentNavigatorBarCarPlayBinding((FrameLayout) rootView);
  }
}
