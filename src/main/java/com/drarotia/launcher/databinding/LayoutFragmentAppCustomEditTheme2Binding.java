package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;

/**
 * Same root type as the other edit binding, but a single AutofitGridRecyclerView replaces the
 * pager and indicator.
 */
public final class LayoutFragmentAppCustomEditTheme2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final AutofitGridRecyclerView recyclerView;

  public LayoutFragmentAppCustomEditTheme2Binding(@NonNull NestedScrollableHost rootView,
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
