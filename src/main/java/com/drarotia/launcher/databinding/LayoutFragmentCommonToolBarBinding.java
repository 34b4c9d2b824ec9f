package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Shared tool bar layout: an AppCompatImageView icon and a DarkModeTextView title, with a
 * LinearLayout root. getRoot exposes that root.
 */
public final class LayoutFragmentCommonToolBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final DarkModeTextView title;

    public LayoutFragmentCommonToolBarBinding(@NonNull LinearLayout rootView,
                                               @NonNull AppCompatImageView icon,
                                               @NonNull DarkModeTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
