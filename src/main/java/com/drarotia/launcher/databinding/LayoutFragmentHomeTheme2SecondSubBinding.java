package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;

/**
 * The root is a NestedScrollableHost, and that same instance is what getRoot returns.
 */
public final class LayoutFragmentHomeTheme2SecondSubBinding implements ViewBinding {
    @NonNull
    public final NestedScrollableHost rootView;

    public LayoutFragmentHomeTheme2SecondSubBinding(@NonNull NestedScrollableHost rootView,
                                                     @NonNull AutofitGridRecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
