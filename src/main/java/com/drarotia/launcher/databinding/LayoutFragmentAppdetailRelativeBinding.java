package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * A LinearLayout root paired with one AutofitGridRecyclerView; getRoot returns the root as given.
 */
public final class LayoutFragmentAppdetailRelativeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutofitGridRecyclerView recyclerView;

  public LayoutFragmentAppdetailRelativeBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitGridRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
