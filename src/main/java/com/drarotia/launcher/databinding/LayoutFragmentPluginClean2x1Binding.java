package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Clean2x1 plugin layout exposes just its LinearLayout root.
 */
public final class LayoutFragmentPluginClean2x1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutFragmentPluginClean2x1Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
