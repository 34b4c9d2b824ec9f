/*
 * Binds the setting start layout: a RelativeLayout root with two RelativeLayout children
 * (second_layout, layout) and two plain views (root_layout, container). inflate inflates the tree
 * and may attach it. bind finds the four children in that order and throws a NullPointerException
 * naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutFragmentSettingStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout layout;

  /**
   * A child with id root_layout, distinct from the root itself, which is rootView.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final View container;

  public LayoutFragmentSettingStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout secondLayout,
      @NonNull RelativeLayout layout,
      @NonNull View rootLayout,
      @NonNull View container) {
    this.rootView = rootView;
    this.secondLayout = secondLayout;
    this.layout = layout;
    this.rootLayout = rootLayout;
    this.container = container;
  }

  /**
   * Returns RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSettingStartBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSettingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sets the root's LayoutParams, and false returns the root itself for bind.
    View root = inflater.inflate(R.layout.layout_fragment_setting_start, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSettingStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.second_layout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new LayoutFragmentSettingStartBinding((RelativeLayout) rootView, secondLayout, layout, rootLayout, container);
    }
    // Example: with second_layout and layout found but root_layout missing, the message names
    // root_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
