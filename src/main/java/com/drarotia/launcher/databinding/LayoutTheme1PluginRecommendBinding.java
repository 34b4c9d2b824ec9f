package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references, so no child view can be reached through it.
 */
public final class LayoutTheme1PluginRecommendBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
