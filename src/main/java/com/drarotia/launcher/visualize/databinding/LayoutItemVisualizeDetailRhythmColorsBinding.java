/*
 * Holds typed references to the views of the rhythm-colors detail item: a FrameLayout root, a
 * color icon and a divider. inflate creates the view tree from its layout resource, optionally
 * adds it to a parent, and hands it to bind. bind finds the icon and then the divider by id and
 * builds the binding. Otherwise it throws a NullPointerException naming the first id not found, so
 * a layout missing both views reports only the icon.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.visualize.R;

public final class LayoutItemVisualizeDetailRhythmColorsBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final AppCompatImageView colorIcon;

    public final View  colorDivider;


    public LayoutItemVisualizeDetailRhythmColorsBinding(@NonNull FrameLayout rootLayout,
                                                        @NonNull AppCompatImageView colorIcon,
                                                        @NonNull View colorDivider) {
        this.rootLayout = rootLayout;
        this.colorIcon = colorIcon;
        this.colorDivider = colorDivider;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }


    @NonNull

    public static LayoutItemVisualizeDetailRhythmColorsBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static LayoutItemVisualizeDetailRhythmColorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; addView below does the attaching, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.layout_item_visualize_detail_rhythm_colors, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static LayoutItemVisualizeDetailRhythmColorsBinding bind(@NonNull View rootView) {

    
    // id holds the view being looked up, so the exception names the one that is missing.

    
    int id;

    
    missingId: {

    
    
    id = R.id.color_icon;

    
    
    AppCompatImageView colorIcon = ViewBindings.findChildViewById(rootView, id);

    
    
    if (colorIcon == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.color_divider;

    
    
    View colorDivider = ViewBindings.findChildViewById(rootView, id);

    
    
    if (colorDivider == null) {

    
    
        break missingId;

    
    
    }


    
    
    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new LayoutItemVisualizeDetailRhythmColorsBinding((FrameLayout) rootView, colorIcon, colorDivider);

    
    }

    
    // Reached only through a break, with id still set to the lookup that returned null, for
    // example color_divider when the icon was found but the divider was not.
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
