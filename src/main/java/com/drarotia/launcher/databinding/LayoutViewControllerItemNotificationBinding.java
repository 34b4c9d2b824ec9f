package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the notification item: an icon and a label inside the root ConstraintLayout.
 */
public final class LayoutViewControllerItemNotificationBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final TextView label;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments come as root, label, icon, which is not the order the fields are declared in.
     */
    public LayoutViewControllerItemNotificationBinding(ConstraintLayout rootLayout, TextView label,
                                                       AppCompatImageView icon) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
