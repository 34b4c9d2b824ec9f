/*
 * Wraps layout_fragment_lock_screen_preview: inflate reads the layout and optionally adds it to a
 * parent, then bind finds four required descendants (a View, an ImageView and two TextViews) and
 * either builds the binding or throws, naming the first absent id.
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
 * Binding for layout/layout_fragment_lock_screen_preview.xml.
 */
public final class LayoutFragmentLockScreenPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id root_layout under rootView; it is a descendant, not the root that getRoot
     * returns.
     */
    @NonNull
    public final View rootLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView useNum;

    @NonNull
    public final TextView apply;

    /**
     * Private, so instances exist only through bind with all four views present.
     */
    private LayoutFragmentLockScreenPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View rootLayout,
            @NonNull ImageView image,
            @NonNull TextView useNum,
            @NonNull TextView apply) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.image = image;
        this.useNum = useNum;
        this.apply = apply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLockScreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLockScreenPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; the add below runs only when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_lock_screen_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLockScreenPreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // root_layout is searched first, so its absence is the one reported even if the later
            // views are missing too.
            id = R.id.root_layout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.use_num;
            TextView useNum = ViewBindings.findChildViewById(rootView, id);
            if (useNum == null) {
                break missingId;
            }

            id = R.id.apply;
            TextView apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutFragmentLockScreenPreviewBinding((ConstraintLayout) rootView, rootLayout, image, useNum, apply);
        }
        // For example, a missing apply view gives a message ending in id/apply.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
