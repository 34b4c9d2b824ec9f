package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final AppCompatTextView copyRightText;

  public LayoutFragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgView, @NonNull AppCompatImageView divideView,
      @NonNull AppCompatTextView copyRightText, @NonNull AppCompatTextView systemVersionText,
      @NonNull AppCompatTextView versionText, @NonNull AppCompatTextView localHostText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.copyRightText = copyRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
