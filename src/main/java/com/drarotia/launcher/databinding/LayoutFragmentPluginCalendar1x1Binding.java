package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Calendar1x1 plugin layout: a ConstraintLayout root with primaryText and secondaryText. The two
 * texts are separate fields, so each can be set on its own.
 */
public final class LayoutFragmentPluginCalendar1x1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public LayoutFragmentPluginCalendar1x1Binding(@NonNull ConstraintLayout rootView,
                                                   @NonNull TextView primaryText,
                                                   @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
