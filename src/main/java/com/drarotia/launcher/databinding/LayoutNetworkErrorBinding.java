package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the network error layout; getRoot returns rootLayout, and messageText gives direct
 * access to the message view.
 */
public final class LayoutNetworkErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView messageText;


    public LayoutNetworkErrorBinding(@NonNull LinearLayout rootLayout, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
