package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding over a ConstraintLayout root that exposes a single message text view.
 */
public final class ActivityPluginEmptyShellBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView messageView;

    public ActivityPluginEmptyShellBinding(ConstraintLayout rootView, TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
