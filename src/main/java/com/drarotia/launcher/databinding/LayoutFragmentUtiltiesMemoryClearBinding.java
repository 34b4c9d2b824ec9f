/*
 * Binds the layout_fragment_utilties_memory_clear tree: a ConstraintLayout root holding a
 * CircleGearView2 and a view with id clear. inflate creates the root detached and defers to bind.
 * bind looks up each required child in turn and fails with the id of the first one absent. Callers
 * reach the gear and clear views through final fields and the root through getRoot.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

import com.drarotia.launcher.main.carservice.utilities.item.mem.widgets.CircleGearView2;

public final class LayoutFragmentUtiltiesMemoryClearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleGearView2 gearView;
    @NonNull
    public final View clear;

    public LayoutFragmentUtiltiesMemoryClearBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull CircleGearView2 gearView
    ) {
        this(rootLayout, titleText, gearView, gearView);
    }

    public LayoutFragmentUtiltiesMemoryClearBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull CircleGearView2 gearView,
            @NonNull View clear
    ) {
        this.rootLayout = rootLayout;
        this.gearView = gearView;
        this.clear = clear;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutFragmentUtiltiesMemoryClearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root stays detached here even when attachToParent is true. addView below attaches it
        // afterwards, so a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.layout_fragment_utilties_memory_clear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUtiltiesMemoryClearBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order title_text, gear_view, clear. The first null result breaks out
        // of this block with id still set to that lookup.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.gear_view;
            CircleGearView2 gearView = ViewBindings.findChildViewById(rootView, id);
            if (gearView == null) {
                break missingId;
            }
            id = R.id.clear;
            View clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }
            return new LayoutFragmentUtiltiesMemoryClearBinding((ConstraintLayout) rootView, titleText, gearView, clear);
        }
        // Example: if gear_view is absent, id is R.id.gear_view and the message ends with
        // id/gear_view. getResourceName throws its own exception for an id the resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
