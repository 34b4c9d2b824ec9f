package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * This layout is a single FragmentContainerView, which is both the root and the only bound view.
 */
public final class LayoutFragmentUpgradeContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public LayoutFragmentUpgradeContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
