// Generated form of the view binding for layout_utab_pro_widget_container_component.xml.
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
import com.drarotia.launcher.u_tab_pro.component.ShadowLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for the widget container component: three plain views, a ShadowLayout and an inner
 * FrameLayout, all below a FrameLayout root. bind finds each one, and they stay fixed in final
 * fields.
 */
public final class LayoutUTabProWidgetContainerComponentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * add, deleteRedDot and shadeView are plain View fields, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View add;

  @NonNull
  public final View deleteRedDot;

  @NonNull
  public final View shadeView;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * widgetComponent is a separate FrameLayout found below rootView, not the root itself.
   */
  @NonNull
  public final FrameLayout widgetComponent;

  /**
   * Assigns the given views without checks. The first three parameters are all View, so a direct
   * caller who swaps them still compiles but binds the wrong views.
   */
  public LayoutUTabProWidgetContainerComponentBinding(@NonNull FrameLayout rootView,
      @NonNull View add,
      @NonNull View deleteRedDot,
      @NonNull View shadeView,
      @NonNull ShadowLayout shadowLayout,
      @NonNull FrameLayout widgetComponent) {
    this.rootView = rootView;
    this.add = add;
    this.deleteRedDot = deleteRedDot;
    this.shadeView = shadeView;
    this.shadowLayout = shadowLayout;
    this.widgetComponent = widgetComponent;
  }

  /**
   * Narrows the return type to FrameLayout so the root needs no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until the caller adds it to a
   * container.
   */
  @NonNull
  public static LayoutUTabProWidgetContainerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProWidgetContainerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the inflated view itself. With attachToParent set to
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_utab_pro_widget_container_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five required views below rootView. A missing one stops the bind and is reported by
   * resource name.
   */
  @NonNull
  public static LayoutUTabProWidgetContainerComponentBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was absent.
    int id;
    missingId: {
      id = R.id.add;
      View add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete_red_dot;
      View deleteRedDot = ViewBindings.findChildViewById(rootView, id);
      if (deleteRedDot == null) {
        break missingId;
      }

      id = R.id.shade_view;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // A view with this id that is not a ShadowLayout fails with ClassCastException at this typed
      // assignment.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.widget_component;
      FrameLayout widgetComponent = ViewBindings.findChildViewById(rootView, id);
      if (widgetComponent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires rootView to be a
      // FrameLayout.
      return new LayoutUTabProWidgetContainerComponentBinding((FrameLayout) rootView, add, deleteRedDot, shadeView, shadowLayout, widgetComponent);
    }
    // For example, a layout without shade_view leaves id at R.id.shade_view, and the message ends
    // in a name like package:id/shade_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
