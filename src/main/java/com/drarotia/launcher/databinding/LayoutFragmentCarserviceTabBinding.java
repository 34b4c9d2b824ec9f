/*
 * Holds a ConstraintLayout root and an AutofitGridRecyclerView given to its public constructor. It
 * has no inflate or bind, so callers find the views themselves, and getRoot returns the stored
 * root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

public final class LayoutFragmentCarserviceTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutofitGridRecyclerView fragmentCarserviceLayoutRecyclerview;

  public LayoutFragmentCarserviceTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitGridRecyclerView fragmentCarserviceLayoutRecyclerview) {
    this.rootView = rootView;
    this.fragmentCarserviceLayoutRecyclerview = fragmentCarserviceLayoutRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
