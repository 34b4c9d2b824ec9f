/*
 * Holds final, typed references to the root and four text views of the layout it inflates:
 * down_speed, down_speed_unit, upload_speed and upload_speed_unit. inflate builds the tree from
 * the layout resource and passes its root to bind, which checks the four ids in that order and
 * either returns an instance with every field non-null or throws NullPointerException for the
 * first absent id.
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
 * Binding for layout/layout_fragment_utilties_traffic.xml.
 */
public final class LayoutFragmentUtiltiesTrafficBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it received, so it is the same
     * object.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView downSpeed;
    @NonNull
    public final TextView downSpeedUnit;
    @NonNull
    public final TextView uploadSpeed;
    @NonNull
    public final TextView uploadSpeedUnit;

    private LayoutFragmentUtiltiesTrafficBinding(@NonNull FrameLayout rootView,
            @NonNull TextView downSpeed,
            @NonNull TextView downSpeedUnit,
            @NonNull TextView uploadSpeed,
            @NonNull TextView uploadSpeedUnit) {
        this.rootView = rootView;
        this.downSpeed = downSpeed;
        this.downSpeedUnit = downSpeedUnit;
        this.uploadSpeed = uploadSpeed;
        this.uploadSpeedUnit = uploadSpeedUnit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentUtiltiesTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentUtiltiesTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater's return value the new root rather than parent, which
        // is what bind needs; addView then does the attaching.
        View root = inflater.inflate(R.layout.layout_fragment_utilties_traffic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUtiltiesTrafficBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.down_speed;
            // Every lookup here assigns to TextView, so each id must name a TextView or subclass;
            // another class under that id throws ClassCastException at the assignment.
            TextView downSpeed = ViewBindings.findChildViewById(rootView, id);
            if (downSpeed == null) {
                break missingId;
            }

            id = R.id.down_speed_unit;
            TextView downSpeedUnit = ViewBindings.findChildViewById(rootView, id);
            if (downSpeedUnit == null) {
                break missingId;
            }

            id = R.id.upload_speed;
            TextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
            if (uploadSpeed == null) {
                break missingId;
            }

            id = R.id.upload_speed_unit;
            TextView uploadSpeedUnit = ViewBindings.findChildViewById(rootView, id);
            if (uploadSpeedUnit == null) {
                break missingId;
            }

            // Reached only after all four ids resolved; the root cast to FrameLayout happens last.
            return new LayoutFragmentUtiltiesTrafficBinding((FrameLayout) rootView, downSpeed, downSpeedUnit, uploadSpeed, uploadSpeedUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
