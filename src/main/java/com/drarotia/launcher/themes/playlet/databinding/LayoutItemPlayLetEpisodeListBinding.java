package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class LayoutItemPlayLetEpisodeListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Keeps the cover image and title text alongside the root; each is final and assigned once
     * here, never replaced afterwards.
     */
    public LayoutItemPlayLetEpisodeListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView titleText;

}
