package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * The root is a ConstraintLayout, stored as the only field and returned by getRoot.
 */
public final class LayoutFragmentLightAppstoreItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutFragmentLightAppstoreItemBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull AutofitGridRecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
