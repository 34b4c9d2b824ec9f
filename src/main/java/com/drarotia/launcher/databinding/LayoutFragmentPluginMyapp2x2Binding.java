/*
 * Binds the 2x2 "my app" plugin layout: a ConstraintLayout root holding one HomeLocalAppIconView2
 * child. Either inflate overload inflates the layout and hands the root to bind. bind looks the
 * icon up by id and builds the binding, so callers reach the icon through appIcon without their
 * own lookups.
 */
package com.drarotia.launcher.databinding;

import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView2;

public final class LayoutFragmentPluginMyapp2x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeLocalAppIconView2 appIcon;

  public LayoutFragmentPluginMyapp2x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HomeLocalAppIconView2 appIcon) {
    this.rootView = rootView;
    this.appIcon = appIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMyapp2x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMyapp2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes resolve against parent's
    // LayoutParams, while inflate returns the layout's own root instead of parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_myapp_2x2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view by id; the first one missing is named in the exception.
   */
  @NonNull
  public static LayoutFragmentPluginMyapp2x2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon;
      HomeLocalAppIconView2 appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutFragmentPluginMyapp2x2Binding((ConstraintLayout) rootView, appIcon);
    }
    // Reached only through the break, with id still holding R.id.app_icon, so the message ends
    // with that name in package:id/entry form, for example "...:id/app_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
