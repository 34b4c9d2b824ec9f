/*
 * Holds final, typed references to the four required child views of one list-item layout and to
 * its ConstraintLayout root. inflate creates the tree and hands it to bind. bind finds each child
 * by id in order and builds the object only when none is missing. The first absent id leads to a
 * NullPointerException whose message names it.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.visualize.R;

/**
 * Binding for layout/layout_item_local_rhythm.xml.
 */
public final class LayoutItemLocalRhythmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final TextView tvTitle;
    /**
     * This field is typed as CompoundButton, so any subclass of it under this id passes the
     * lookup.
     */
    @NonNull
    public final CompoundButton viewCheck;

    /**
     * The constructor is private, and bind calls it only with four non-null children.
     */
    private LayoutItemLocalRhythmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheck,
            @NonNull FrameLayout previewContainer,
            @NonNull TextView tvTitle,
            @NonNull CompoundButton viewCheck) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.previewContainer = previewContainer;
        this.tvTitle = tvTitle;
        this.viewCheck = viewCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemLocalRhythmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemLocalRhythmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. A non-null parent only gives the root its
        // LayoutParams, and addView below attaches it, which fails with NullPointerException when
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_item_local_rhythm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemLocalRhythmBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // The ids are checked as iv_check, preview_container, tv_title, view_check. The first
            // one found missing ends the search, and the ids after it are not looked up.
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.preview_container;
            FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_check;
            CompoundButton viewCheck = ViewBindings.findChildViewById(rootView, id);
            if (viewCheck == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the given root is not a ConstraintLayout.
            return new LayoutItemLocalRhythmBinding((ConstraintLayout) rootView, ivCheck, previewContainer, tvTitle, viewCheck);
        }
        // The message takes the full resource name of the id that failed, in the form
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
