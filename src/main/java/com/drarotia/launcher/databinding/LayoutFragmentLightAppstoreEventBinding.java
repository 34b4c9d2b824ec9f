package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Light app store event layout: a LinearLayout root, a RecyclerView and a TextView title. The
 * fields are final, so different views need a new binding.
 */
public final class LayoutFragmentLightAppstoreEventBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    public LayoutFragmentLightAppstoreEventBinding(@NonNull LinearLayout rootView,
                                                    @NonNull RecyclerView recyclerView,
                                                    @NonNull TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
