package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the Bluetooth item. The label is a child TextView, and the root is what getRoot
 * returns.
 */
public final class LayoutViewControllerItemBluetoothBinding implements ViewBinding {
    public final TextView label;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are root first, then label.
     */
    public LayoutViewControllerItemBluetoothBinding(ConstraintLayout rootLayout, TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
