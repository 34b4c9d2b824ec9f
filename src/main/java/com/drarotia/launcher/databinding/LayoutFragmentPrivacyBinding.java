package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the FrameLayout root plus secondaryText and primaryText. These two text views are the only
 * children exposed as fields.
 */
public final class LayoutFragmentPrivacyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView primaryText;

  public LayoutFragmentPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView secondaryText, @NonNull ImageView primaryArrow,
      @NonNull TextView primaryText, @NonNull TextView secondaryTextDivider) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
