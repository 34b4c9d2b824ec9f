/*
 * Holds the drive-mode layout's views: a ConstraintLayout root, a map placeholder and a music
 * player view, all passed in by the caller. getRoot hands back that root to ViewBinding users.
 */
package com.drarotia.launcher.theme.themes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.themes.draggable.map.MapPlaceHolder;
import com.drarotia.launcher.themes.draggable.music.MusicPlayerView;

public final class LayoutViewDriveModeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MapPlaceHolder mapPlaceHolder;
    public final MusicPlayerView musicPlayerView;

    /**
     * Stores the three views exactly as given, with no null checks here.
     */
    public LayoutViewDriveModeBinding(ConstraintLayout rootView, MapPlaceHolder mapPlaceHolder, MusicPlayerView musicPlayerView) {
        this.rootView = rootView;
        this.mapPlaceHolder = mapPlaceHolder;
        this.musicPlayerView = musicPlayerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
