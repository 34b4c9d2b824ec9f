package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Inbox content layout with a FrameLayout root. The root is the only stored field, and getRoot
 * returns it.
 */
public final class LayoutFragmentInboxContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutFragmentInboxContentBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
                                              @NonNull TextView subtitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
