/*
 * Pairs a ConstraintLayout root with a HomeLocalAppIconView2. There are no inflate or bind
 * methods, so the public constructor is the only way to build it, and it stores whatever views it
 * is given without any checks.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView2;

public final class LayoutFragmentPluginMyapp1x1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HomeLocalAppIconView2 appIcon;

    public LayoutFragmentPluginMyapp1x1Binding(@NonNull ConstraintLayout rootView,
                                                @NonNull HomeLocalAppIconView2 appIcon) {
        this.rootView = rootView;
        this.appIcon = appIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
