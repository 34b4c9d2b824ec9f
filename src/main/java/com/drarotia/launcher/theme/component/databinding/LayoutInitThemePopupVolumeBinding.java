package com.drarotia.launcher.theme.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.theme.component.widget.control.DirectionalSeekBarView;

/**
 * Binding for the volume popup, built from four image views, two DirectionalSeekBarView controls
 * and a value text inside a ConstraintLayout root.
 */
public final class LayoutInitThemePopupVolumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutInitThemePopupVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatImageView image4,
      @NonNull DirectionalSeekBarView seekBar1, @NonNull DirectionalSeekBarView seekBar2,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
  }

  /**
   * Callers reach the popup's child views through this root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
