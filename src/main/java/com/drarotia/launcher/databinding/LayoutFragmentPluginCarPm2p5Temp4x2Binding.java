/*
 * Binds the six child views of the pm2p5 temp4x2 layout, four TextViews and two ImageViews, to
 * final fields. inflate creates the tree, optionally attaches it and delegates to bind. bind looks
 * up each id in a fixed order and builds the binding only after all six are found. The first
 * absent id aborts bind with a NullPointerException carrying that id's resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_car_pm2p5_temp4x2.xml.
 */
public final class LayoutFragmentPluginCarPm2p5Temp4x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView incarTemp;
    @NonNull
    public final TextView incarTempUnit;
    /**
     * A TextView, while the matching pm2p5IncarLevel below is an ImageView. bind enforces both
     * types when it assigns the looked-up views.
     */
    @NonNull
    public final TextView pm2p5Incar;
    @NonNull
    public final ImageView pm2p5IncarLevel;
    @NonNull
    public final TextView pm2p5Outcar;
    @NonNull
    public final ImageView pm2p5OutcarLevel;

    /**
     * The parameter order here must match the argument order in bind's return statement. The four
     * TextViews cannot be swapped without the compiler noticing only if their types differ, which
     * they do not.
     */
    private LayoutFragmentPluginCarPm2p5Temp4x2Binding(@NonNull FrameLayout rootView,
            @NonNull TextView incarTemp,
            @NonNull TextView incarTempUnit,
            @NonNull TextView pm2p5Incar,
            @NonNull ImageView pm2p5IncarLevel,
            @NonNull TextView pm2p5Outcar,
            @NonNull ImageView pm2p5OutcarLevel) {
        this.rootView = rootView;
        this.incarTemp = incarTemp;
        this.incarTempUnit = incarTempUnit;
        this.pm2p5Incar = pm2p5Incar;
        this.pm2p5IncarLevel = pm2p5IncarLevel;
        this.pm2p5Outcar = pm2p5Outcar;
        this.pm2p5OutcarLevel = pm2p5OutcarLevel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCarPm2p5Temp4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCarPm2p5Temp4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the root detached, so bind receives the layout's own root and not
        // the parent.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_car_pm2p5_temp4x2, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCarPm2p5Temp4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each failed lookup leaves id set to the id that failed. For example, if only
        // pm2p5_outcar is missing, four lookups succeed, id is R.id.pm2p5_outcar at the break, and
        // pm2p5_outcar_level is never searched.
        missingId: {
            id = R.id.incar_temp;
            TextView incarTemp = ViewBindings.findChildViewById(rootView, id);
            if (incarTemp == null) {
                break missingId;
            }

            id = R.id.incar_temp_unit;
            TextView incarTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (incarTempUnit == null) {
                break missingId;
            }

            id = R.id.pm2p5_incar;
            TextView pm2p5Incar = ViewBindings.findChildViewById(rootView, id);
            if (pm2p5Incar == null) {
                break missingId;
            }

            id = R.id.pm2p5_incar_level;
            // The ImageView cast is applied on this assignment. A TextView placed under this id
            // throws ClassCastException rather than the missing-view exception.
            ImageView pm2p5IncarLevel = ViewBindings.findChildViewById(rootView, id);
            if (pm2p5IncarLevel == null) {
                break missingId;
            }

            id = R.id.pm2p5_outcar;
            TextView pm2p5Outcar = ViewBindings.findChildViewById(rootView, id);
            if (pm2p5Outcar == null) {
                break missingId;
            }

            id = R.id.pm2p5_outcar_level;
            ImageView pm2p5OutcarLevel = ViewBindings.findChildViewById(rootView, id);
            if (pm2p5OutcarLevel == null) {
                break missingId;
            }

            // Runs only when all six views are non-null. The root is cast last, so a
            // non-FrameLayout root fails after the child checks.
            return new LayoutFragmentPluginCarPm2p5Temp4x2Binding((FrameLayout) rootView, incarTemp, incarTempUnit, pm2p5Incar, pm2p5IncarLevel, pm2p5Outcar, pm2p5OutcarLevel);
        }
        // getResourceName is called only here, on the failure path, to turn the int id into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
