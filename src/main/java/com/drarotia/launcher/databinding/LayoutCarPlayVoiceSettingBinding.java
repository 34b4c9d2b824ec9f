package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is stored. Neither seek bar passed in is kept, so this binding cannot reach them.
 */
public final class LayoutCarPlayVoiceSettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public LayoutCarPlayVoiceSettingBinding(ConstraintLayout rootView, AppCompatSeekBar appCompatSeekBar, AppCompatSeekBar appCompatSeekBar2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
