/*
 * Holds the root view of a layout together with its CommonLoadLayout, AutofitGridRecyclerView and
 * RecyclerView. The constructor stores each passed view, and getRoot returns the root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;

public final class LayoutFragmentThemeTabThemeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CommonLoadLayout loadLayout;

    @NonNull
    public final AutofitGridRecyclerView gridRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * No views are looked up here; the caller supplies all four, already found.
     */
    public LayoutFragmentThemeTabThemeBinding(@NonNull View rootView,
            @NonNull CommonLoadLayout loadLayout, @NonNull AutofitGridRecyclerView gridRecyclerView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadLayout = loadLayout;
        this.gridRecyclerView = gridRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
