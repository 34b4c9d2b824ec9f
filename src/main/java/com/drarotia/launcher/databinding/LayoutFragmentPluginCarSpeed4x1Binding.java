/*
 * Binds the gearbox_auto_mode and speed text views of the speed4x1 layout to final fields. inflate
 * builds the tree and hands its root to bind. bind checks both ids in turn and returns a binding
 * only when both resolve, else it throws a NullPointerException naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_car_speed4x1.xml.
 */
public final class LayoutFragmentPluginCarSpeed4x1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView gearboxAutoMode;
    @NonNull
    public final TextView speed;

    /**
     * Private; bind is the only caller and has checked both views for null before calling.
     */
    private LayoutFragmentPluginCarSpeed4x1Binding(@NonNull FrameLayout rootView,
            @NonNull TextView gearboxAutoMode,
            @NonNull TextView speed) {
        this.rootView = rootView;
        this.gearboxAutoMode = gearboxAutoMode;
        this.speed = speed;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCarSpeed4x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCarSpeed4x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root, not the parent. The optional
        // attach happens just below.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_car_speed4x1, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCarSpeed4x1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // gearbox_auto_mode is checked first. If it is absent, speed is not searched and the
        // exception names gearbox_auto_mode.
        missingId: {
            id = R.id.gearbox_auto_mode;
            TextView gearboxAutoMode = ViewBindings.findChildViewById(rootView, id);
            if (gearboxAutoMode == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            // Both lookups succeeded. The cast requires the layout's top element to be a
            // FrameLayout.
            return new LayoutFragmentPluginCarSpeed4x1Binding((FrameLayout) rootView, gearboxAutoMode, speed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
