// Generated form of the view binding for layout_init_theme_element_quick_control2201.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binds a layout with a FrameLayout root and six required image views, all exposed as final
 * fields.
 */
public final class LayoutInitThemeElementQuickControl2201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * First view bind looks up, so if several ids are absent and iv_back_system is among them, the
   * error names it.
   */
  @NonNull
  public final ImageView ivBackSystem;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCarService;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSetting;
  @NonNull
  public final ImageView ivUpdate;

  /**
   * Takes the root, then the six images in the same order bind finds them; it only assigns them.
   */
  public LayoutInitThemeElementQuickControl2201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackSystem,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCarService,
      @NonNull ImageView ivLock,
      @NonNull ImageView ivSetting,
      @NonNull ImageView ivUpdate) {
    this.rootView = rootView;
    this.ivBackSystem = ivBackSystem;
    this.ivBg = ivBg;
    this.ivCarService = ivCarService;
    this.ivLock = ivLock;
    this.ivSetting = ivSetting;
    this.ivUpdate = ivUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementQuickControl2201Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementQuickControl2201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can shape the root's layout params
    // without attaching it; attaching, if requested, follows via addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_init_theme_element_quick_control2201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementQuickControl2201Binding bind(@NonNull View rootView) {
    int id;
    // Six sequential lookups share the variable id; each null test breaks to the code after the
    // block, leaving id set to the id that returned null. Example: iv_setting missing while the
    // earlier four exist, so id is R.id.iv_setting and iv_update is never searched.
    missingId: {
      id = R.id.iv_back_system;
      ImageView ivBackSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSystem == null) {
        break missingId;
      }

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

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the root must be a FrameLayout for the cast.
      return new LayoutInitThemeElementQuickControl2201Binding((FrameLayout) rootView, ivBackSystem, ivBg, ivCarService, ivLock, ivSetting, ivUpdate);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
