/*
 * Binds the three required child views of the milegage layout, found by id in bind and kept in
 * final fields. The inflate overloads build the tree and route it through bind, which throws if
 * any of the three is absent.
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
 * Binding for layout/layout_car_play_plugin_milegage.xml.
 */
public final class LayoutCarPlayPluginMilegageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View carPlayMileageBgBlock;
    @NonNull
    public final View carPlayMileageNoDataBg;
    @NonNull
    public final TextView speed;

    /**
     * Only bind calls this, once all three lookups have returned non-null views.
     */
    private LayoutCarPlayPluginMilegageBinding(@NonNull FrameLayout rootView,
            @NonNull View carPlayMileageBgBlock,
            @NonNull View carPlayMileageNoDataBg,
            @NonNull TextView speed) {
        this.rootView = rootView;
        this.carPlayMileageBgBlock = carPlayMileageBgBlock;
        this.carPlayMileageNoDataBg = carPlayMileageNoDataBg;
        this.speed = speed;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginMilegageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginMilegageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false here so inflate returns the new root. A requested attach happens
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_milegage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginMilegageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first lookup
        // fails and the message names car_play_mileage_bg_block.
        missingId: {
            id = R.id.car_play_mileage_bg_block;
            View carPlayMileageBgBlock = ViewBindings.findChildViewById(rootView, id);
            if (carPlayMileageBgBlock == null) {
                break missingId;
            }

            id = R.id.car_play_mileage_no_data_bg;
            View carPlayMileageNoDataBg = ViewBindings.findChildViewById(rootView, id);
            if (carPlayMileageNoDataBg == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            // All three views exist here; the cast still requires the root to be a FrameLayout.
            return new LayoutCarPlayPluginMilegageBinding((FrameLayout) rootView, carPlayMileageBgBlock, carPlayMileageNoDataBg, speed);
        }
        // id still holds the lookup that failed, and is turned here into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
