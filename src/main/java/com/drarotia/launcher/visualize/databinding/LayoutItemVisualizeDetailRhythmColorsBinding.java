package com.drarotia.launcher.visualize.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemVisualizeDetailRhythmColorsBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final AppCompatImageView colorIcon;

    public final View  colorDivider;


    /**
     * All views are required and fixed at construction. If the item layout is inflated again, this
     * binding still points at the old views.
     */
    public LayoutItemVisualizeDetailRhythmColorsBinding(@NonNull FrameLayout rootLayout,
                                                        @NonNull AppCompatImageView colorIcon,
                                                        @NonNull View colorDivider) {
        this.rootLayout = rootLayout;
        this.colorIcon = colorIcon;
        this.colorDivider = colorDivider;
    }

    /**
     * The frame layout given at construction is the item's root.
     */
    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
