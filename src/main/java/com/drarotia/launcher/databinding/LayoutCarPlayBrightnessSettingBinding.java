package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is stored. The seek bar passed in is not kept, so this binding cannot reach it.
 */
public final class LayoutCarPlayBrightnessSettingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutCarPlayBrightnessSettingBinding(LinearLayout rootView, AppCompatSeekBar appCompatSeekBar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
