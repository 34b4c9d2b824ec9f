package com.drarotia.launcher.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns exactly the ConstraintLayout given as the first constructor argument.
 */
public final class LayoutViewPopupWindowAlipayWeatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutViewPopupWindowAlipayWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView content, @NonNull ConstraintLayout layoutContent,
      @NonNull WebView webView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
