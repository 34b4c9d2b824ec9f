/*
 * Holds references to the views of a layout that layers an image, a Live2dWebViewV2 and a
 * background ImageView under a ConstraintLayout root. Callers either inflate the layout,
 * optionally attaching it to a parent, or hand an existing tree to bind. Both paths end in bind,
 * which resolves the three children in a fixed order and builds the binding only once all of them
 * are found.
 */
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.live2d.Live2dWebViewV2;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutInitThemeElementWebVehicleInformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Live2dWebViewV2 webView;

  @NonNull
  public final ImageView ivBg;

  public LayoutInitThemeElementWebVehicleInformBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image,
      @NonNull Live2dWebViewV2 webView,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.image = image;
    this.webView = webView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementWebVehicleInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementWebVehicleInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_init_theme_element_web_vehicle_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementWebVehicleInformBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id always holds
    // the id that was being looked up when the jump happened.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.web_view;
      Live2dWebViewV2 webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new LayoutInitThemeElementWebVehicleInformBinding((ConstraintLayout) rootView, image, webView, ivBg);
    }
    // Example: if image is found but web_view is not, id is R.id.web_view and the message ends
    // with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
