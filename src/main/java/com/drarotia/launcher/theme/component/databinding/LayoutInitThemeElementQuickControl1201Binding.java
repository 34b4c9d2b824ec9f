// Generated form of the view binding for layout_init_theme_element_quick_control1201.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a layout whose root is a ConstraintLayout rather than a FrameLayout, so getRoot and the
 * final cast in bind both use that type.
 */
public final class LayoutInitThemeElementQuickControl1201Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCarService;

  @NonNull
  public final ImageView ivLock;

  /**
   * Looked up as a plain View, so any widget with id v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  public LayoutInitThemeElementQuickControl1201Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCarService,
      @NonNull ImageView ivLock,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCarService = ivCarService;
    this.ivLock = ivLock;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementQuickControl1201Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementQuickControl1201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent contributes only layout params; the addView below
    // attaches when attachToParent is true and fails if parent is null in that case.
    View root = inflater.inflate(R.layout.layout_init_theme_element_quick_control1201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementQuickControl1201Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: id is assigned just before each search, so after a break it
    // names the absent view. Example: iv_bg and iv_car_service present, iv_lock missing, so id is
    // R.id.iv_lock and v_line is not searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_car_service;
      ImageView ivCarService = ViewBindings.findChildViewById(rootView, id);
      if (ivCarService == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind rejects a root of any other type with a
      // ClassCastException.
      return new LayoutInitThemeElementQuickControl1201Binding((ConstraintLayout) rootView, ivBg, ivCarService, ivLock, vLine);
    }
    // Turns the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
