package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingSwitchView;

/**
 * Binding whose root is a SettingSwitchView; getRoot returns rootView.
 */
public final class LayoutSettingSwitchBinding implements ViewBinding {

    @NonNull
    public final SettingSwitchView rootView;
    @NonNull
    public final SwitchCompat switchView;

    /**
     * Only rootView and switchView are stored. The title and summary views passed here stay
     * reachable only through rootView.
     */
    public LayoutSettingSwitchBinding(@NonNull SettingSwitchView rootView,
                                      @NonNull SwitchCompat switchView,
                                      @NonNull TextView titleText,
                                      @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
