package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the Wi-Fi item. It has the same shape as the Bluetooth binding: a root plus one
 * label.
 */
public final class LayoutViewControllerItemWifiBinding implements ViewBinding {
    public final TextView label;
    public final ConstraintLayout rootLayout;

    public LayoutViewControllerItemWifiBinding(ConstraintLayout rootLayout, TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
