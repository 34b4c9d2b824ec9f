/*
 * Binds a car play component layout: an add icon, a delete icon and a content container. inflate
 * builds it and passes the root to bind, which needs all three views under a FrameLayout root. The
 * first view not found ends the search with a NullPointerException naming that view's resource id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binds layout_car_play_component: the root and the views its callers use, each found by id.
 */
public final class LayoutCarPlayComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView delete;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutCarPlayComponentBinding(@NonNull FrameLayout rootView, @NonNull ImageView add, @NonNull FrameLayout contentContainer, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.add = add;
    this.contentContainer = contentContainer;
    this.delete = delete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarPlayComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarPlayComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root, not parent, so bind searches the component itself; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_car_play_component, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarPlayComponentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error when it is missing.
    int id;
    // Checks run add, content_container, delete, and the first null one is the only one reported.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new LayoutCarPlayComponentBinding((FrameLayout) rootView, add, contentContainer, delete);
    }
    // The message carries the resource name of the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
