package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout; the empty-result item exposes no child views to callers.
 */
@SuppressWarnings("unused")
public final class ItemEmptyResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public ItemEmptyResultBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
