package com.drarotia.launcher.visualize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the setting screen's views, so callers skip lookups by id.
 */
public final class LayoutFragmentVisualizeSettingBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * All fields are final, so a binding always points at the views it was built with.
     */
    public LayoutFragmentVisualizeSettingBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The constraint layout given at construction is the root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
