package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * FileManager2x1 plugin layout exposes just its LinearLayout root, like Clean2x1.
 */
public final class LayoutFragmentPluginFileManager2x1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutFragmentPluginFileManager2x1Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
