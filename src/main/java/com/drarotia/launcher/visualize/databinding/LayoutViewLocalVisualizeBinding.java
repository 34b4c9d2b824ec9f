/*
 * Binds a layout whose two visualizer views are inflated straight into a caller's parent. inflate
 * attaches the layout to parent and then binds parent itself, so getRoot returns the caller's view
 * rather than a new one. bind throws with the missing view's resource name if either child is
 * absent.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.view.local.visualize1.view.VisualizationAudioView;
import com.drarotia.launcher.view.local.visualize2.view.SingleVisualizeView;
import com.drarotia.launcher.visualize.R;

/**
 * Binding for layout/layout_view_local_visualize.xml.
 */
public final class LayoutViewLocalVisualizeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final VisualizationAudioView visualizeView1;
    @NonNull
    public final SingleVisualizeView visualizeView2;

    private LayoutViewLocalVisualizeBinding(@NonNull View rootView,
            @NonNull VisualizationAudioView visualizeView1,
            @NonNull SingleVisualizeView visualizeView2) {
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
    public static LayoutViewLocalVisualizeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails at once with the message "parent", because the layout is always
        // inflated into an existing view group.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to parent; its returned view is dropped and parent is
        // bound instead.
        inflater.inflate(R.layout.layout_view_local_visualize, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutViewLocalVisualizeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Breaking out of this block on a failed lookup leads to the exception below.
        missingId: {
            id = R.id.visualize_view1;
            VisualizationAudioView visualizeView1 = ViewBindings.findChildViewById(rootView, id);
            if (visualizeView1 == null) {
                break missingId;
            }

            id = R.id.visualize_view2;
            SingleVisualizeView visualizeView2 = ViewBindings.findChildViewById(rootView, id);
            if (visualizeView2 == null) {
                break missingId;
            }

            // rootView is kept as given, whatever its view type.
            return new LayoutViewLocalVisualizeBinding(rootView, visualizeView1, visualizeView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
