/*
 * Binds layout_fragment_plugin_car_speed4x2: a ConstraintLayout root with two TextViews,
 * speed_text and speed. Both inflate overloads call bind on the inflated root. bind looks up
 * speed_text and then speed and throws a NullPointerException naming the first missing id;
 * otherwise it casts the root and builds the binding.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentPluginCarSpeed4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView speed;

    public LayoutFragmentPluginCarSpeed4x2Binding(@NonNull ConstraintLayout rootView,
                                                   @NonNull TextView speedText,
            @NonNull TextView speed) {
        this.rootView = rootView;
        this.speedText = speedText;
        this.speed = speed;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCarSpeed4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCarSpeed4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate; the explicit add below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_car_speed4x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCarSpeed4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // speed_text is checked before speed, so when both are absent the exception names
        // speed_text.
        missingId: {
            id = R.id.speed_text;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, else ClassCastException.
            return new LayoutFragmentPluginCarSpeed4x2Binding((ConstraintLayout) rootView, speedText, speed);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
