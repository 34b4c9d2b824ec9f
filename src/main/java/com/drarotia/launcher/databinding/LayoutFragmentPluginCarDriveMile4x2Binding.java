/*
 * Binds layout_fragment_plugin_car_drive_mile4x2: a ConstraintLayout root with four TextViews,
 * primary_text, secondary_text, endurance_mile and drive_mile. The inflate overloads inflate the
 * layout detached and hand the root to bind. bind fetches the four views in order and throws a
 * NullPointerException naming the first id it cannot find. Only when all four are present does it
 * build the binding.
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

public final class LayoutFragmentPluginCarDriveMile4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;
    public final TextView enduranceMile;
    public final TextView driveMile;

    /**
     * Stores its arguments without checks. Only the bind path guarantees the two unannotated views
     * are present.
     */
    public LayoutFragmentPluginCarDriveMile4x2Binding(@NonNull ConstraintLayout rootView,
                                                       @NonNull TextView primaryText,
                                                       @NonNull TextView secondaryText, TextView enduranceMile, TextView driveMile) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
            this.enduranceMile = enduranceMile;
            this.driveMile = driveMile;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCarDriveMile4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCarDriveMile4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent supplies only layout parameters. addView below needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_car_drive_mile4x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCarDriveMile4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups go primary_text, secondary_text, endurance_mile, drive_mile. A break leaves id
        // at the first one missing, which is the one the exception names.
        missingId: {
            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.endurance_mile;
            TextView enduranceMile = ViewBindings.findChildViewById(rootView, id);
            if (enduranceMile == null) {
                break missingId;
            }

            id = R.id.drive_mile;
            TextView driveMile = ViewBindings.findChildViewById(rootView, id);
            if (driveMile == null) {
                break missingId;
            }

            // ClassCastException if the root of the layout is not a ConstraintLayout.
            return new LayoutFragmentPluginCarDriveMile4x2Binding((ConstraintLayout) rootView, primaryText, secondaryText, enduranceMile, driveMile);
        }
        // Turns the missing id into its package:id/name name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
