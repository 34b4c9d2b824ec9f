package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.carplay.news.InterceptRecyclerView;

/**
 * View binding whose list is an InterceptRecyclerView, so the list field has that subtype rather
 * than RecyclerView.
 */
public final class LayoutCarPlayPluginNewsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final InterceptRecyclerView recyclerView;

    public LayoutCarPlayPluginNewsBinding(ConstraintLayout rootView, InterceptRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
