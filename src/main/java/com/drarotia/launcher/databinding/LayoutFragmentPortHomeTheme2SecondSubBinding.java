package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;

/**
 * Only the NestedScrollableHost root is kept as a field. getRoot returns it typed as a plain View.
 */
public final class LayoutFragmentPortHomeTheme2SecondSubBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  public LayoutFragmentPortHomeTheme2SecondSubBinding(@NonNull NestedScrollableHost rootView,
      @NonNull AutofitGridRecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
