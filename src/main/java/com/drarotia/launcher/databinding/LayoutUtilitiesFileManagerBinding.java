package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutUtilitiesFileManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutUtilitiesFileManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioLayout, @NonNull LinearLayout appLayout,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout videoLayout,
      @NonNull ProgressBar usageProgress, @NonNull TextView usageText,
      @NonNull LinearLayout usageView, @NonNull TextView usageView2,
      @NonNull LinearLayout usbDeviceLayout) {
    this.rootView = rootView;
  }

  /**
   * Returns the ConstraintLayout passed as the first constructor argument.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
