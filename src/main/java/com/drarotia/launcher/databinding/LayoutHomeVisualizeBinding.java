/*
 * Inflates the home visualize layout into a parent supplied by the caller and binds the two
 * visualizer views found inside it: a VisualizationAudioView and an AudioVisualizeView. inflate
 * attaches the content to parent and calls bind on parent, so getRoot returns that same parent.
 * bind looks up visualize_view1 and then visualize_view2, and throws a NullPointerException naming
 * the first id that is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.home.visualize.audiovisualize.view.AudioVisualizeView;
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioView;

/**
 * Binding for layout/layout_home_visualize.xml, a merge layout: the root is the parent it is inflated into.
 */
public final class LayoutHomeVisualizeBinding implements ViewBinding {
    /**
     * Held as a ViewGroup; bind casts its argument to ViewGroup, so binding a view that is not a
     * group throws ClassCastException.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final VisualizationAudioView visualizeView1;

    @NonNull
    public final AudioVisualizeView visualizeView2;

    /**
     * Private, so instances come only from bind once both views are found.
     */
    private LayoutHomeVisualizeBinding(@NonNull ViewGroup rootView, @NonNull VisualizationAudioView visualizeView1,
            @NonNull AudioVisualizeView visualizeView2) {
        this.rootView = rootView;
        this.visualizeView1 = visualizeView1;
        this.visualizeView2 = visualizeView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeVisualizeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent from Java callers despite @NonNull, with the failure message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null root makes the inflater attach the inflated content to parent.
        inflater.inflate(R.layout.layout_home_visualize, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHomeVisualizeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // With visualize_view1 present but visualize_view2 absent, the block exits with id set to
        // R.id.visualize_view2.
        missingId: {
            id = R.id.visualize_view1;
            VisualizationAudioView visualizeView1 = ViewBindings.findChildViewById(rootView, id);
            if (visualizeView1 == null) {
                break missingId;
            }

            id = R.id.visualize_view2;
            AudioVisualizeView visualizeView2 = ViewBindings.findChildViewById(rootView, id);
            if (visualizeView2 == null) {
                break missingId;
            }

            // Reached only when both lookups succeed.
            return new LayoutHomeVisualizeBinding((ViewGroup) rootView, visualizeView1, visualizeView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the absent view by its full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
