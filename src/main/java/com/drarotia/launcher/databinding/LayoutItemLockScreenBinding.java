/*
 * Binds the lock screen item layout, a ConstraintLayout root holding an ImageView, the title and
 * useNum text views and a plain use view, so callers reach them through fields instead of repeated
 * lookups. inflate creates the view tree from the layout and passes its root to bind. bind finds
 * the four children in order and either returns the binding or throws for the first absent one.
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
 * Binding for layout/layout_item_lock_screen.xml.
 */
public final class LayoutItemLockScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView useNum;

    @NonNull
    public final View use;

    /**
     * Private; bind is the only caller and passes views it has already checked.
     */
    private LayoutItemLockScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image,
            @NonNull TextView title,
            @NonNull TextView useNum,
            @NonNull View use) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.useNum = useNum;
        this.use = use;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind needs;
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_item_lock_screen, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemLockScreenBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A null result at any step breaks straight to the throw, skipping the later lookups.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.use_num;
            TextView useNum = ViewBindings.findChildViewById(rootView, id);
            if (useNum == null) {
                break missingId;
            }

            id = R.id.use;
            View use = ViewBindings.findChildViewById(rootView, id);
            if (use == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise the cast throws a ClassCastException.
            return new LayoutItemLockScreenBinding((ConstraintLayout) rootView, image, title, useNum, use);
        }
        // For a missing use_num the message ends in id/use_num, since getResourceName returns
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
