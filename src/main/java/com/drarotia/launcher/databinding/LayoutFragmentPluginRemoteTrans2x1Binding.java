package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the LinearLayout root is exposed; this layout binds no child views.
 */
public final class LayoutFragmentPluginRemoteTrans2x1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFragmentPluginRemoteTrans2x1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
