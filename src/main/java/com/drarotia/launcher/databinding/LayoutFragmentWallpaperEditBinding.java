/*
 * Holds the views of the wallpaper edit layout: the apply and cancel text views, the UCropView
 * named img and the rotate_group Group. inflate builds the view tree and passes its root to bind,
 * and callers may also call bind on a view they inflated themselves. bind looks up the four ids in
 * a fixed order. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.drarotia.launcher.databinding;

import com.yalantis.ucrop.view.UCropView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_wallpaper_edit.xml.
 */
public final class LayoutFragmentWallpaperEditBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind requires it to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView applyButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final UCropView img;
    /**
     * A ConstraintLayout Group, so its visibility is applied to each view it references.
     */
    @NonNull
    public final Group rotateGroup;

    /**
     * Private, so bind is the only way to create an instance, and it does so only after all four
     * views are found.
     */
    private LayoutFragmentWallpaperEditBinding(@NonNull FrameLayout rootView,
            @NonNull TextView applyButton,
            @NonNull TextView cancelButton,
            @NonNull UCropView img,
            @NonNull Group rotateGroup) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.img = img;
        this.rotateGroup = rotateGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentWallpaperEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and its layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentWallpaperEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here means parent is used only to build the root's layout params;
        // attaching is done separately below, so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper_edit, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentWallpaperEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.apply_button;
            TextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.img;
            UCropView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.rotate_group;
            Group rotateGroup = ViewBindings.findChildViewById(rootView, id);
            if (rotateGroup == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind was given a root that is not a
            // FrameLayout.
            return new LayoutFragmentWallpaperEditBinding((FrameLayout) rootView, applyButton, cancelButton, img, rotateGroup);
        }
        // getResourceName turns the int id into its full name, so a missing cancel_button yields
        // "Missing required view with ID: <package>:id/cancel_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
