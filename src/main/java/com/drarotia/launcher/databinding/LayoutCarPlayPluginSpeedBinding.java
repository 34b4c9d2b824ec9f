/*
 * Binds the layout_car_play_plugin_speed layout: a ConstraintLayout root with two TextViews,
 * speed_view and speed_num. inflate creates the tree and calls bind, which finds speed_view then
 * speed_num and returns a binding, or throws NullPointerException naming the first one absent.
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

public final class LayoutCarPlayPluginSpeedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView speedNum;
    public final TextView speedView;

    /**
     * Both parameters are TextViews, so passing speedNum first compiles but swaps the fields.
     */
    public LayoutCarPlayPluginSpeedBinding(ConstraintLayout rootView, TextView speedView, TextView speedNum) {
        this.rootView = rootView;
        this.speedView = speedView;
            this.speedNum = speedNum;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; addView below attaches only when asked.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_speed, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginSpeedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.speed_view;
            TextView speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            id = R.id.speed_num;
            // Example: if speed_view exists but speed_num does not, the break fires with id set to
            // speed_num.
            TextView speedNum = ViewBindings.findChildViewById(rootView, id);
            if (speedNum == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new LayoutCarPlayPluginSpeedBinding((ConstraintLayout) rootView, speedView, speedNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
