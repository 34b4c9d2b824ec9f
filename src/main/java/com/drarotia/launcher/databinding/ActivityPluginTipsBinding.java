package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps the root together with the separate title and content text views.
 */
public final class ActivityPluginTipsBinding implements ViewBinding {
    public final TextView contentView;
    public final ConstraintLayout rootView;
    public final TextView titleView;

    /**
     * The title comes before the content in the parameter order, unlike the field order.
     */
    public ActivityPluginTipsBinding(ConstraintLayout rootView, TextView titleView, TextView contentView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
