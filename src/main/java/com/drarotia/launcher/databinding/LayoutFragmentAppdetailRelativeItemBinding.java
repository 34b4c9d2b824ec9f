package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A list cell binding, with iconView and nameView under a LinearLayout root, all three final.
 */
public final class LayoutFragmentAppdetailRelativeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  public LayoutFragmentAppdetailRelativeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
