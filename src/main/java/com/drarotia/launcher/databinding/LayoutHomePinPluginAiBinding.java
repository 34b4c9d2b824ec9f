/*
 * Binds the layout_home_pin_plugin_ai tree, whose FrameLayout root is the only view it holds. The
 * constructor is private, so instances come only from bind, called directly or through either
 * inflate overload. getRoot returns the FrameLayout.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.R;

public final class LayoutHomePinPluginAiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutHomePinPluginAiBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePinPluginAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePinPluginAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The one-argument overload passes null here, so that root is created without layout
        // params from any container.
        View root = inflater.inflate(R.layout.layout_home_pin_plugin_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePinPluginAiBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child is looked up. A root that is not a FrameLayout fails this cast with a
        // ClassCastException.
        return new LayoutHomePinPluginAiBinding((FrameLayout) rootView);
    }
}
