/*
 * Binds the four tyre text views of the tyre4x2 layout to final fields. inflate builds the tree
 * from the layout resource, optionally adds it to a parent and passes the root to bind. bind looks
 * them up in the order left front, right front, left rear, right rear and constructs the binding
 * only if all four exist. On the first missing one it throws a NullPointerException naming that
 * id.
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
 * Binding for layout/layout_fragment_plugin_car_tyre4x2.xml.
 */
public final class LayoutFragmentPluginCarTyre4x2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView leftFrontTyre;

    @NonNull
    public final TextView rightFrontTyre;

    @NonNull
    public final TextView leftRearTyre;

    @NonNull
    public final TextView rightRearTyre;

    /**
     * All four parameters are TextViews, so the compiler cannot catch a swap. The order here must
     * match the arguments in bind's return statement, or the fields get the wrong tyres.
     */
    private LayoutFragmentPluginCarTyre4x2Binding(@NonNull FrameLayout rootView,
            @NonNull TextView leftFrontTyre,
            @NonNull TextView rightFrontTyre,
            @NonNull TextView leftRearTyre,
            @NonNull TextView rightRearTyre) {
        this.rootView = rootView;
        this.leftFrontTyre = leftFrontTyre;
        this.rightFrontTyre = rightFrontTyre;
        this.leftRearTyre = leftRearTyre;
        this.rightRearTyre = rightRearTyre;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCarTyre4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCarTyre4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root. Attaching is left to the addView below.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_car_tyre4x2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCarTyre4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Search order decides which id the exception reports. For example, with both rear tyres
        // missing, the two front lookups succeed and the message names left_rear_tyre.
        missingId: {
            id = R.id.left_front_tyre;
            TextView leftFrontTyre = ViewBindings.findChildViewById(rootView, id);
            if (leftFrontTyre == null) {
                break missingId;
            }

            id = R.id.right_front_tyre;
            TextView rightFrontTyre = ViewBindings.findChildViewById(rootView, id);
            if (rightFrontTyre == null) {
                break missingId;
            }

            id = R.id.left_rear_tyre;
            TextView leftRearTyre = ViewBindings.findChildViewById(rootView, id);
            if (leftRearTyre == null) {
                break missingId;
            }

            id = R.id.right_rear_tyre;
            TextView rightRearTyre = ViewBindings.findChildViewById(rootView, id);
            if (rightRearTyre == null) {
                break missingId;
            }

            // Reached only after all four lookups returned views. The root cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            return new LayoutFragmentPluginCarTyre4x2Binding((FrameLayout) rootView, leftFrontTyre, rightFrontTyre, leftRearTyre, rightRearTyre);
        }
        // Resolves the failed int id to its resource name for the message. This is reached only
        // through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
