package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.carservice.utilities.item.mem.widgets.CircleGearView2;

/**
 * Binding for the memory-clear layout; getRoot returns rootLayout.
 */
public final class LayoutFragmentUtiltiesMemoryClearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleGearView2 gearView;

    /**
     * Only rootLayout and gearView are kept as fields. The title view passed here can be reached
     * only through the view tree under rootLayout.
     */
    public LayoutFragmentUtiltiesMemoryClearBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull CircleGearView2 gearView
    ) {
        this.rootLayout = rootLayout;
        this.gearView = gearView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
