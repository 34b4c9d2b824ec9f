/*
 * Holds the views of one item layout with a ConstraintLayout root and seven required children. Of
 * these, icon is an ImageView, title and dayValid are TextViews, and the other four are typed only
 * as View. inflate builds the tree from the layout resource and hands it to bind, and bind can
 * also wrap a tree that was inflated elsewhere. bind checks the seven ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so no instance is created
 * with a missing view.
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
 * Binding for layout/layout_fragment_theme_tab_mine_theme_item.xml.
 */
public final class LayoutFragmentThemeTabMineThemeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * invalid, delete, themUpdate and use are bound as plain View, so callers must cast them for
     * anything beyond what View itself offers.
     */
    @NonNull
    public final View invalid;

    @NonNull
    public final View delete;

    @NonNull
    public final View themUpdate;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View use;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView dayValid;

    /**
     * Reachable only from bind, which passes each view after its null check.
     */
    private LayoutFragmentThemeTabMineThemeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View invalid,
            @NonNull View delete,
            @NonNull View themUpdate,
            @NonNull ImageView icon,
            @NonNull View use,
            @NonNull TextView title,
            @NonNull TextView dayValid) {
        this.rootView = rootView;
        this.invalid = invalid;
        this.delete = delete;
        this.themUpdate = themUpdate;
        this.icon = icon;
        this.use = use;
        this.title = title;
        this.dayValid = dayValid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentThemeTabMineThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created without layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentThemeTabMineThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here regardless of attachToParent, so inflate returns the item
        // root itself; passing parent still lets its layout params be generated.
        View root = inflater.inflate(R.layout.layout_fragment_theme_tab_mine_theme_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeTabMineThemeItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Every path through the block either returns or breaks, so the lines after it run only
        // when a lookup came back null.
        missingId: {
            id = R.id.invalid;
            View invalid = ViewBindings.findChildViewById(rootView, id);
            if (invalid == null) {
                break missingId;
            }

            id = R.id.delete;
            View delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.them_update;
            View themUpdate = ViewBindings.findChildViewById(rootView, id);
            if (themUpdate == null) {
                break missingId;
            }

            id = R.id.icon;
            // Assigning the generic lookup result to ImageView inserts a cast; a view with id icon
            // of another class fails here with ClassCastException, not with the missing-view
            // message.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.use;
            View use = ViewBindings.findChildViewById(rootView, id);
            if (use == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.day_valid;
            TextView dayValid = ViewBindings.findChildViewById(rootView, id);
            if (dayValid == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; the cast runs only after all seven
            // children were found.
            return new LayoutFragmentThemeTabMineThemeItemBinding((ConstraintLayout) rootView, invalid, delete, themUpdate, icon, use, title, dayValid);
        }
        // With day_valid missing as the last check, for instance, id still equals R.id.day_valid
        // and the message ends in id/day_valid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
