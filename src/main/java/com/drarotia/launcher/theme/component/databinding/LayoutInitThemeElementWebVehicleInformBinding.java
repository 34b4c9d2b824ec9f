package com.drarotia.launcher.theme.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.live2d.Live2dWebViewV2;

/**
 * Binding for the web vehicle-information element, holding the root, an image view and a
 * Live2dWebViewV2 so callers skip repeated lookups.
 */
public final class LayoutInitThemeElementWebVehicleInformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Live2dWebViewV2 webView;

  public LayoutInitThemeElementWebVehicleInformBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull Live2dWebViewV2 webView) {
    this.rootView = rootView;
    this.image = image;
    this.webView = webView;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
