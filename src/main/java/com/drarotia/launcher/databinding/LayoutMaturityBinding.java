/*
 * Holds typed references to a ConstraintLayout root and its RecyclerView, and getRoot returns that
 * root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutMaturityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Assigns the final root and list fields once; getRoot later returns this root.
     */
    public LayoutMaturityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
