/*
 * Holds a RelativeLayout root with its CommonLoadLayout and AutofitGridRecyclerView, all passed in
 * already found. getRoot returns that root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;

public final class LayoutFragmentWallpaperItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CommonLoadLayout loadLayout;

    @NonNull
    public final AutofitGridRecyclerView gridRecyclerView;

    /**
     * The rootView argument becomes rootLayout; the other two arguments are stored as given, with
     * no lookup or checks.
     */
    public LayoutFragmentWallpaperItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonLoadLayout loadLayout,
            @NonNull AutofitGridRecyclerView gridRecyclerView) {
        this.rootLayout = rootView;
        this.loadLayout = loadLayout;
        this.gridRecyclerView = gridRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
