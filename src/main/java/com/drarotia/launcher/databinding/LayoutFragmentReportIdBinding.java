package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the FrameLayout root is exposed as a field, and getRoot returns it.
 */
public final class LayoutFragmentReportIdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFragmentReportIdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView qrCodeImage, @NonNull TextView idTextRemove) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
