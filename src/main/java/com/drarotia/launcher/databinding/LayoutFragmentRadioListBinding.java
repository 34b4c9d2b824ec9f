package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds two RecyclerViews under a LinearLayoutCompat root. recyclerView is the first list argument
 * and secondRecyclerView the second.
 */
public final class LayoutFragmentRadioListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  public LayoutFragmentRadioListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
