// Generated form of the view binding for layout_fragment_utab_pro_child_editable.xml.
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
import com.drarotia.launcher.u_tab_pro.component.InterceptHorizontalScrollView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The U-tab-pro 2.0 widget page: widgetComponents holds the cards inside the root scroller.
 */
public final class LayoutFragmentUTabProChildEditableBinding implements ViewBinding {
  /**
   * The root is itself an InterceptHorizontalScrollView, so the scroller is reached through
   * getRoot.
   */
  @NonNull
  public final InterceptHorizontalScrollView rootView;

  @NonNull
  public final FrameLayout widgetComponents;

  /**
   * Stores both views as given; they are non-null only because of bind's lookup.
   */
  public LayoutFragmentUTabProChildEditableBinding(@NonNull InterceptHorizontalScrollView rootView,
      @NonNull FrameLayout widgetComponents) {
    this.rootView = rootView;
    this.widgetComponents = widgetComponents;
  }

  /**
   * Returns InterceptHorizontalScrollView, narrowed from View, so callers need no cast.
   */
  @Override
  @NonNull
  public InterceptHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUTabProChildEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUTabProChildEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent, and bind then casts that root.
    View root = inflater.inflate(R.layout.layout_fragment_utab_pro_child_editable, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUTabProChildEditableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_components;
      FrameLayout widgetComponents = ViewBindings.findChildViewById(rootView, id);
      if (widgetComponents == null) {
        break missingId;
      }

      // rootView must be an InterceptHorizontalScrollView, or the cast throws ClassCastException.
      return new LayoutFragmentUTabProChildEditableBinding((InterceptHorizontalScrollView) rootView,
          widgetComponents);
    }
    // Reached only when widget_components is absent, and the message then carries its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
