package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.base.paging.LoadingStatusView;

@SuppressWarnings("unused")
public final class LayoutFragmentPlayLetTheaterRecommendBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores all three views as given; the fields are final, so the binding always points at the
     * same root, loading status view and list.
     */
    public LayoutFragmentPlayLetTheaterRecommendBinding(@NonNull ConstraintLayout root, @NonNull LoadingStatusView loadingStatusView, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.loadingStatusView = loadingStatusView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public final LoadingStatusView loadingStatusView;

    @NonNull
    public final RecyclerView recyclerView;

}
