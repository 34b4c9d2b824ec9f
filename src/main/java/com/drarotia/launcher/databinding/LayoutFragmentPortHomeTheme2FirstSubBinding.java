package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout container and a FragmentContainerView under a ConstraintLayout root.
 */
public final class LayoutFragmentPortHomeTheme2FirstSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * linearContainer comes before fragmentContainer in the arguments, the reverse of the field
   * order.
   */
  public LayoutFragmentPortHomeTheme2FirstSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.linearContainer = linearContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
