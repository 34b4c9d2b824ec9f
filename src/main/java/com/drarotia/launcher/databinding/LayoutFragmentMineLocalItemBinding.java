/*
 * Binds the local-item layout's six required child views to public fields. inflate builds the tree
 * from the layout resource and passes the root to bind. bind checks the children in a fixed order
 * and throws on the first one that is absent. A binding therefore exists only when all six were
 * found, and getRoot hands back the ConstraintLayout that holds them.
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
 * Binding for layout/layout_fragment_mine_local_item.xml.
 */
public final class LayoutFragmentMineLocalItemBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot. bind casts the incoming view to
     * ConstraintLayout, so binding a root of another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View delete;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final View dayValid;

    /**
     * The constructor is private, so bind is the only way to create a binding. Because bind has
     * already found each argument, the fields are never null once constructed.
     */
    private LayoutFragmentMineLocalItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View delete,
            @NonNull TextView title,
            @NonNull ImageView image,
            @NonNull TextView label,
            @NonNull TextView tvId,
            @NonNull View dayValid) {
        this.rootView = rootView;
        this.delete = delete;
        this.title = title;
        this.image = image;
        this.label = label;
        this.tvId = tvId;
        this.dayValid = dayValid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentMineLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets matching layout params;
     * attachToRoot stays false. Attaching happens through addView when attachToParent is true, and
     * that call needs a non-null parent.
     */
    @NonNull
    public static LayoutFragmentMineLocalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_mine_local_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentMineLocalItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The lookups run in the order delete, title, image, label, tv_id, day_valid. The first
        // null one breaks out, so only one missing view is reported even if several are absent.
        // For example, if label and tv_id are both missing, the message names label.
        missingId: {
            id = R.id.delete;
            View delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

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

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.day_valid;
            View dayValid = ViewBindings.findChildViewById(rootView, id);
            if (dayValid == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all six children were found, so a
            // root of the wrong type is reported as a ClassCastException, not as a missing view.
            return new LayoutFragmentMineLocalItemBinding((ConstraintLayout) rootView, delete, title, image, label, tvId, dayValid);
        }
        // getResourceName turns the int id into its full "package:id/name" form, so the message
        // shows the view's name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
