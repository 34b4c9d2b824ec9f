/*
 * Binds the layout_custom_app_item layout: a RelativeLayout root holding an AppCompatImageView
 * icon_view, an AppCompatTextView title_view, an ImageView icon, a TextView name and a
 * RecyclerView recycler_view. inflate builds the tree and calls bind, which resolves the five
 * children in that order and returns a binding of direct references, or throws
 * NullPointerException with the resource name of the first one not found.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutCustomAppItemBinding implements ViewBinding {
    public final AppCompatImageView iconView;
    public final RelativeLayout rootView;
    public final AppCompatTextView titleView;
    /**
     * icon and iconView are distinct fields for the separate ids icon and icon_view; name and
     * titleView likewise hold different views.
     */
    public final ImageView icon;
    public final TextView name;
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored in same-named fields, so constructor order need not match field order.
     */
    public LayoutCustomAppItemBinding(RelativeLayout rootView, AppCompatImageView iconView, AppCompatTextView titleView, ImageView icon, TextView name, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
            this.icon = icon;
        this.name = name;
        this.recyclerView = recyclerView;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCustomAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; addView below attaches only when asked.
        View root = inflater.inflate(R.layout.layout_custom_app_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomAppItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.icon_view;
            // The view with id icon_view must be an AppCompatImageView; a plain ImageView there
            // fails the cast with ClassCastException.
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Example: if the four views before it exist and recycler_view does not, the break
            // fires with id set to recycler_view.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LayoutCustomAppItemBinding((RelativeLayout) rootView, iconView, titleView, icon, name, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
