/*
 * Binds the elec_con and fuel_con text views of the phm4x2 layout to final fields. inflate builds
 * the tree and passes its root to bind. bind finds both views and constructs the binding only when
 * both exist; otherwise it throws a NullPointerException naming the first one missing.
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
 * Binding for layout/layout_fragment_plugin_car_elec_fuel_con_phm4x2.xml.
 */
public final class LayoutFragmentPluginCarElecFuelConPhm4x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView elecCon;
    @NonNull
    public final TextView fuelCon;

    /**
     * Private, so a binding exists only after bind has found both text views.
     */
    private LayoutFragmentPluginCarElecFuelConPhm4x2Binding(@NonNull FrameLayout rootView,
            @NonNull TextView elecCon,
            @NonNull TextView fuelCon) {
        this.rootView = rootView;
        this.elecCon = elecCon;
        this.fuelCon = fuelCon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCarElecFuelConPhm4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCarElecFuelConPhm4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // Attaching, when asked for, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_car_elec_fuel_con_phm4x2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCarElecFuelConPhm4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run in declaration order. If elec_con is missing, fuel_con is never searched,
        // and a layout lacking both reports only elec_con.
        missingId: {
            id = R.id.elec_con;
            TextView elecCon = ViewBindings.findChildViewById(rootView, id);
            if (elecCon == null) {
                break missingId;
            }

            id = R.id.fuel_con;
            TextView fuelCon = ViewBindings.findChildViewById(rootView, id);
            if (fuelCon == null) {
                break missingId;
            }

            // Reached only when both text views were found. The root must be a FrameLayout or this
            // cast throws ClassCastException.
            return new LayoutFragmentPluginCarElecFuelConPhm4x2Binding((FrameLayout) rootView, elecCon, fuelCon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
