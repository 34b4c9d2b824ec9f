package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.controller.widgets.SlideView;

/**
 * Binding for the screen-brightness item. The slider is the app's own SlideView widget.
 */
public final class LayoutViewControllerItemScreenBrightnessBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final SlideView slider;

    /**
     * Arguments are root first, then slider. Both are final and set only here.
     */
    public LayoutViewControllerItemScreenBrightnessBinding(ConstraintLayout rootLayout,
                                                           SlideView slider) {
        this.rootLayout = rootLayout;
        this.slider = slider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
