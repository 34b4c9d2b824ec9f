/*
 * Holds typed references to the cover image and the label, price and title texts of one store item
 * layout, whose root is a ConstraintLayout. Both inflate calls end in bind, which looks each child
 * up by id and builds the binding only once all four are found; otherwise it throws with the first
 * missing id's resource name.
 */
package com.drarotia.launcher.visualize.databinding;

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
import com.drarotia.launcher.visualize.R;

/**
 * Binding for layout/layout_item_visualize_store_rhythm.xml.
 */
public final class LayoutItemVisualizeStoreRhythmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;

    private LayoutItemVisualizeStoreRhythmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCover,
            @NonNull TextView tvLabel,
            @NonNull TextView tvPrice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVisualizeStoreRhythmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params generated
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVisualizeStoreRhythmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false still lets parent shape the root's layout params, and the
        // root is added by hand only when asked; attachToParent true needs a non-null parent,
        // since parent is dereferenced here.
        View root = inflater.inflate(R.layout.layout_item_visualize_store_rhythm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVisualizeStoreRhythmBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A lookup that finds nothing breaks out of this block and skips the constructor, so the
        // code after the block runs only for a missing view, with id still naming it.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast expects the passed root to be a ConstraintLayout; any other view type fails
            // here with a ClassCastException.
            return new LayoutItemVisualizeStoreRhythmBinding((ConstraintLayout) rootView, ivCover, tvLabel, tvPrice, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
