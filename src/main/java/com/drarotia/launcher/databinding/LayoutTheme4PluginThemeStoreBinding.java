/*
 * Wraps the layout_theme4_plugin_theme_store layout, binding only its ConstraintLayout root.
 * inflate creates the tree and calls bind. bind rejects a null root and otherwise casts it into a
 * new binding, without resolving any children.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutTheme4PluginThemeStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutTheme4PluginThemeStoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme4PluginThemeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheme4PluginThemeStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; addView below does, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_theme4_plugin_theme_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheme4PluginThemeStoreBinding bind(@NonNull View rootView) {
    // A null root would pass the cast silently, so it is rejected here with a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTheme4PluginThemeStoreBinding((ConstraintLayout) rootView);
  }
}
