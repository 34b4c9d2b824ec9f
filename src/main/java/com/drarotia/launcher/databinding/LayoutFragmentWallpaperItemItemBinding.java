/*
 * Holds the views of a list-item layout whose ConstraintLayout root contains an image view and a
 * text label. inflate creates the tree and forwards its root to bind. bind finds image and then
 * label, and returns a binding only when both exist.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_wallpaper_item_item.xml.
 */
public final class LayoutFragmentWallpaperItemItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    /**
     * Private, so instances come only from bind, which has already checked that both children are
     * non-null.
     */
    private LayoutFragmentWallpaperItemItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull TextView label) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not turned into params, and the
        // caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_item_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperItemItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each failed lookup leaves this labeled block for the throw below. For example, if image
        // is found but label is not, id equals R.id.label when the block ends.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a view that is not a
            // ConstraintLayout.
            return new LayoutFragmentWallpaperItemItemBinding((ConstraintLayout) rootView, image, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
