/*
 * Groups the views of the float-lyric config item: a FrameLayout root plus divider and shadow
 * views. There is no inflate or bind here, so the caller supplies views it has already found
 * through the constructor, and getRoot returns the frame.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemVisualizeConfigFloatLyricBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final View  lyricDivider;

    public final View  lyricShadow;


    public LayoutItemVisualizeConfigFloatLyricBinding(@NonNull FrameLayout rootLayout,
                                                      @NonNull View lyricDivider,
                                                      @NonNull View lyricShadow) {
        this.rootLayout = rootLayout;
        this.lyricDivider = lyricDivider;
        this.lyricShadow = lyricShadow;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
